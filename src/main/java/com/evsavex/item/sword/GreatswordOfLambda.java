/*
 * Defines a sword item whose right-click, on the server and only while it is off cooldown, runs a
 * nested ability that spawns a ring of 3 to 5 allied class_1642 mobs around the player.
 * method_7836 calls the shared ABILITY and then starts the cooldown from its getCooldownTicks. The
 * tooltip reads that same instance for its description and its cooldown in seconds. Each spawned
 * mob has its goals replaced so that it targets class_1588 entities, and it is passed to
 * LambdaMinionManager.track with 160.
 */
package com.evsavex.item.sword;

import com.evsavex.entity.LambdaMinionManager;
import com.evsavex.item.ability.SwordAbility;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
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
 * GREATSWORD OF LAMBDA
 *
 * High damage, slow attack, devastating ability.
 * Ability: Mass Invoke — spawn 3-5 allies at once.
 */
public class GreatswordOfLambda extends class_1829 {

    /**
     * One ability instance serves every stack of this item; it holds no fields, so each call works
     * only from its arguments.
     */
    private static final SwordAbility ABILITY = new MassInvokeAbility();

    public GreatswordOfLambda(class_1792.class_1793 settings) {
        // Attack damage 7, attack speed -3.2
        super(class_1834.field_22033, 7, -3.2f, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Both checks must pass. field_9236 being true stops the call on that side, and
        // method_7904 refuses while the cooldown set by method_7906 below is running; either way
        // the call falls through to method_22430 with no effect.
        if (!world.field_9236 && !player.method_7357().method_7904(this)) {
            ABILITY.onUse(player, world, stack);
            // The cooldown starts only after onUse returns, and lasts the 400 ticks from
            // getCooldownTicks.
            player.method_7357().method_7906(this, ABILITY.getCooldownTicks());
            return class_1271.method_22427(stack);
        }

        return class_1271.method_22430(stack);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("\u2694 Two-Handed Greatsword")
                .method_27692(class_124.field_1061));
        tooltip.add(ABILITY.getDescription().method_27661().method_27692(class_124.field_1065));
        // Integer division turns ticks into whole seconds: 400 / 20 shows "Cooldown: 20s".
        tooltip.add(class_2561.method_43470("Cooldown: " + (ABILITY.getCooldownTicks() / 20) + "s")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("The cloud rains holy fire.")
                .method_27695(class_124.field_1064, class_124.field_1056));
    }

    /**
     * MASS INVOKE ABILITY
     * Spawns 3-5 allies at once.
     */
    private static class MassInvokeAbility implements SwordAbility {

        @Override
        public void onUse(class_1657 player, class_1937 world, class_1799 sword) {
            // The pattern match supplies the server world needed for method_8649 and method_14199;
            // on any other world nothing runs, not even the sound.
            if (!(world instanceof class_3218 serverWorld)) return;

            // method_43048(3) yields 0, 1 or 2, so count is 3, 4 or 5.
            int count = 3 + world.field_9229.method_43048(3); // 3-5

            world.method_8396(null, player.method_24515(),
                    class_3417.field_14858, class_3419.field_15248,
                    1.2f, 0.7f);

            for (int i = 0; i < count; i++) {
                class_1642 minion = new class_1642(class_1299.field_6051, world);
                // The angles split a full turn evenly by count. With count 4, i = 0..3 gives 0,
                // π/2, π and 3π/2, which puts the allies at (x+3, z), (x, z+3), (x−3, z) and (x,
                // z−3) around the player.
                double angle = (2.0 * Math.PI * i) / count;
                double x = player.method_23317() + Math.cos(angle) * 3.0;
                double z = player.method_23321() + Math.sin(angle) * 3.0;

                // The ring angle is converted to degrees for the yaw, so with count 4 the second
                // ally gets 90.0; all allies take the player's Y.
                minion.method_5808(x, player.method_23318(), z, (float) (angle * 180.0 / Math.PI), 0.0f);
                minion.method_7217(true);
                minion.method_5665(class_2561.method_43470("\u03BB Holy Invocation")
                        .method_27692(class_124.field_1076));
                minion.method_5880(true);

                // Both goal lists are emptied before the new goals are added, so none of the mob's
                // default goals remain beside the four below.
                minion.field_6201.method_35115().clear();
                minion.field_6185.method_35115().clear();

                minion.field_6201.method_6277(1, new class_1366(minion, 1.2D, true));
                minion.field_6201.method_6277(2, new class_1394(minion, 1.0D));
                minion.field_6201.method_6277(3, new class_1361(minion, class_1657.class, 8.0f));
                // The predicate rejects every class_1642, so allies from this cast or any other
                // never target each other.
                minion.field_6185.method_6277(1, new class_1400<>(minion,
                        class_1588.class, true,
                        entity -> entity != null && !(entity instanceof class_1642)));

                serverWorld.method_8649(minion);

                serverWorld.method_14199(class_2398.field_22246,
                        x, player.method_23318() + 0.5, z,
                        15, 0.4, 0.6, 0.4, 0.02);

                // Each ally is registered right after it is added to the world, with 160 here
                // against 100 in LambdaSword.
                LambdaMinionManager.track(minion, 160);
            }

            player.method_7353(class_2561.method_43470("\u00A75\u2694 Mass Invoke: " + count + " holy functions deployed!"), true);
        }

        @Override
        public int getCooldownTicks() {
            return 400; // 20 seconds
        }

        @Override
        public class_2561 getDescription() {
            return class_2561.method_43470("\u2694 Mass Invoke \u2014 Summon 3-5 holy allies");
        }
    }
}
