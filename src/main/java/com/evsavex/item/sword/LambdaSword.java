/*
 * Defines a sword item built on BaseSword, handing it an ability that, on the server, spawns 1 to
 * 3 allied class_1642 mobs in a ring of radius 2 around the player. For each mob the ability
 * replaces its goals so that it targets class_1588 entities that are not class_1642. It then adds
 * the mob to the world, emits particles at its spot and registers it with
 * LambdaMinionManager.track using 100.
 */
package com.evsavex.item.sword;

import com.evsavex.entity.LambdaMinionManager;
import com.evsavex.item.ability.SwordAbility;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * LAMBDA SWORD — The Weapon of Choice
 * Ability: Invoke — summon 1-3 temporary zombie allies.
 *
 * "Runs on demand. No servers required."
 * Spawns minions that fight alongside you, then despawn.
 */
public class LambdaSword extends BaseSword {

    public LambdaSword(class_1792.class_1793 settings) {
        // Each LambdaSword gets a new InvokeAbility, passed to the BaseSword constructor together
        // with the flavour line.
        super(new InvokeAbility(), "Runs on demand. No servers required.", settings);
    }

    @Override
    protected class_2394 getAmbientParticle() {
        // Supplies the particle that BaseSword requests through this override.
        return class_2398.field_11208;
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    /**
     * INVOKE — Summon friendly minions.
     * Spawns 1-3 baby zombie warriors that attack hostile mobs near the player.
     * They are tracked for cleanup after 100 ticks.
     */
    private static class InvokeAbility implements SwordAbility {

        @Override
        public void onUse(class_1657 player, class_1937 world, class_1799 sword) {
            // Outside a server world the method returns before the sound, because spawning needs
            // serverWorld.
            if (!(world instanceof class_3218 serverWorld)) return;

            // method_43048(3) returns 0 to 2, so count is 1 to 3.
            int count = 1 + world.field_9229.method_43048(3); // 1-3 minions

            // Activate sound
            world.method_8396(null, player.method_24515(),
                    class_3417.field_14858, class_3419.field_15248,
                    1.0f, 1.5f);

            for (int i = 0; i < count; i++) {
                class_1642 minion = new class_1642(class_1299.field_6051, world);

                // Position them in a ring around the player
                double angle = (2.0 * Math.PI * i) / count;
                // With count 3 the angles are 0, 2π/3 and 4π/3, so the allies stand 2 blocks from
                // the player at 120° spacing; with count 1 the single ally stands at (x+2, z).
                double x = player.method_23317() + Math.cos(angle) * 2.0;
                double z = player.method_23321() + Math.sin(angle) * 2.0;

                // The yaw is the ring angle in degrees, giving 0, 120 and 240 for count 3.
                minion.method_5808(x, player.method_23318(), z, (float) (angle * 180.0 / Math.PI), 0.0f);
                minion.method_7217(true);
                minion.method_5665(class_2561.method_43470("\u03BB Invocation")
                        .method_27692(class_124.field_1065));
                minion.method_5880(true);

                // Make them hostile to mobs but not the player
                minion.field_6201.method_35115().clear();
                minion.field_6185.method_35115().clear();

                minion.field_6201.method_6277(1, new class_1366(
                        minion, 1.2D, true));
                minion.field_6201.method_6277(2, new class_1394(
                        minion, 1.0D));
                minion.field_6201.method_6277(3, new class_1361(
                        minion, class_1657.class, 8.0f));
                // All allies are class_1642, so excluding that class means they never pick each
                // other, or any other such mob, as a target.
                minion.field_6185.method_6277(1, new class_1400<>(
                        minion, class_1588.class, true,
                        entity -> entity != null && !(entity instanceof class_1642)));

                // The mob is added before track is called, so the manager only receives mobs that
                // are already in the world.
                serverWorld.method_8649(minion);

                // Particles for each spawn
                serverWorld.method_14199(class_2398.field_11240,
                        x, player.method_23318() + 0.5, z,
                        10, 0.3, 0.5, 0.3, 0.02);

                // Track for auto-cleanup (100 ticks)
                LambdaMinionManager.track(minion, 100);
            }

            // "function" takes an "s" only when count > 1: a count of 1 prints "function", and 2
            // or 3 prints "functions".
            player.method_7353(class_2561.method_43470("\u00A76\u26A1 Lambda Invoke: " + count + " function" + (count > 1 ? "s" : "") + " deployed!"), true);
        }

        @Override
        public int getCooldownTicks() {
            return 300; // 15 seconds
        }

        @Override
        public class_2561 getDescription() {
            return class_2561.method_43470("\u26A1 Invoke \u2014 Summon 1-3 temporary allies");
        }
    }
}
