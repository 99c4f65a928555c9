// Stand-in for the host type DynamicRegistryManager (net.minecraft.class_5455); not the real host.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    public class_5455() {
        class_2378<class_1959> biomes = add(class_7924.field_41236);
        for (List<class_5321<class_1959>> dimension : List.of(class_1972.OVERWORLD, class_1972.NETHER, class_1972.END))
            for (class_5321<class_1959> key : dimension) class_2378.method_10230(biomes, key.method_29177(), new class_1959());
        class_2378<class_3785> pools = add(class_7924.field_41249);
        for (String village : new String[]{"plains", "desert", "savanna", "taiga", "snowy"})
            class_2378.method_10230(pools, class_2960.method_43902("minecraft", "village/" + village + "/houses"), new class_3785());
    }

    private <T> class_2378<T> add(class_5321<class_2378<T>> key) {
        class_2378<T> registry = new class_2370<>(key);
        registries.put(key, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
        // Gives null for a registry the constructor did not add; the game throws
        // IllegalStateException for a missing registry.
        return (class_2378<E>) registries.get(key);
    }
}
