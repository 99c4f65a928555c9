// Stand-in for the host type BlockState (net.minecraft.class_2680); not the real host.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    public class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 b) {
        return block == b;
    }

    public boolean method_26215() {
        // Only field_10124 counts as air here; Minecraft also treats cave air and void air as air.
        return block == class_2246.field_10124;
    }

    public boolean method_28498(class_2769<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        if (!property.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
        if (values.get(property).equals(value)) return this;
        Map<class_2769<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        // A new instance is built on each change, so equal states are not the same object;
        // Minecraft returns the one shared instance for each combination, where comparing states
        // with == works.
        return new class_2680(block, copy);
    }

    public class_265 method_26218(class_1922 world, class_2338 pos) {
        return block.method_9530(this, world, pos, class_3726.method_16194());
    }

    /** False for air and non-opaque blocks; true when the block is opaque and its shape is the full cube. */
    public boolean method_26212(class_1922 world, class_2338 pos) {
        return !method_26215() && block.settings.opaque && method_26218(world, pos).boxes.equals(class_259.method_1077().boxes);
    }

    public boolean method_26184(class_4538 world, class_2338 pos) {
        return block.method_9558(this, world, pos);
    }

    public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {
        return block.method_9534(this, world, hit.method_17777(), player, hand, hit);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2680 s && s.block == block && s.values.equals(values);
    }

    @Override
    public int hashCode() {
        return block.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
