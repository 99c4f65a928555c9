/*
 * Area tome that deals 3 damage to every class_1308 entity inside the caster's box grown by 6
 * blocks, other than the caster, and reports the count. No distance test follows the box query, so
 * a corner target can be about 10.4 blocks (6√3) beyond the box.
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
 * Tome of the Pipeline
 * 3 damage to all mobs within 6 blocks.
 */
public class TomeOfThePipelineTome extends SpellTome {

    public TomeOfThePipelineTome(class_1792.class_1793 settings) {
        // Tier 2 selects the Protocol Rune and spell power 4 in the fire school. 600 ticks / 20 =
        // a 30 s cooldown.
        super(settings, 2, 600, "fire");
    }

    @Override protected String getPoolName() { return "pipeline"; }
    @Override protected String getSpellName() { return "Auto Scale"; }
    @Override protected String getSpellDescription() { return "3 dmg to all enemies in radius 6"; }

    @Override
    protected void castSpell(class_1937 world, class_1657 player) {
        // Damages every mob within 6 blocks
        List<class_1309> targets = world.method_8390(
            class_1309.class,
            player.method_5829().method_1014(6.0),
            e -> e != player && e instanceof class_1308
        );

        // hit is incremented once per listed target, so it always equals targets.size(), whether
        // or not the damage took effect.
        int hit = 0;
        for (class_1309 target : targets) {
            target.method_5643(player.method_48923().method_48831(), 3.0F);
            hit++;
        }
        player.method_7353(class_2561.method_43470("§6⚙ Pipeline deployed! Hit " + hit + " targets."),true);
    }
}
