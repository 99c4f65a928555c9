// Stand-in for the host type SimpleRegistry (net.minecraft.class_2370); not the real host.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this(key, null);
    }

    public class_2370(class_5321<? extends class_2378<T>> key, class_2960 defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    /**
     * The registry is never frozen, so values can be added at any time, unlike Minecraft's
     * registries once they are frozen.
     */
    void add(class_2960 id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration of " + id + " in " + key.method_29177());
        byId.put(id, value);
        ids.put(value, id);
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() { return key; }

    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = ids.get(value);
        return id != null ? id : defaultId;
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = id == null ? null : byId.get(id);
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    @Override
    public T method_29107(class_5321<T> key) {
        return key == null ? null : byId.get(key.method_29177());
    }

    @Override
    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }

    @Override
    public class_6880<T> method_47983(T value) {
        class_2960 id = ids.get(value);
        if (id == null) throw new IllegalStateException("Unregistered value in " + key.method_29177());
        return new class_6880.Reference<>(class_5321.method_29179(key, id), value);
    }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
