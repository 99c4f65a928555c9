/*
 * Sword with two server-side behaviours: a right-click scan and a per-hit DPS readout. The scan
 * collects living entities in a box around the player and lists the nearest eight in chat with
 * their health and effects. It applies a 100-tick effect to every entity found and starts a
 * cooldown that ConsoleStats can extend. Each hit logs a fixed damage value in a per-player
 * tracker and reads back a three-second average. The hit also deals the stack's ConsoleStats bonus
 * as a separate hit.
 */
package com.evsavex.item.sword;

import com.evsavex.block.ConsoleStats;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * CloudWatch Sword — "The Observer's Blade"
 *
 * Abilities:
 * 1. Describe Alarms (右键): Shows the nearest entities within 30 blocks with HP + effects
 * and makes all of them glow
 * 2. Metrics (被动): Tracks DPS of all hits over the last 3 seconds
 */
public class CloudWatchSword extends class_1829 {

    private static final int SCAN_RADIUS = 30;
    private static final int COOLDOWN_TICKS = 200; // 10 seconds
    // DPS tracking: player UUID -> damage log
    private static final Map<UUID, DpsTracker> dpsTrackers = new HashMap<>();

    public CloudWatchSword(class_1792.class_1793 settings) {
        super(class_1834.field_22033, 3, -2.4f, settings);
    }

    // === Ability 1: Describe Alarms ===
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!world.field_9236 && !player.method_7357().method_7904(this)) {
            class_3218 serverWorld = (class_3218) world;
            // The box is the player's block expanded by 30 in every direction, a cube about 61
            // blocks across rather than a sphere.
            class_238 scanBox = new class_238(player.method_24515()).method_1014(SCAN_RADIUS);
            List<class_1309> nearbyMobs = world.method_8390(
                    class_1309.class, scanBox,
                    e -> e != player && e.method_5805());

            serverWorld.method_8396(null, player.method_24515(),
                    class_3417.field_14703,
                    class_3419.field_15248, 1.0f, 2.0f);
            serverWorld.method_14199(class_2398.field_11207,
                    player.method_23317(), player.method_23318() + 1, player.method_23321(), 30, 1, 1, 1, 0.3);

            if (nearbyMobs.isEmpty()) {
                player.method_7353(class_2561.method_43470("§a📊 Describe Alarms: No entities in range"), true);
            } else {
                player.method_7353(class_2561.method_43470("§a📊 Describe Alarms: " +
                        nearbyMobs.size() + " entities detected"), true);

                // Sorting by squared distance gives the same order as true distance without a
                // square root, so the first eight are the closest.
                nearbyMobs.sort(Comparator.comparingDouble(e -> e.method_5858(player)));

                // Only the first eight get a chat line and particles, while the count message
                // reports the full list; 12 found still shows 8 lines.
                int shown = Math.min(nearbyMobs.size(), 8);
                for (int i = 0; i < shown; i++) {
                    class_1309 mob = nearbyMobs.get(i);
                    String hp = String.format("%.1f/%.1f", mob.method_6032(), mob.method_6063());
                    StringBuilder effects = new StringBuilder();
                    for (var effect : mob.method_6026()) {
                        effects.append(" [").append(effect.method_5579().method_5560().getString()).append("]");
                    }
                    player.method_7353(class_2561.method_43470("  §7" + mob.method_5477().getString() +
                            " §c❤" + hp + effects.toString()), false);

                    serverWorld.method_14199(class_2398.field_11207,
                            mob.method_23317(), mob.method_23318() + mob.method_17682(), mob.method_23321(),
                            5, 0.2, 0.2, 0.2, 0.01);
                }
            }

            // Also apply Glowing to all nearby mobs
            for (class_1309 mob : nearbyMobs) {
                // Runs over the whole list, not just the eight shown; with an empty list nothing
                // is applied, but the cooldown below still starts.
                mob.method_6092(new class_1293(
                        class_1294.field_5912, 100, 0, false, false, true));
            }

            // Same rule as the tooltip: 200 ticks plus ConsoleStats seconds times 20, never under
            // 20 ticks.
            player.method_7357().method_7906(this, Math.max(20, COOLDOWN_TICKS + (ConsoleStats.getCooldown(stack) * 20)));
            return class_1271.method_22427(stack);
        }
        return class_1271.method_22430(stack);
    }

    // === Ability 2: Metrics (DPS tracking in postHit) ===
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (attacker instanceof class_1657 player && !attacker.method_37908().field_9236) {
            UUID id = player.method_5667();
            DpsTracker tracker = dpsTrackers.computeIfAbsent(id, k -> new DpsTracker());
            // The tick is read through the server with method_30002 rather than from the
            // attacker's own world, so every tracker is compared against that one source.
            long now = attacker.method_37908().method_8503().method_30002().method_8510();
            // Fixed per-hit damage used for the DPS estimate
            float damage = 11.0f;
            // Every hit logs 11 whatever the real damage, so the readout counts hits: three hits
            // inside the window give 33 / 3 = 11.0 DPS.
            tracker.recordHit(now, damage);

            float dps = tracker.getDps(now);
            player.method_7353(class_2561.method_43470("§a📈 Metrics: " + String.format("%.1f", dps) + " DPS"), true);

            int consoleDmg = ConsoleStats.getDamage(stack);
            if (consoleDmg != 0 && target.method_5805()) {
                class_3218 serverWorld = (class_3218) attacker.method_37908();
                // The main hit's hurt cooldown is cleared first, or it would absorb the bonus.
                target.field_6008 = 0;
                target.method_5643(serverWorld.method_48963().method_48802(player), consoleDmg);
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("📊 Describe Alarms — Scan mobs in " + SCAN_RADIUS + " blocks")
                .method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470("📈 Metrics — Shows DPS in real-time")
                .method_27692(class_124.field_1060));
        // Shown in whole seconds, rounded down, with a 1s floor.
        int cd = COOLDOWN_TICKS + (ConsoleStats.getCooldown(stack) * 20);
        tooltip.add(class_2561.method_43470("Cooldown: " + Math.max(1, cd / 20) + "s").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("Observable by default.")
                .method_27695(class_124.field_1064, class_124.field_1056));
        ConsoleStats.appendTooltip(stack, tooltip);
    }

    // === DPS Tracker ===
    private static class DpsTracker {
        /**
         * Each entry is {tick, damage × 10} stored as long; 11.0 becomes 110 and is read back as
         * 11.0, which keeps one decimal place.
         */
        private final List<long[]> hits = new ArrayList<>(); // [tick, damage x10]

        void recordHit(long tick, float damage) {
            hits.add(new long[]{tick, (long)(damage * 10)});
            // An entry is dropped once it is more than 60 ticks older than the given tick, so a
            // hit exactly 60 ticks old still counts.
            hits.removeIf(h -> tick - h[0] > 60); // keep last 3 seconds
        }

        float getDps(long tick) {
            hits.removeIf(h -> tick - h[0] > 60);
            if (hits.isEmpty()) return 0.0f;
            float total = 0;
            for (long[] h : hits) total += h[1] / 10.0f;
            // The divisor is always 3 seconds, even when the hits span less time, so a single hit
            // of 11 reads as 3.7 DPS.
            return total / 3.0f; // damage over 3 seconds
        }
    }
}
