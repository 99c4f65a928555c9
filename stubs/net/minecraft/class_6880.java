// Stand-in for the host type RegistryEntry (net.minecraft.class_6880); not the real host.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    class_5321<T> key();

    default boolean method_40225(class_5321<T> key) { return key.equals(key()); }

    default boolean method_40220(class_6862<T> tag) { return tag.members.contains(key()); }

    record Reference<T>(class_5321<T> key, T comp_349) implements class_6880<T> {}
}
