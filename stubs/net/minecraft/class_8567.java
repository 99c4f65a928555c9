// Stand-in for the host type LootContextParameterSet (net.minecraft.class_8567); not the real host.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_8567 {
    public final class_3218 world;
    public final class_173 type;
    public final Map<class_181<?>, Object> params;

    private class_8567(class_3218 world, class_173 type, Map<class_181<?>, Object> params) {
        this.world = world;
        this.type = type;
        this.params = params;
    }

    public static class class_8568 {
        private final class_3218 world;
        private final Map<class_181<?>, Object> params = new HashMap<>();

        public class_8568(class_3218 world) {
            this.world = world;
        }

        public <T> class_8568 method_51874(class_181<T> param, T value) {
            params.put(param, value);
            return this;
        }

        /**
         * Builds without checking parameters against the type, where the game throws on missing
         * required ones.
         */
        public class_8567 method_51875(class_173 type) {
            return new class_8567(world, type, Map.copyOf(params));
        }
    }
}
