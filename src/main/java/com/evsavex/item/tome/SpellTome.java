/*
 * Base class shared by every tome item. The constructor derives spell power from the tier plus a
 * subclass bonus, and the attribute override publishes that power under spell_power:<school>. On
 * use, the item finds and consumes one rune matching its tier, calls the subclass castSpell and
 * starts the item cooldown. Subclasses supply the pool name, spell name, description and cast
 * effect, and may raise the bonus.
 */
package com.evsavex.item.tome;

import com.evsavex.item.ModRunes;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * ============================================================
 * SpellTome — Base class for all spell tomes
 *
 * Mechanics:
 *  - Consumes the appropriate Runes to cast
 *  - Grants spell power via Attribute Multimap bonus
 *  - Has cooldown per item usage
 *  - Non-destructive (tome not consumed, only runes)
 * ============================================================
 */
public abstract class SpellTome extends class_1792 {

    /**
     * Tiers outside 1-3 fall to the default branches: power 1, the Packet Rune, an empty tier
     * label and the rune name "Rune".
     */
    private final int tier;           // 1-3, determines rune cost and power
    /**
     * Measured in ticks. The tooltip divides by 20 and truncates, so 250 ticks would show as 12s.
     */
    private final int cooldownTicks;
    private final double spellPower;  // Grants spell_power:<school> bonus
    private final String school;
    /**
     * Filled on the first getPoolId call and reused afterwards.
     */
    private class_2960 poolId;
    /**
     * The same fixed UUID is used for the spell power modifier of every tome.
     */
    private static final UUID SPELL_POWER_UUID =
        UUID.fromString("7c4b3f2a-1d5e-4a8b-9c6f-2e3d4a5b6c7d");

    public SpellTome(class_1792.class_1793 settings, int tier, int cooldownTicks, String school) {
        super(settings.method_7889(1));
        this.tier = tier;
        this.cooldownTicks = cooldownTicks;
        this.school = school;
        double base = switch (tier) {
            case 1 -> 2.0;
            case 2 -> 4.0;
            case 3 -> 7.0;
            default -> 1.0;
        };
        // getSpellPowerBonus is a virtual call made during construction, so an override runs
        // before its own class's fields are set. Example: tier 2 with no bonus gives 4.0.
        this.spellPower = base + getSpellPowerBonus();
    }

    /** Override to return the id string of this tome's pool */
    protected abstract String getPoolName();

    /** Returns the pool ID matching this tome's pool name */
    public class_2960 getPoolId() {
        if (poolId == null) {
            // The namespace is evsavex and the path is the pool name, so "uptime" gives
            // evsavex:uptime.
            poolId = class_2960.method_43902("evsavex", getPoolName());
        }
        return poolId;
    }

    /** Override to add special spell power bonuses */
    protected double getSpellPowerBonus() { return 0; }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only slot field_6173 gets the modifier. Every other slot, and a school with no
        // registered attribute, falls through to the parent result.
        if (slot == class_1304.field_6173) {
            // Look up the spell_power attribute for this school
            class_1320 spellPowerAttr = class_7923.field_41190.method_10223(
                class_2960.method_43902("spell_power", school));
            if (spellPowerAttr != null) {
                ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
                // The amount is the whole spellPower, so a tier 1 tome adds 2.0.
                builder.put(spellPowerAttr, new class_1322(
                    SPELL_POWER_UUID, "Tome spell power", spellPower,
                    class_1322.class_1323.field_6328));
                return builder.build();
            }
        }
        return super.method_7844(slot);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // The rune check, consumption, cast and cooldown run only when field_9236 is false.
        // Otherwise the method goes straight to the result below.
        if (!world.field_9236) {
            // Check for required runes
            int runeSlot = findRune(player.method_31548(), getRequiredRune());
            // With no rune, the method reports and returns early, so no rune is taken, no spell is
            // cast and no cooldown is set.
            if (runeSlot == -1) {
                player.method_7353(class_2561.method_43470("§c✗ No " + getRuneName() + " in inventory!"),
                    true);
                return class_1271.method_22431(stack);
            }

            // Consume one rune
            player.method_31548().method_5438(runeSlot).method_7934(1);

            // Cast the spell effect
            castSpell(world, player);

            // Apply cooldown
            player.method_7357().method_7906(this, cooldownTicks);
        }

        // field_9236 is passed as the second argument, so the result differs between the two sides
        // of the check above.
        return class_1271.method_29237(stack, world.field_9236);
    }

    /** Implement the actual spell effect here */
    protected abstract void castSpell(class_1937 world, class_1657 player);

    /** Name of the spell for the tooltip */
    protected abstract String getSpellName();

    /** Describe what the spell does */
    protected abstract String getSpellDescription();

    /**
     * Maps the tier to the rune item that findRune searches for. Tiers outside 1-3 fall back to
     * the Packet Rune.
     */
    private class_1792 getRequiredRune() {
        return switch (tier) {
            case 1 -> ModRunes.PACKET_RUNE;
            case 2 -> ModRunes.PROTOCOL_RUNE;
            case 3 -> ModRunes.QUANTUM_RUNE;
            default -> ModRunes.PACKET_RUNE;
        };
    }

    /**
     * Must stay in step with getRequiredRune, because the no-rune message and the tooltip both
     * name the rune chosen there.
     */
    private String getRuneName() {
        return switch (tier) {
            case 1 -> "Packet Rune";
            case 2 -> "Protocol Rune";
            case 3 -> "Quantum Rune";
            default -> "Rune";
        };
    }

    /**
     * Scans slots upward from index 0 and returns the first slot whose stack matches the rune, or
     * -1 if none does. Only that one stack is decremented, even when runes sit in several slots.
     */
    private int findRune(class_1661 inv, class_1792 rune) {
        for (int i = 0; i < inv.method_5439(); i++) {
            if (inv.method_5438(i).method_31574(rune)) return i;
        }
        return -1;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world,
                            List<class_2561> tooltip, class_1836 context) {
        // An unknown tier yields an empty label, so the first tooltip line starts with the spell
        // name.
        String tierLabel = switch (tier) {
            case 1 -> "§a§lTier I";
            case 2 -> "§e§lTier II";
            case 3 -> "§d§lTier III";
            default -> "";
        };
        tooltip.add(class_2561.method_43470(tierLabel + " §r§6⚡ " + getSpellName()));
        tooltip.add(class_2561.method_43470("§7" + getSpellDescription()));
        // The cast to int truncates, so a power of 4.5 would show as +4.
        tooltip.add(class_2561.method_43470("§9✦ Spell Power: +" + (int) spellPower));
        tooltip.add(class_2561.method_43470("§8Consumes: " + getRuneName()));
        // Integer division drops the remainder: 6000 ticks shows as 300s, while 250 would show as
        // 12s.
        tooltip.add(class_2561.method_43470("§8Cooldown: " + (cooldownTicks / 20) + "s"));
    }
}
