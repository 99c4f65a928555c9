// Stand-in for the host type TrinketsApi (dev.emi.trinkets.api.TrinketsApi); not the real host.
package dev.emi.trinkets.api;

import java.util.Optional;

import net.minecraft.class_1309;

public final class TrinketsApi {
    public static Optional<TrinketComponent> getTrinketComponent(class_1309 entity) {
        return Optional.of(TrinketComponent.of(entity));
    }
}
