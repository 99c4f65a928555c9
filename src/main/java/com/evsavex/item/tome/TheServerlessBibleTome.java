/*
 * Area tome that deals 15 damage to every class_1308 entity in a cube around the caster and
 * reports how many it found. Tier 3 costs a Quantum Rune, and 1200 ticks gives a 60 s cooldown.
 */
package com.evsavex.item.tome;

import java.util.List;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * The Serverless Bible
 * AoE cloud nuke: 15 damage to all mobs within 8 blocks
 */
public class TheServerlessBibleTome extends SpellTome {

    public TheServerlessBibleTome(class_1792.class_1793 settings) {
        super(settings, 3, 1200, "soul"); // 60s long cooldown
    }

    @Override protected String getPoolName() { return "serverless"; }
    @Override protected String getSpellName() { return "Cloud Nuke"; }
    @Override protected String getSpellDescription() { return "15 dmg to ALL enemies in radius 8. Devastating."; }

    @Override
    protected void castSpell(class_1937 world, class_1657 player) {
        // The caster's box grows by 8 on every side and no distance test follows. A target in a
        // corner can therefore be about 13.9 blocks (8√3) beyond the caster's box.
        List<class_1309> targets = world.method_8390(
            class_1309.class, player.method_5829().method_1014(8.0),
            e -> e != player && e instanceof class_1308);

        for (class_1309 target : targets) {
            target.method_5643(player.method_48923().method_48831(), 15.0F);
        }
        // The count is the number of matched entities, whether or not the damage took effect.
        player.method_7353(class_2561.method_43470("§5☢ CLOUD NUKE! " + targets.size() + " instances terminated."), true);
    }
}
