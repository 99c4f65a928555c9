/*
 * Sword whose hits drive a per-player burst-and-throttle cycle plus a delayed extra hit. Hit
 * handling keeps a BurstState per player UUID. The first five hits inside a window deal a rising
 * bonus, and the fifth hit starts a throttle during which hits heal the target instead. Every hit
 * also schedules a 4-damage follow-up in pendingDots. The follow-up fires only from the per-tick
 * inventory hook while the sword is held. Both maps are static and shared by every instance.
 */
package com.evsavex.item.sword;

import com.evsavex.block.ConsoleStats;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * DynamoDB Sword — "The Reservoir's Edge"
 *
 * Abilities:
 * 1. Burst Capacity (连击): First 5 consecutive hits deal increasing extra
 * damage
 * 2. Throttle (节流): After full burst, hits heal the target by 5% of its max
 * health for 5s
 * 3. Eventually Consistent (延时结算): The last hit target takes 4 extra damage
 * after 1s while the sword is held
 */
public class DynamoDBSword extends class_1829 {

    private static final int BURST_WINDOW_TICKS = 60; // 3 seconds
    private static final int BURST_MAX_HITS = 5;
    private static final float BURST_BONUS_PER_HIT = 2.0f; // +2, +4, +6, +8, +10
    private static final int THROTTLE_DURATION_TICKS = 100; // 5 seconds
    private static final float THROTTLE_PENALTY = 0.5f;

    // Players in burst window: UUID -> <burstStartTick, hitCount, throttleEndTick>
    private static final Map<UUID, BurstState> playerStates = new HashMap<>();
    // Pending eventual consistency: player UUID -> <target, triggerTick, damage>
    private static final Map<UUID, DotEntry> pendingDots = new HashMap<>();

    public DynamoDBSword(class_1792.class_1793 settings) {
        super(class_1834.field_22033, 3, -2.4f, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (attacker instanceof class_1657 player && !attacker.method_37908().field_9236) {
            class_3218 world = (class_3218) attacker.method_37908();
            long now = world.method_8510();
            UUID id = player.method_5667();

            // One state per player, created on the first hit with every field at 0, so that hit is
            // never throttled.
            BurstState state = playerStates.computeIfAbsent(id, k -> new BurstState());

            // Check throttle
            if (state.throttleUntil > now) {
                // Throttled: heal the target by 5% of its max health and spawn throttle particles
                float penalty = target.method_6063() * 0.05f;
                // While throttled, no burst bonus is dealt and the hit count is frozen; a target
                // with 40 max health heals 2.
                target.method_6025(penalty);
                world.method_14199(class_2398.field_11251,
                        target.method_23317(), target.method_23318() + 1, target.method_23321(), 5, 0.2, 0.3, 0.2, 0.01);

                // Whole seconds, rounded down: 35 ticks left reads 1s, and under 20 ticks reads
                // 0s.
                long remaining = (state.throttleUntil - now) / 20;
                player.method_7353(class_2561.method_43470("§c⚠ Throttled! (" + remaining + "s remaining)"), true);
            } else {
                // Check burst window
                if (now - state.burstStart > BURST_WINDOW_TICKS) {
                    // Reset burst
                    state.burstStart = now;
                    // The window is measured from the hit that opened it, not the latest hit, so
                    // all five hits must land within 60 ticks of the first. The first hit after a
                    // throttle always resets here, because the 100-tick throttle outlasts the
                    // 60-tick window.
                    state.burstHits = 0;
                }

                state.burstHits++;

                if (state.burstHits <= BURST_MAX_HITS) {
                    // Hit n of the window adds n × 2, so hits 1 to 5 add 2, 4, 6, 8 and 10, a
                    // total of 30.
                    float bonus = state.burstHits * BURST_BONUS_PER_HIT;
                    // The bonus is a separate hit dealt before the superclass handling. The main
                    // hit's hurt cooldown is cleared first, or it would absorb the bonus.
                    target.field_6008 = 0;
                    target.method_5643(world.method_48963().method_48802(player), bonus);

                    world.method_14199(class_2398.field_11205,
                            target.method_23317(), target.method_23318() + 1, target.method_23321(),
                            3 + state.burstHits * 2, 0.3, 0.4, 0.3, 0.1);

                    player.method_7353(class_2561.method_43470("§d⚡ Burst: " + state.burstHits + "/" +
                            BURST_MAX_HITS + " (+" + (int)bonus + " dmg)"), true);

                    if (state.burstHits == BURST_MAX_HITS) {
                        // Burst exhausted → throttle
                        state.throttleUntil = now + THROTTLE_DURATION_TICKS;
                        world.method_8396(null, player.method_24515(),
                                class_3417.field_19199,
                                class_3419.field_15248, 0.8f, 0.5f);
                        player.method_7353(class_2561.method_43470("§c⚠ Capacity exhausted! Throttled for 5s"), true);
                    }
                }
            }

            // Register for eventual consistency (always active)
            pendingDots.put(id, new DotEntry(target, now + 20, 4.0f));

            // Console stats damage is applied directly to this hit.
            int consoleDmg = ConsoleStats.getDamage(stack);
            if (consoleDmg != 0 && target.method_5805()) {
                target.field_6008 = 0;
                target.method_5643(world.method_48963().method_48802(player), consoleDmg);
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Continues only on the server and only for a player holder.
        if (world.field_9236 || !(entity instanceof class_1657 player)) return;
        // Continues only when this stack is the selected slot or equals the player's method_6079
        // stack. Otherwise the entry waits and fires on the first tick the sword is held, however
        // late that is.
        if (!selected && !player.method_6079().equals(stack)) return;

        UUID id = player.method_5667();
        // Only one follow-up per player is kept. A later hit replaces the earlier entry, so after
        // hitting two targets within 20 ticks only the second is scheduled.
        DotEntry dot = pendingDots.get(id);
        if (dot != null && world instanceof class_3218 sw) {
            long now = sw.method_8510();
            if (now >= dot.triggerTick) {
                // Removed before the damage so it fires once; if the target has died meanwhile,
                // the entry is simply discarded.
                pendingDots.remove(id);
                if (dot.target.method_5805()) {
                    dot.target.method_5643(sw.method_48963().method_48802(player), dot.damage);
                    sw.method_14199(class_2398.field_11249,
                            dot.target.method_23317(), dot.target.method_23318() + 0.5, dot.target.method_23321(),
                            8, 0.3, 0.3, 0.3, 0.05);
                }
            }
        }
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("⚡ Burst Capacity — First " + BURST_MAX_HITS + " hits deal +2/+4/+6/+8/+10 dmg")
                .method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470("⚠ Throttle — Reduced damage for 5s after burst")
                .method_27692(class_124.field_1061));
        tooltip.add(class_2561.method_43470("🔄 Eventually Consistent — Last hit repeats as DOT after 1s")
                .method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470("Single-digit millisecond latency.")
                .method_27695(class_124.field_1064, class_124.field_1056));
        ConsoleStats.appendTooltip(stack, tooltip);
    }

    /**
     * burstStart is the tick that opened the current window, burstHits counts hits in it, and
     * throttleUntil is the first tick at which hits are no longer throttled.
     */
    private static class BurstState {
        long burstStart = 0;
        int burstHits = 0;
        long throttleUntil = 0;
    }

    /**
     * Holds a direct reference to the target entity with the tick at which its extra damage
     * becomes due.
     */
    private static class DotEntry {
        final class_1309 target;
        final long triggerTick;
        final float damage;

        DotEntry(class_1309 target, long triggerTick, float damage) {
            this.target = target;
            this.triggerTick = triggerTick;
            this.damage = damage;
        }
    }
}
