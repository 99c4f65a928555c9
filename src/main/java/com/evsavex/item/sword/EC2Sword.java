/*
 * Sword that adds stacking bonus damage and a random fixed crit to each server-side hit. A
 * StackData per player UUID, in a static map shared by all instances, counts recent hits. A gap of
 * more than 80 ticks resets the count, and each hit adds a stack up to five. The stacks scale the
 * sword's attack damage into a separate bonus hit. A 20% roll may then add a 4-damage hit, and the
 * ConsoleStats damage follows as another hit, each one clearing the hurt cooldown first.
 */
package com.evsavex.item.sword;

import com.evsavex.block.ConsoleStats;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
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
 * EC2 Sword — "The Instance Forge"
 *
 * Abilities:
 * 1. Spot Instance (被动): 20% chance to deal critical damage
 * 2. Auto Scaling (被动): Each hit within 4 seconds of the previous one adds a
 * stack of +10% damage, max 5 stacks
 */
public class EC2Sword extends class_1829 {

    private static final int MAX_STACKS = 5;
    private static final long STACK_TIMEOUT_TICKS = 80; // 4 seconds

    private static final Map<UUID, StackData> playerStacks = new HashMap<>();

    public EC2Sword(class_1792.class_1793 settings) {
        super(class_1834.field_22033, 3, -2.4f, settings);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (attacker instanceof class_1657 player && !attacker.method_37908().field_9236) {
            class_3218 world = (class_3218) attacker.method_37908();
            long now = world.method_8510();
            UUID id = player.method_5667();

            StackData data = playerStacks.computeIfAbsent(id, k -> new StackData());

            // Reset stacks if timeout
            if (now - data.lastHitTick > STACK_TIMEOUT_TICKS) {
                // A gap of exactly 80 ticks keeps the stacks and 81 resets them; the increment
                // below then brings the count back to 1.
                data.stacks = 0;
            }
            // Updated on every hit, so any chain of hits no more than 80 ticks apart keeps its
            // stacks indefinitely.
            data.lastHitTick = now;

            if (data.stacks < MAX_STACKS) {
                data.stacks++;
            }

            // Auto Scaling: each stack adds 10% bonus damage
            float bonus = data.stacks * 0.10f;
            // The multiplier scales the sword's attack damage.
            float bonusDamage = target.method_6063() > 0f ? this.method_8020() * bonus : 0f;
            // Stacks scale whatever method_8020 returns; if it returns 8, three stacks give 0.3 ×
            // 8 = 2.4 extra. A target with 0 max health gets no bonus.
            if (bonusDamage > 0f) {
                // The main hit's hurt cooldown is cleared first, or it would absorb the bonus.
                target.field_6008 = 0;
                target.method_5643(world.method_48963().method_48802(player), bonusDamage);
            }

            // Spot Instance: 20% crit chance
            boolean spotCrit = world.field_9229.method_43057() < 0.20f;
            // The roll is independent of stacks: a float in [0, 1) below 0.20 crits about one hit
            // in five, always for 4.
            if (spotCrit) {
                float critDamage = 4.0f; // Fixed crit bonus
                target.field_6008 = 0;
                target.method_5643(world.method_48963().method_48802(player), critDamage);

                world.method_14199(class_2398.field_29644,
                        target.method_23317(), target.method_23318() + 1, target.method_23321(), 20, 0.5, 0.8, 0.5, 0.1);
                world.method_8396(null, target.method_24515(),
                        class_3417.field_14956,
                        class_3419.field_15248, 0.4f, 1.8f);
            }

            // Particles
            world.method_14199(class_2398.field_22246,
                    target.method_23317(), target.method_23318() + 1, target.method_23321(),
                    2 + data.stacks * 3, 0.3, 0.5, 0.3, 0.02);

            // Particles grow as 2 + stacks × 3, from 5 at one stack to 17 at five; the message
            // shows stacks as a percentage, so 3 stacks reads +30%.
            String msg = "§b⚡ Auto Scaling: " + data.stacks + "/" +
                    MAX_STACKS + " (+" + (int)(bonus * 100) + "%)";
            if (spotCrit)
                msg += " §e⚡ SPOT CRIT!";
            player.method_7353(class_2561.method_43470(msg), true);

            int consoleDmg = ConsoleStats.getDamage(stack);
            if (consoleDmg != 0 && target.method_5805()) {
                target.field_6008 = 0;
                target.method_5643(world.method_48963().method_48802(player), consoleDmg);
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
        tooltip.add(class_2561.method_43470("⚡ Auto Scaling — Consecutive hits +10% dmg (max +50%)")
                .method_27692(class_124.field_1078));
        tooltip.add(class_2561.method_43470("⚡ Spot Instance — 20% critical strike chance")
                .method_27692(class_124.field_1054));
        tooltip.add(class_2561.method_43470("Choose your instance type wisely.")
                .method_27695(class_124.field_1064, class_124.field_1056));
        ConsoleStats.appendTooltip(stack, tooltip);
    }

    /**
     * Both fields start at 0, so a player's first hit, once the world is past tick 80, counts as a
     * timeout and starts at one stack.
     */
    private static class StackData {
        int stacks = 0;
        long lastHitTick = 0;
    }
}
