// Stand-in for the host type FabricDefaultAttributeRegistry (net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry); not the real host.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;

public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, class_5132.class_5133> BUILDERS = new HashMap<>();

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        BUILDERS.put(type, builder);
    }

    /** The built defaults for a type, or null when none were registered. */
    public static class_5132 get(class_1299<?> type) {
        class_5132.class_5133 b = BUILDERS.get(type);
        return b == null ? null : b.method_26866();
    }
}
