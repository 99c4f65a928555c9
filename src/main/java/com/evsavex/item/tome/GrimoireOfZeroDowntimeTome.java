/*
 * Recovery tome that sets the caster's health, stacks four 10-second effects and shows a
 * confirmation line. Tier 3 costs a Quantum Rune. The 6000-tick cooldown is 300 s, so the tooltip
 * shows "300s".
 */
package com.evsavex.item.tome;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Grimoire of the Zero-Downtime
 * Full heal + Resistance IV + Regen IV for 10s. 5 min cooldown.
 */
public class GrimoireOfZeroDowntimeTome extends SpellTome {

    public GrimoireOfZeroDowntimeTome(class_1792.class_1793 settings) {
        super(settings, 3, 6000, "healing"); // 5 min cooldown
    }

    @Override protected String getPoolName() { return "zero_downtime"; }
    @Override protected String getSpellName() { return "Region Failover"; }
    @Override protected String getSpellDescription() { return "Full heal + Resistance IV + Regen IV (10s). 5 min CD."; }

    @Override
    protected void castSpell(class_1937 world, class_1657 player) {
        // Health is set to the value of method_6063 before any effect is applied, which matches
        // the full heal in the description.
        player.method_6033(player.method_6063());
        // 200 ticks is 10 s. Three effects use amplifier 3 (level IV) and the last uses amplifier
        // 0.
        player.method_6092(new class_1293(class_1294.field_5907, 200, 3));
        player.method_6092(new class_1293(class_1294.field_5924, 200, 3));
        player.method_6092(new class_1293(class_1294.field_5898, 200, 3));
        player.method_6092(new class_1293(class_1294.field_5912, 200, 0));
        player.method_7353(class_2561.method_43470("§4✟ ZERO DOWNTIME! Full recovery + invulnerability."), true);
    }
}
