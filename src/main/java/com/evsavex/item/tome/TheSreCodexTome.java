/*
 * Healing tome that gives the caster two 8-second effects and a confirmation line. Tier 2 costs a
 * Protocol Rune and grants spell power 4 in the healing school.
 */
package com.evsavex.item.tome;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * The SRE Codex
 * Regen III + Absorption II for 8s
 */
public class TheSreCodexTome extends SpellTome {

    public TheSreCodexTome(class_1792.class_1793 settings) {
        // 400 ticks / 20 = a 20 s cooldown.
        super(settings, 2, 400, "healing");
    }

    @Override protected String getPoolName() { return "sre"; }
    @Override protected String getSpellName() { return "Incident Response"; }
    @Override protected String getSpellDescription() { return "Regen III + Absorption II for 8s"; }

    @Override
    protected void castSpell(class_1937 world, class_1657 player) {
        // 160 ticks is 8 s. The zero-based amplifiers 2 and 1 show as levels III and II.
        player.method_6092(new class_1293(class_1294.field_5924, 160, 2));
        player.method_6092(new class_1293(class_1294.field_5898, 160, 1));
        player.method_7353(class_2561.method_43470("§c❤ Incident Response! Healing deployed."), true);
    }
}
