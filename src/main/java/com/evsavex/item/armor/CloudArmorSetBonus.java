/*
 * Gives timed status effects to any player wearing a full set of one CloudArmorMaterial. A server
 * end-of-tick listener walks the player list and picks each player whose own tick counter
 * field_6012 is a multiple of 20. For each such player, getFullSet checks the worn armor and
 * applySetBonus dispatches to the per-material method.
 */
package com.evsavex.item.armor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class CloudArmorSetBonus {

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                // Aplicar bonus cada 20 ticks (1s)
                if (player.field_6012 % 20 != 0) continue;

                CloudArmorMaterial set = getFullSet(player);
                if (set != null) {
                    applySetBonus(player, set);
                }
            }
        });
    }

    /**
     * Devuelve el material del set completo si el jugador lleva 4 piezas iguales.
     */
    private static CloudArmorMaterial getFullSet(class_1657 player) {
        CloudArmorMaterial material = null;
        // An empty slot, a non-class_1738 item or a non-CloudArmorMaterial piece ends the check
        // with null. If the loop sees no slots at all, material stays null and null is returned.
        for (class_1799 stack : player.method_5661()) {
            if (stack.method_7960()) return null;
            if (!(stack.method_7909() instanceof class_1738 armor)) return null;

            class_1741 mat = armor.method_7686();
            if (!(mat instanceof CloudArmorMaterial cloudMat)) return null;

            if (material == null) {
                material = cloudMat;
            } else if (material != cloudMat) {
                return null; // Mezcla de materiales
            }
        }
        return material;
    }

    private static void applySetBonus(class_3222 player, CloudArmorMaterial set) {
        switch (set) {
            case DATAFLOW    -> applyDataflow(player);
            case NETHERLINK  -> applyNetherlink(player);
            case QUANTUM     -> applyQuantum(player);
            case CLOUDSTEEL  -> applyCloudsteel(player);
        }
    }

    private static void applyDataflow(class_3222 player) {
        // Each effect lasts 30 ticks and is applied every 20. An effect given at tick 20 lasts
        // until 50 and is applied again at 40, so there is no gap while the set stays on. Once the
        // set comes off, the last effect ends within 30 ticks.
        player.method_6092(new class_1293(class_1294.field_5904, 30, 0, true, false, true));
        player.method_6092(new class_1293(class_1294.field_5917, 30, 0, true, false, true));
    }

    private static void applyNetherlink(class_3222 player) {
        player.method_6092(new class_1293(class_1294.field_5918, 30, 0, true, false, true));
        // Efecto extra según el tipo de dimensión actual
        if (player.method_37908().method_8597().comp_644()) {
            player.method_6092(new class_1293(class_1294.field_5910, 30, 0, true, false, true));
        }
    }

    private static void applyQuantum(class_3222 player) {
        player.method_6092(new class_1293(class_1294.field_5907, 30, 0, true, false, true));
    }

    private static void applyCloudsteel(class_3222 player) {
        player.method_6092(new class_1293(class_1294.field_5906, 30, 0, true, false, true));
        // This is the only effect here with amplifier 1. All the others use 0.
        player.method_6092(new class_1293(class_1294.field_5913, 30, 1, true, false, true));
    }
}
