// Stand-in for the host type EntityRenderer (net.minecraft.class_897); not the real host.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {
    }

    public abstract class_2960 method_3931(T entity);
}
