/*
 * Cancels damage to a player who wears a matched cloud armor set, by chance. The handler is
 * registered on Fabric's allow-damage event. It lets any non-player through, asks getFullSet for
 * the single material that all armor slots share, and turns that material into a dodge chance. It
 * then rolls the world's random number against that chance. A successful roll shows particles,
 * plays a sound and sends a message, then returns false so the damage is dropped; every other path
 * returns true.
 */
package com.evsavex.item.armor;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Full cloud armor set ability: Quantum Dodge.
 * Random chance to completely negate incoming damage.
 * - DATAFLOW: 10%, NETHERLINK: 13%
 * - QUANTUM: 15%, CLOUDSTEEL: 20%
 */
public class QuantumDodgeHandler {

    public static void register() {
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (!(entity instanceof class_1657 player)) return true;

            CloudArmorMaterial set = getFullSet(player);
            if (set == null) return true;

            float dodgeChance = switch (set) {
                case DATAFLOW -> 0.10f;
                case NETHERLINK -> 0.13f;
                case QUANTUM -> 0.15f;
                case CLOUDSTEEL -> 0.20f;
            };

            // The random float lies in [0, 1), so a QUANTUM set dodges when the roll is below
            // 0.15, about 15 hits in 100.
            if (player.method_37908().field_9229.method_43057() < dodgeChance) {
                // Dodge!
                if (player.method_37908() instanceof class_3218 sw) {
                    sw.method_14199(class_2398.field_23190,
                            player.method_23317(), player.method_23318() + 1, player.method_23321(),
                            15, 0.5, 0.8, 0.5, 0.1);

                    sw.method_8396(null, player.method_24515(), class_3417.field_14879,
                            class_3419.field_15248, 0.4f, 1.8f);
                }

                player.method_7353(class_2561.method_43470("§d⟡ Dodge! (" +
                        (int)(dodgeChance * 100) + "%)"), true);

                return false; // Negate damage
            }

            return true;
        });
    }

    /**
     * Returns null as soon as a slot is empty, holds a non-armor item, or uses a material that is
     * not a CloudArmorMaterial. It also returns null when two slots disagree, so three QUANTUM
     * pieces with one CLOUDSTEEL piece give no dodge.
     */
    private static CloudArmorMaterial getFullSet(class_1657 player) {
        CloudArmorMaterial material = null;
        for (class_1799 armor : player.method_5661()) {
            if (armor.method_7960()) return null;
            if (armor.method_7909() instanceof class_1738 ai) {
                if (ai.method_7686() instanceof CloudArmorMaterial cam) {
                    if (material == null) material = cam;
                    else if (material != cam) return null;
                } else return null;
            } else return null;
        }
        return material;
    }
}
