// Stand-in for the host type BlockEntityTicker (net.minecraft.class_5558); not the real host.
package net.minecraft;

@FunctionalInterface
public interface class_5558<T extends class_2586> {
    void method_31703(class_1937 world, class_2338 pos, class_2680 state, T blockEntity);
}
