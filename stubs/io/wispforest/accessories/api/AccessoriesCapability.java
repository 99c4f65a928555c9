// Stand-in for the host type AccessoriesCapability (io.wispforest.accessories.api.AccessoriesCapability); not the real host.
package io.wispforest.accessories.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/** The stacks an entity has in its accessory slots. */
public final class AccessoriesCapability {
    private static final Map<class_1309, AccessoriesCapability> CAPABILITIES = new WeakHashMap<>();
    public final List<class_1799> equipped = new ArrayList<>();

    public static AccessoriesCapability of(class_1309 entity) {
        return CAPABILITIES.computeIfAbsent(entity, e -> new AccessoriesCapability());
    }

    public static Optional<AccessoriesCapability> getOptionally(class_1309 entity) {
        return Optional.of(of(entity));
    }

    public boolean isEquipped(class_1792 item) {
        return equipped.stream().anyMatch(stack -> stack.method_31574(item));
    }
}
