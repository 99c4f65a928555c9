// Stand-in for the host type Registry (net.minecraft.class_2378); not the real host.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        ((class_2370<V>) registry).add(id, value);
        return value;
    }

    class_5321<? extends class_2378<T>> method_30517();

    class_2960 method_10221(T value);

    T method_10223(class_2960 id);

    T method_29107(class_5321<T> key);

    boolean method_10250(class_2960 id);

    class_6880<T> method_47983(T value);
}
