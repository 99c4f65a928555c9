/*
 * Reports whether any trinket slot of the player holds a stack matching the given item, answering
 * false when the player has no trinket component.
 */
package com.evsavex.compat.trinkets;

import dev.emi.trinkets.api.TrinketsApi;

import net.minecraft.class_1657;
import net.minecraft.class_1792;

public class TrinketsCompat {
    public static boolean hasItemEquipped(class_1657 player, class_1792 item) {
        return TrinketsApi.getTrinketComponent(player)
                .map(comp -> comp.isEquipped(stack -> stack.method_31574(item)))
                .orElse(false);
    }
}
