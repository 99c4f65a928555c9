// Stand-in for the host type ItemGroup (net.minecraft.class_1761); not the real host.
package net.minecraft;

public class class_1761 {
}
