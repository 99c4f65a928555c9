/*
 * Holds five independent item classes, each a static nested subclass. Two act on use and run only
 * on the server: one applies timed effects and the other teleports to the last death position.
 * Both remove one item only when they act. The other three define a stack limit and tooltip text
 * only, and none of their methods here react to anything.
 */
package com.evsavex.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Master Blueprint items: Infinite Bandwidth Token, Serverless Function,
 * Zero Downtime Shield, Multi-Region Backup, Overclocked Processor.
 */
public class MasterItems {

    /**
     * Infinite Bandwidth Token -- consumable that grants Haste III + Speed II for 5 minutes.
     */
    public static class InfiniteBandwidthToken extends class_1792 {
        public InfiniteBandwidthToken(class_1792.class_1793 settings) {
            super(settings.method_7889(1));
        }

        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            class_1799 stack = user.method_5998(hand);
            // Effects apply on the server only. 6000 ticks at 20 per second is five minutes, and
            // amplifiers 2 and 1 mean levels III and II, since amplifier 0 is level I.
            if (!world.field_9236) {
                // Haste III for 5 min
                user.method_6092(new class_1293(class_1294.field_5917, 6000, 2));
                // Speed II for 5 min
                user.method_6092(new class_1293(class_1294.field_5904, 6000, 1));
                // The true flag sends the message to the action bar instead of chat.
                user.method_7353(class_2561.method_43470("§b⚡ Infinite Bandwidth activated! (5 min)"), true);
                // One item is removed per use, and with a stack limit of one that empties the
                // stack.
                stack.method_7934(1);
            }
            return class_1271.method_29237(stack, world.field_9236);
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("Right-click: Haste III + Speed II").method_27692(class_124.field_1075));
            tooltip.add(class_2561.method_43470("Duration: 5 minutes").method_27692(class_124.field_1080));
            tooltip.add(class_2561.method_43470("Single use consumable").method_27692(class_124.field_1063));
        }
    }

    /**
     * Serverless Function -- consumable that teleports player to their last death location.
     */
    public static class ServerlessFunction extends class_1792 {
        public ServerlessFunction(class_1792.class_1793 settings) {
            super(settings.method_7889(1));
        }

        @Override
        public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
            class_1799 stack = user.method_5998(hand);
            if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
                // The last death position is optional, so a player with none gets null here and
                // keeps the item.
                class_2338 deathPos = serverPlayer.method_43122()
                        .map(gp -> gp.method_19446())
                        .orElse(null);
                // The death may lie in another dimension, so the teleport goes into its world. A
                // world the server no longer has takes the failure branch too.
                class_3218 deathWorld = serverPlayer.method_43122()
                        .map(gp -> serverPlayer.field_13995.method_3847(gp.method_19442()))
                        .orElse(null);
                if (deathPos != null && deathWorld != null) {
                    // Adding 0.5 to x and z centers the player on the block, y stays the block's
                    // own height, and the current yaw and pitch are kept. Example: a death at (10,
                    // 64, -3) lands the player at (10.5, 64, -2.5).
                    serverPlayer.method_14251(deathWorld, deathPos.method_10263() + 0.5,
                            deathPos.method_10264(), deathPos.method_10260() + 0.5,
                            serverPlayer.method_36454(), serverPlayer.method_36455());
                    serverPlayer.method_7353(
                            class_2561.method_43470("§d⚡ Serverless Function executed — teleported to last death!"),
                            true);
                    // Only a successful teleport consumes the item; the failure branch leaves the
                    // stack untouched.
                    stack.method_7934(1);
                } else {
                    serverPlayer.method_7353(class_2561.method_43470("§c✗ No death location found"), true);
                }
            }
            // Returns success on the client and consume on the server whether or not the teleport
            // happened.
            return class_1271.method_29237(stack, world.field_9236);
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("Right-click: Teleport to last").method_27692(class_124.field_1076));
            tooltip.add(class_2561.method_43470("death location").method_27692(class_124.field_1076));
            tooltip.add(class_2561.method_43470("Single use consumable").method_27692(class_124.field_1063));
        }
    }

    /**
     * Zero Downtime Shield -- held in offhand, prevents death once (consumed on use).
     */
    public static class ZeroDowntimeShield extends class_1792 {
        /**
         * Stacks to one, and the class overrides only the tooltip, so no method here reacts to
         * death.
         */
        public ZeroDowntimeShield(class_1792.class_1793 settings) {
            super(settings.method_7889(1));
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("Hold in offhand: Prevents death").method_27692(class_124.field_1065));
            tooltip.add(class_2561.method_43470("once (consumed on use)").method_27692(class_124.field_1065));
            tooltip.add(class_2561.method_43470("Works like Totem of Undying").method_27692(class_124.field_1063));
        }
    }

    /**
     * Multi-Region Backup -- held in inventory, restores items on death (consumed).
     */
    public static class MultiRegionBackup extends class_1792 {
        /**
         * As with the shield, only the stack limit and the tooltip are defined in this class.
         */
        public MultiRegionBackup(class_1792.class_1793 settings) {
            super(settings.method_7889(1));
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("Hold in inventory: Restores").method_27692(class_124.field_1078));
            tooltip.add(class_2561.method_43470("inventory on death (consumed)").method_27692(class_124.field_1078));
            tooltip.add(class_2561.method_43470("Single use — keeps your items!").method_27692(class_124.field_1063));
        }
    }

    /**
     * Overclocked Processor -- tooltip advertises 2x processing speed in a machine GUI slot.
     */
    public static class OverclockedProcessor extends class_1792 {
        /**
         * Unlike the others, it stacks to four, and the tooltip marks the speed effect as a future
         * feature.
         */
        public OverclockedProcessor(class_1792.class_1793 settings) {
            super(settings.method_7889(4));
        }

        @Override
        public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
            tooltip.add(class_2561.method_43470("Place in machine GUI slot:").method_27692(class_124.field_1054));
            tooltip.add(class_2561.method_43470("2x processing speed").method_27692(class_124.field_1054));
            tooltip.add(class_2561.method_43470("(Future feature)").method_27692(class_124.field_1063));
        }
    }
}
