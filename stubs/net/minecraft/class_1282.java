// Stand-in for the host type DamageSource (net.minecraft.class_1282); not the real host.
package net.minecraft;

public class class_1282 {
}
