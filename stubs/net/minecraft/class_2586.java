// Stand-in for the host type BlockEntity (net.minecraft.class_2586); not the real host.
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    protected class_1937 field_11863;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> method_11017() {
        return type;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public void method_31662(class_1937 world) {
        field_11863 = world;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void method_31664(class_2680 state) {
        cachedState = state;
    }

    public void method_11014(class_2487 nbt) {
    }

    protected void method_11007(class_2487 nbt) {
    }

    /** A new compound holding what writeNbt writes. */
    public class_2487 method_38244() {
        class_2487 nbt = new class_2487();
        method_11007(nbt);
        return nbt;
    }

    public class_2487 method_16887() {
        return new class_2487();
    }

    public class_2596<class_2602> method_38235() {
        return null;
    }

    /** markDirty: the host saves the chunk later; nothing here needs it. */
    public void method_5431() {
    }
}
