// Stand-in for the host type Goal (net.minecraft.class_1352); not the real host.
package net.minecraft;

public abstract class class_1352 {
}
