// Stand-in for the host type HandledScreens (net.minecraft.class_3929); not the real host.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_465<M>> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Builds the screen registered for type, or null when none is. */
    @SuppressWarnings("unchecked")
    public static class_465<?> create(class_3917<?> type, class_1703 handler, class_1661 inventory, class_2561 title) {
        class_3930<class_1703, ?> provider = (class_3930<class_1703, ?>) PROVIDERS.get(type);
        return provider == null ? null : provider.create(handler, inventory, title);
    }

    public interface class_3930<T extends class_1703, U extends class_465<T>> {
        U create(T handler, class_1661 inventory, class_2561 title);
    }
}
