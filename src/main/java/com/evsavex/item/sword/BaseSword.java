/*
 * Base class for swords whose right-click runs a SwordAbility and then puts the item on cooldown.
 * Subclasses supply the ability and a lore line. The ability provides the effect, the base
 * cooldown and the description. ConsoleStats, read from the stack, adds bonus damage on hit and
 * extra cooldown seconds, and appends its own tooltip lines. The use path and the tooltip compute
 * the cooldown with the same formula, so the value shown matches the value applied.
 */
package com.evsavex.item.sword;

import com.evsavex.block.ConsoleStats;
import com.evsavex.item.ability.SwordAbility;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

/**
 * Base class for Cloud Service swords with a cooldown-based right-click ability.
 */
public abstract class BaseSword extends class_1829 {

    private final SwordAbility ability;
    private final String lore;

    /**
     * Every subclass gets the same tool material, attack modifier 3 and speed -2.4; only the
     * ability and the lore differ.
     */
    protected BaseSword(SwordAbility ability, String lore, class_1792.class_1793 settings) {
        super(class_1834.field_22033, 3, -2.4f, settings);
        this.ability = ability;
        this.lore = lore;
    }

    /** Ambient particle hook for subclasses; none by default */
    protected class_2394 getAmbientParticle() {
        return null;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // No passive ambient effects
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        if (attacker instanceof class_1657 player && !attacker.method_37908().field_9236) {
            int bonusDmg = ConsoleStats.getDamage(stack);
            if (bonusDmg != 0 && target.method_5805()) {
                class_3218 serverWorld = (class_3218) attacker.method_37908();
                // Dealt as a separate hit before the superclass handling. The main hit's hurt
                // cooldown is cleared first, or it would absorb the bonus.
                target.field_6008 = 0;
                target.method_5643(serverWorld.method_48963().method_48802(player), bonusDmg);
            }
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Runs only on the server and only while this item is off cooldown; the client and a
        // cooling item fall through to the non-success result.
        if (!world.field_9236 && !player.method_7357().method_7904(this)) {
            ability.onUse(player, world, stack);
            // ConsoleStats cooldown is in seconds and is converted to ticks. The clamp keeps at
            // least 20 ticks, so an ability of 100 ticks with -5 stat seconds sums to 0 and is
            // raised to 20.
            int cd = ability.getCooldownTicks() + (ConsoleStats.getCooldown(stack) * 20);
            player.method_7357().method_7906(this, Math.max(20, cd));
            return class_1271.method_22427(stack);
        }

        return class_1271.method_22430(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(ability.getDescription().method_27661().method_27692(class_124.field_1065));
        // Integer division rounds down, and the display never drops below 1s: 30 ticks shows 1s,
        // 110 ticks shows 5s.
        int cd = ability.getCooldownTicks() + (ConsoleStats.getCooldown(stack) * 20);
        tooltip.add(class_2561.method_43470("Cooldown: " + Math.max(1, cd / 20) + "s").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(lore).method_27695(class_124.field_1064, class_124.field_1056));
        ConsoleStats.appendTooltip(stack, tooltip);
    }

    public SwordAbility getAbility() {
        return ability;
    }
}
