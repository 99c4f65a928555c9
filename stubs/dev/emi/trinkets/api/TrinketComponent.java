// Stand-in for the host type TrinketComponent (dev.emi.trinkets.api.TrinketComponent); not the real host.
package dev.emi.trinkets.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

/** The stacks an entity has in its trinket slots. */
public final class TrinketComponent {
    private static final Map<class_1309, TrinketComponent> COMPONENTS = new WeakHashMap<>();
    public final List<class_1799> equipped = new ArrayList<>();

    public static TrinketComponent of(class_1309 entity) {
        return COMPONENTS.computeIfAbsent(entity, e -> new TrinketComponent());
    }

    public boolean isEquipped(Predicate<class_1799> predicate) {
        return equipped.stream().anyMatch(predicate);
    }
}
