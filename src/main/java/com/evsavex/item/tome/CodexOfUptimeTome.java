/*
 * Spell tome that applies two timed effects to the caster and then shows a confirmation line.
 * SpellTome handles the rune cost, the cooldown and the tooltip.
 */
package com.evsavex.item.tome;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Codex of Uptime
 * Resistance II + Fire Resistance for 5s
 */
public class CodexOfUptimeTome extends SpellTome {

    public CodexOfUptimeTome(class_1792.class_1793 settings) {
        // Tier 1 makes SpellTome require a Packet Rune and grant base spell power 2 in the healing
        // school. 300 ticks / 20 = a 15 s cooldown.
        super(settings, 1, 300, "healing");
    }

    @Override protected String getPoolName() { return "uptime"; }
    @Override protected String getSpellName() { return "Firewall Burst"; }
    @Override protected String getSpellDescription() { return "Resistance II + Fire Resistance for 5s"; }

    @Override
    protected void castSpell(class_1937 world, class_1657 player) {
        // Both effects last 100 ticks (5 s). Amplifiers count from zero, so amplifier 1 is the
        // level II named in the description.
        player.method_6092(new class_1293(class_1294.field_5907, 100, 1));
        player.method_6092(new class_1293(class_1294.field_5918, 100, 0));
        player.method_7353(class_2561.method_43470("§b🛡 Firewall active! (5s)"), true);
    }
}
