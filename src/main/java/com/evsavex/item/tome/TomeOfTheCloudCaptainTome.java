/*
 * Group buff tome that gives every player inside the caster's box, widened by 10 blocks, two
 * effects lasting 10 seconds. The caster then sees how many players were buffed. Tier 2 costs a
 * Protocol Rune, and 500 ticks gives a 25 s cooldown.
 */
package com.evsavex.item.tome;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Tome of the Cloud Captain
 * Strength I + Speed I to nearby players (including the caster) for 10s
 */
public class TomeOfTheCloudCaptainTome extends SpellTome {

    public TomeOfTheCloudCaptainTome(class_1792.class_1793 settings) {
        super(settings, 2, 500, "arcane");
    }

    @Override protected String getPoolName() { return "captain"; }
    @Override protected String getSpellName() { return "Load Balance"; }
    @Override protected String getSpellDescription() { return "Strength I + Speed I to allies in radius 10 (10s)"; }

    @Override
    protected void castSpell(class_1937 world, class_1657 player) {
        // The predicate accepts every player, so the caster is in the list too. A caster standing
        // alone sees "1 allies buffed".
        List<class_1657> allies =
            world.method_8390(class_1657.class,
                player.method_5829().method_1014(10.0), p -> true);

        for (var ally : allies) {
            ally.method_6092(new class_1293(class_1294.field_5910, 200, 0));
            ally.method_6092(new class_1293(class_1294.field_5904, 200, 0));
        }
        player.method_7353(class_2561.method_43470("§9⚔ Load Balanced! " + allies.size() + " allies buffed."), true);
    }
}
