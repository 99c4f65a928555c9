// Stand-in for the host type ItemEntity (net.minecraft.class_1542); not the real host.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
    @Override
    public void method_5652(class_2487 nbt) {
        // Only the stack is saved; the game also saves age, pickup delay and owner.
        nbt.method_10566("Item", stack.method_7953(new class_2487()));
    }

    @Override
    public void method_5749(class_2487 nbt) {
        stack = class_1799.method_7915(nbt.method_10562("Item"));
    }
}
