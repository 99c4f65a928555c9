/*
 * Spell tome that gives the caster three effects lasting 10 seconds and then shows a confirmation
 * line. The rune cost, cooldown and tooltip come from SpellTome.
 */
package com.evsavex.item.tome;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * The DevOps Manifesto
 * Speed III + Haste II + Jump Boost II for 10s
 */
public class DevOpsManifestoTome extends SpellTome {

    public DevOpsManifestoTome(class_1792.class_1793 settings) {
        // Tier 2 means a Protocol Rune per cast and base spell power 4 in the arcane school. 240
        // ticks is a 12 s cooldown.
        super(settings, 2, 240, "arcane");
    }

    @Override protected String getPoolName() { return "devops"; }
    @Override protected String getSpellName() { return "CI/CD Sprint"; }
    @Override protected String getSpellDescription() { return "Speed III + Haste II + Jump II for 10s"; }

    @Override
    protected void castSpell(class_1937 world, class_1657 player) {
        // Each effect runs 200 ticks (10 s). Amplifiers 2, 1 and 1 are zero-based, so they show as
        // the levels III, II and II in the description.
        player.method_6092(new class_1293(class_1294.field_5904, 200, 2));
        player.method_6092(new class_1293(class_1294.field_5917, 200, 1));
        player.method_6092(new class_1293(class_1294.field_5913, 200, 1));
        player.method_7353(class_2561.method_43470("§7⚡ CI/CD Sprint! Maximum velocity."), true);
    }
}
