// Stand-in for the host type StateManager (net.minecraft.class_2689); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S> {
    private final List<S> states = new ArrayList<>();

    private class_2689(O owner, List<class_2769<?>> properties, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> p : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> m : combos)
                for (Comparable<?> v : p.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> c = new LinkedHashMap<>(m);
                    c.put(p, v);
                    next.add(c);
                }
            combos = next;
        }
        for (Map<class_2769<?>, Comparable<?>> m : combos) states.add(factory.apply(owner, m));
    }

    /** Every combination of property values, the first being the default. */
    public List<S> method_11662() {
        // Hands out the internal mutable list; Minecraft returns an immutable list.
        return states;
    }

    public S method_11664() {
        return states.get(0);
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... props) {
            for (class_2769<?> p : props) {
                // Only a repeated property is rejected; Minecraft also rejects a property with
                // fewer than two values.
                if (properties.contains(p)) throw new IllegalArgumentException("Duplicate property " + p + " on " + owner);
                properties.add(p);
            }
            return this;
        }

        public class_2689<O, S> method_11668(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
