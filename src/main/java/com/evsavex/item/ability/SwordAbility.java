package com.evsavex.item.ability;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Interface para habilidades especiales de CloudSword.
 * Cada habilidad tiene un cooldown.
 */
public interface SwordAbility {
    /**
     * Activa la habilidad cuando el jugador usa la espada.
     * @param player Jugador que usa la espada
     * @param world Mundo
     * @param stack ItemStack de la espada
     */
    void onUse(class_1657 player, class_1937 world, class_1799 stack);

    /**
     * Efecto de la habilidad al atacar (opcional).
     */
    default void onAttack(class_1657 player, class_1297 target, class_1799 stack) {
        // Por defecto no hace nada, las subclases pueden override
    }

    /**
     * Devuelve la duración del cooldown en ticks.
     */
    int getCooldownTicks();

    /**
     * Devuelve una descripción legible de la habilidad.
     */
    class_2561 getDescription();
}
