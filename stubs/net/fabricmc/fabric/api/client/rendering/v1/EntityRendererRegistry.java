// Stand-in for the host type EntityRendererRegistry (net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry); not the real host.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public final class EntityRendererRegistry {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        FACTORIES.put(type, factory);
    }

    /** Builds the renderer for type from its registered factory, or null when none is registered. */
    @SuppressWarnings("unchecked")
    public static <E extends class_1297> class_897<E> create(class_1299<? extends E> type) {
        class_5617<E> factory = (class_5617<E>) FACTORIES.get(type);
        return factory == null ? null : factory.create(new class_5617.class_5618());
    }
}
