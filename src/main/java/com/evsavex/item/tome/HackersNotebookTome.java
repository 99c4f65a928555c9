/*
 * Targeting tome that collects living entities around the caster, other than the caster, and keeps
 * the one nearest and closer than 12 blocks. That entity takes 4 damage and a 5 s effect; if there
 * is none, the caster is told so. Tier 1 costs a Packet Rune, with a 3 s (60-tick) cooldown.
 */
package com.evsavex.item.tome;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * The Hacker's Notebook
 * Finds the nearest living entity within 12 blocks and marks it (Glowing + dmg)
 */
public class HackersNotebookTome extends SpellTome {

    public HackersNotebookTome(class_1792.class_1793 settings) {
        super(settings, 1, 60, "arcane");
    }

    @Override protected String getPoolName() { return "hacker"; }
    @Override protected String getSpellName() { return "Ping"; }
    @Override protected String getSpellDescription() { return "Marks nearest enemy (Glowing 5s + 4 dmg)"; }

    @Override
    protected void castSpell(class_1937 world, class_1657 player) {
        class_1309 closest = null;
        // Starting the best distance at 12 makes 12 the cut-off. The search box is a cube, so
        // entities in its corners farther than 12 are rejected by the distance test.
        double closestDist = 12.0;

        // Living entities around the player, excluding the caster
        List<class_1309> entities = world.method_8390(
            class_1309.class, player.method_5829().method_1014(12.0),
            e -> e != player && e.method_5805());

        for (class_1309 e : entities) {
            double dist = e.method_5739(player);
            // Strict less-than keeps the first of equally near entities. With distances 7, 5, 5
            // the first entity at 5 wins.
            if (dist < closestDist) {
                closestDist = dist;
                closest = e;
            }
        }

        if (closest != null) {
            // Damage is applied before the effect. The effect lasts 100 ticks (5 s) at amplifier
            // 0.
            closest.method_5643(player.method_48923().method_48831(), 4.0F);
            closest.method_6092(new class_1293(class_1294.field_5912, 100, 0));
            player.method_7353(class_2561.method_43470("§a⚡ Ping! Target marked."), true);
        } else {
            player.method_7353(class_2561.method_43470("§7⚡ Ping... no target in range."), true);
        }
    }
}
