/*
 * Reads three signed integer modifiers from an item stack's NBT under console_damage,
 * console_speed and console_cooldown, and turns the non-zero ones into tooltip lines. Every reader
 * goes through getStat, so an item with no NBT, or with a missing key, counts as 0.
 */
package com.evsavex.block;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

/**
 * Utility class for reading Console Core modifier values stored in a sword's NBT.
 *
 * NBT keys:
 *   console_damage   — int, positive or negative
 *   console_speed    — int, positive or negative
 *   console_cooldown — int, in seconds
 */
public class ConsoleStats {

    public static int getDamage(class_1799 stack) {
        return getStat(stack, "console_damage");
    }

    public static int getSpeed(class_1799 stack) {
        return getStat(stack, "console_speed");
    }

    public static int getCooldown(class_1799 stack) {
        return getStat(stack, "console_cooldown");
    }

    private static int getStat(class_1799 stack, String key) {
        class_2487 nbt = stack.method_7969();
        // Items that never received modifiers have no NBT at all, and they read as 0 instead of
        // failing.
        if (nbt == null) return 0;
        return nbt.method_10550(key);
    }

    public static boolean hasModifiers(class_1799 stack) {
        return getDamage(stack) != 0 || getSpeed(stack) != 0 || getCooldown(stack) != 0;
    }

    /**
     * Appends Console modifier lines to tooltip if any modifiers are active.
     */
    public static void appendTooltip(class_1799 stack, List<class_2561> tooltip) {
        // The header is added only when at least one of the three values is non-zero.
        if (!hasModifiers(stack)) return;

        tooltip.add(class_2561.method_43470("§8── Console Modifiers ──").method_27692(class_124.field_1063));

        int dmg = getDamage(stack);
        int spd = getSpeed(stack);
        int cd  = getCooldown(stack);

        if (dmg != 0) {
            // Negative numbers already print their minus sign, so only positives get "+": 4 shows
            // as "+4" and -2 as "-2".
            String sign = dmg > 0 ? "+" : "";
            tooltip.add(class_2561.method_43470("  ⚔ DMG: " + sign + dmg)
                    .method_27692(dmg > 0 ? class_124.field_1060 : class_124.field_1061));
        }
        if (spd != 0) {
            String sign = spd > 0 ? "+" : "";
            tooltip.add(class_2561.method_43470("  ◈ SPD: " + sign + spd)
                    .method_27692(spd > 0 ? class_124.field_1060 : class_124.field_1061));
        }
        if (cd != 0) {
            // Cooldown gets one fixed colour whatever its sign, so -2 shows as "-2s".
            tooltip.add(class_2561.method_43470("  ⏱ CD: " + cd + "s")
                    .method_27692(class_124.field_1075));
        }
    }
}
