/*
 * Teleport tome that traces a 20-block ray along the caster's look vector, picks a landing point
 * from what the ray hits and moves the caster there. Tier 3 costs a Quantum Rune per cast, with a
 * 15 s (300-tick) cooldown.
 */
package com.evsavex.item.tome;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

/**
 * Grimoire of the Architect
 * Blink 20 blocks forward
 */
public class GrimoireOfTheArchitectTome extends SpellTome {

    public GrimoireOfTheArchitectTome(class_1792.class_1793 settings) {
        super(settings, 3, 300, "frost");
    }

    @Override protected String getPoolName() { return "architect"; }
    @Override protected String getSpellName() { return "Quantum Tunnel"; }
    @Override protected String getSpellDescription() { return "Teleport 20 blocks in look direction"; }

    @Override
    protected void castSpell(class_1937 world, class_1657 player) {
        class_243 start = player.method_33571();
        // The end point is the start plus the look vector scaled by 20. This is also the landing
        // point when the ray hits nothing.
        class_243 end = start.method_1019(player.method_5720().method_1021(20.0));
        // The caster is passed as the ray's context entity.
        class_3965 hit = world.method_17742(new class_3959(start, end,
            class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));

        // Land on top of the block that was hit, otherwise at the full range
        class_243 target = hit.method_17783() == class_239.class_240.field_1332
            ? new class_243(hit.method_17777().method_10263() + 0.5, hit.method_17777().method_10264() + 1, hit.method_17777().method_10260() + 0.5)
            : end;

        // A hit at block (10, 64, -3) yields (10.5, 65, -2.5), the centre of that block's top
        // face. Only a class_3222 player is moved, but the message below is sent either way.
        if (player instanceof class_3222 sp) {
            sp.method_5859(target.field_1352, target.field_1351, target.field_1350);
        }
        player.method_7353(class_2561.method_43470("§9✦ Quantum Tunnel! Teleported."), true);
    }
}
