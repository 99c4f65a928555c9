// Stand-in for the host type TooltipContext (net.minecraft.class_1836); not the real host.
package net.minecraft;

public interface class_1836 {
    class_1836 field_41070 = new class_1836() { };
}
