// Stand-in for the host type SetCountLootFunction (net.minecraft.class_141); not the real host.
package net.minecraft;

public class class_141 {
    public final class_5658 count;

    private class_141(class_5658 count) {
        this.count = count;
    }

    public static class_141 method_621(class_5658 count) {
        return new class_141(count);
    }

    void apply(class_1799 stack, class_5819 random) {
        stack.method_7939(count.nextInt(random));
    }
}
