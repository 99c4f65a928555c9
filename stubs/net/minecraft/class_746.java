// Stand-in for the host type ClientPlayerEntity (net.minecraft.class_746); not the real host.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 world) {
        super(world, "Player");
    }
}
