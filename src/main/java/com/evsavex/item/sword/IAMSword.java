package com.evsavex.item.sword;

import com.evsavex.block.ConsoleStats;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1560;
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
 * IAM SWORD
 * Ability: Deny Policy — explicit deny always wins.
 *
 * Right-click to DENY all nearby mob abilities for 8 seconds.
 * Mobs within 8 blocks get debuffed: slowness, weakness, blindness.
 *
 * AWS IAM evaluates explicit deny FIRST and it wins
 * over any allow. Your defense > their offense.
 */
public class IAMSword extends class_1829 {

    /**
     * This is the base cooldown. The console stat adds getCooldown * 20 ticks, with a floor of 20
     * ticks. For example, getCooldown -5 gives 400 - 100 = 300 ticks, and any value below -19
     * stops at 20.
     */
    private static final int COOLDOWN_TICKS = 400; // 20s (upgradable via Console)
    private static final int DENY_DURATION = 160;   // 8s of denial
    private static final int DENY_RADIUS = 8;

    public IAMSword(class_1792.class_1793 settings) {
        super(class_1834.field_22033, 3, -2.4f, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 sword = user.method_5998(hand);

        // The ability work and the cooldown happen only with field_9236 false and no active
        // cooldown. The class_3218 cast relies on that gate.
        if (!world.field_9236 && !user.method_7357().method_7904(this)) {
            class_3218 serverWorld = (class_3218) world;

            // Find all living mobs within range
            List<class_1308> mobs = world.method_8390(
                    class_1308.class,
                    new class_238(user.method_24515()).method_1014(DENY_RADIUS),
                    class_1309::method_5805
            );

            // Play deny sound
            serverWorld.method_8396(null, user.method_24515(),
                    class_3417.field_14785, class_3419.field_15248,
                    0.6f, 0.5f);

            // Spawn denial particles around user
            serverWorld.method_14199(class_2398.field_11231,
                    user.method_23317(), user.method_23318() + 1, user.method_23321(),
                    15, DENY_RADIUS * 0.25, 1.0, DENY_RADIUS * 0.25, 0.1);

            // DENY all mobs in range
            int affected = 0;
            for (class_1308 mob : mobs) {
                // Slowness — can't move freely
                mob.method_6092(new class_1293(
                        class_1294.field_5909, DENY_DURATION, 4, false, true, true));
                // Weakness — can't hit hard
                mob.method_6092(new class_1293(
                        class_1294.field_5911, DENY_DURATION, 2, false, true, true));
                // Blindness
                mob.method_6092(new class_1293(
                        class_1294.field_5919, DENY_DURATION, 0, false, false, true));

                // Endermen: extra-strong slowness
                if (mob instanceof class_1560 enderman) {
                    // Endermen get slowness a second time at amplifier 127, on top of the
                    // amplifier 4 applied above, with its particles hidden.
                    enderman.method_6092(new class_1293(
                            class_1294.field_5909, DENY_DURATION, 127, false, false, true));
                }

                // Visual: affected mob gets particles
                serverWorld.method_14199(class_2398.field_11251,
                        mob.method_23317(), mob.method_23318() + mob.method_17682(), mob.method_23321(),
                        8, 0.3, 0.3, 0.3, 0.02);
                // Every listed mob is counted, so affected always ends equal to mobs.size().
                affected++;
            }

            // The plural is used only above one: 1 gives "1 mob" and 3 gives "3 mobs". The "8s"
            // text is fixed and is not derived from DENY_DURATION.
            String msg = affected > 0
                    ? "\u00A76\uD83D\uDEE1 Deny Policy: " + affected + " mob" + (affected > 1 ? "s" : "") + " denied for 8s"
                    : "\u00A77\uD83D\uDEE1 Deny Policy: No mobs in range";
            user.method_7353(class_2561.method_43470(msg), true);

            // IAM Console: faster deny cooldown
            user.method_7357().method_7906(this,
                    Math.max(20, COOLDOWN_TICKS + ConsoleStats.getCooldown(sword) * 20));

            return class_1271.method_22427(sword);
        }

        return class_1271.method_22430(sword);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Hitting also applies a light deny (slowness)
        if (attacker instanceof class_1657 player && !attacker.method_37908().field_9236) {
            // Each hit by a player with field_9236 false adds 40 ticks (2 s) of slowness at
            // amplifier 2, before any bonus damage.
            target.method_6092(new class_1293(
                    class_1294.field_5909, 40, 2, false, false, true));

            // IAM Console: bonus damage
            int consoleDmg = ConsoleStats.getDamage(stack);
            // Bonus damage is skipped when the stat is 0 or the target is no longer alive.
            if (consoleDmg != 0 && target.method_5805()) {
                // The cast holds because of the check above: the attacker's world has field_9236
                // false.
                class_3218 sw = (class_3218) attacker.method_37908();
                // The main hit's hurt cooldown is cleared first, or it would absorb the bonus.
                target.field_6008 = 0;
                target.method_5643(sw.method_48963().method_48802(player), consoleDmg);
            }

            // Both paths end in super, so the base hit handling always runs.
            return super.method_7873(stack, target, attacker);
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("\uD83D\uDEE1 Deny Policy \u2014 Block mob abilities for 8s")
                .method_27692(class_124.field_1065));
        // This is the same sum as the use cooldown but shown in whole seconds with a 1 s minimum.
        // For example, cd 30 shows "1s" and cd 410 shows "20s".
        int cd = COOLDOWN_TICKS + ConsoleStats.getCooldown(stack) * 20;
        tooltip.add(class_2561.method_43470("Cooldown: " + Math.max(1, cd / 20) + "s")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("Explicit deny always wins.")
                .method_27695(class_124.field_1064, class_124.field_1056));
        ConsoleStats.appendTooltip(stack, tooltip);
    }
}
