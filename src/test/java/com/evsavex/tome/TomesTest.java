/*
 * Casts each tome and checks what it did through three small helpers. cast() puts the tome in slot
 * 0 and 3 runes each in slots 5 and 9, uses it, and requires success, one rune taken from slot 5
 * and a cooldown on the tome. zombie() places a zombie dz along z from the player's point,
 * effect() compares an effect's amplifier and duration, and lost() gives maximum health minus
 * current health. Every test starts its own host, and the empowered test uses a new host for each
 * tome, so cooldowns and messages never carry over.
 */
package com.evsavex.tome;

import static com.evsavex.item.ModEmpoweredTomes.*;
import static com.evsavex.item.ModRunes.PACKET_RUNE;
import static com.evsavex.item.ModRunes.PROTOCOL_RUNE;
import static com.evsavex.item.ModRunes.QUANTUM_RUNE;
import static com.evsavex.item.ModTomes.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class TomesTest {
    /** Uses the tome from the main hand with runes in slots 5 and 9; one rune of slot 5 goes, the cooldown starts. */
    static void cast(StandInLauncher h, class_1792 tome, class_1792 rune) {
        class_1661 inv = h.player.method_31548();
        inv.method_5447(0, new class_1799(tome));
        inv.method_5447(5, new class_1799(rune, 3));
        inv.method_5447(9, new class_1799(rune, 3));
        assertTrue(h.player.useItem(class_1268.field_5808).method_5467().method_23665());
        // The lower slot is drawn from first: slot 5 drops to 2 while slot 9 keeps 3.
        assertEquals(List.of(2, 3), List.of(inv.method_5438(5).method_7947(), inv.method_5438(9).method_7947()));
        assertTrue(h.player.method_7357().method_7904(tome));
    }

    static class_1642 zombie(StandInLauncher h, double dz) {
        class_1642 z = class_1299.field_6051.method_5883(h.player.method_37908());
        z.method_5814(0.5, 64, 0.5 + dz);
        h.player.method_37908().method_8649(z);
        return z;
    }

    static void effect(class_1309 e, class_1291 type, int amplifier, int ticks) {
        class_1293 in = e.method_6112(type);
        assertEquals(List.of(amplifier, ticks), List.of(in.method_5578(), in.method_5584()), type.toString());
    }

    static float lost(class_1309 e) { return e.method_6063() - e.method_6032(); }

    @Test
    void hackersNotebookHitsAndMarksTheNearestLivingEntity() {
        StandInLauncher h = StandInLauncher.start();
        // Zombies at 5 and 9. Only the nearest loses 4 and gains field_5912 for 100 ticks.
        class_1642 near = zombie(h, 5), far = zombie(h, 9);
        cast(h, HACKERS_NOTEBOOK, PACKET_RUNE);
        assertEquals(4f, lost(near));
        effect(near, class_1294.field_5912, 0, 100);
        assertEquals(0f, lost(far));
        assertFalse(far.method_6059(class_1294.field_5912));
    }

    @Test
    void codexOfUptimeGivesResistanceAndFireResistance() {
        StandInLauncher h = StandInLauncher.start();
        cast(h, CODEX_OF_UPTIME, PACKET_RUNE);
        effect(h.player, class_1294.field_5907, 1, 100);
        effect(h.player, class_1294.field_5918, 0, 100);
    }

    @Test
    void tomeOfThePipelineHitsTheMobsWithinSix() {
        StandInLauncher h = StandInLauncher.start();
        class_1642 near = zombie(h, 5), far = zombie(h, 12);
        // The ally player at distance 2 is inside radius 6 yet loses nothing. The zombie at 12 is
        // outside and is untouched as well.
        class_3222 ally = h.server.addPlayer("Ally", h.server.method_30002(), 0.5, 64, 2.5);
        cast(h, TOME_OF_THE_PIPELINE, PROTOCOL_RUNE);
        assertEquals(List.of(3f, 0f, 0f), List.of(lost(near), lost(far), lost(ally)));
    }

    @Test
    void theSreCodexGivesRegenerationAndAbsorption() {
        StandInLauncher h = StandInLauncher.start();
        cast(h, THE_SRE_CODEX, PROTOCOL_RUNE);
        effect(h.player, class_1294.field_5924, 2, 160);
        effect(h.player, class_1294.field_5898, 1, 160);
    }

    @Test
    void tomeOfTheCloudCaptainBuffsThePlayersWithinTen() {
        StandInLauncher h = StandInLauncher.start();
        // The ally at distance 8 falls inside radius 10 and the player at 15 does not. The message
        // counts 2, the caster included.
        class_3222 ally = h.server.addPlayer("Ally", h.server.method_30002(), 0.5, 64, 8.5);
        class_3222 away = h.server.addPlayer("Away", h.server.method_30002(), 0.5, 64, 15.5);
        cast(h, TOME_OF_THE_CLOUD_CAPTAIN, PROTOCOL_RUNE);
        for (class_1657 p : List.of(h.player, ally)) {
            effect(p, class_1294.field_5910, 0, 200);
            effect(p, class_1294.field_5904, 0, 200);
        }
        assertTrue(away.method_6026().isEmpty());
        assertEquals("§9⚔ Load Balanced! 2 allies buffed.", h.player.messages.get(0));
    }

    @Test
    void devOpsManifestoGivesSpeedHasteAndJump() {
        StandInLauncher h = StandInLauncher.start();
        cast(h, DEVOPS_MANIFESTO, PROTOCOL_RUNE);
        effect(h.player, class_1294.field_5904, 2, 200);
        effect(h.player, class_1294.field_5917, 1, 200);
        effect(h.player, class_1294.field_5913, 1, 200);
    }

    @Test
    void theServerlessBibleHitsTheMobsWithinEight() {
        StandInLauncher h = StandInLauncher.start();
        // Zombies at 7 and 11 against radius 8. Only the near one loses 15.
        class_1642 near = zombie(h, 7), far = zombie(h, 11);
        cast(h, THE_SERVERLESS_BIBLE, QUANTUM_RUNE);
        assertEquals(List.of(15f, 0f), List.of(lost(near), lost(far)));
    }

    @Test
    void grimoireOfTheArchitectLandsOnTheBlockHitOrAtTheRaysEnd() {
        StandInLauncher h = StandInLauncher.start();
        // The ray from the player hits stone at (0, 65, 10), and the player lands on top of it at
        // (0.5, 66, 10.5).
        h.player.method_37908().method_8501(new class_2338(0, 65, 10), class_2246.field_10340.method_9564());
        cast(h, GRIMOIRE_OF_THE_ARCHITECT, QUANTUM_RUNE);
        assertEquals("(0.5, 66.0, 10.5)", h.player.method_19538().toString());

        h = StandInLauncher.start();
        // With nothing to hit, the player ends 20 blocks along z at eye height, at (0.5, eyes,
        // 20.5).
        double eyes = h.player.method_33571().field_1351;
        cast(h, GRIMOIRE_OF_THE_ARCHITECT, QUANTUM_RUNE);
        assertEquals(new class_243(0.5, eyes, 20.5).toString(), h.player.method_19538().toString());
    }

    @Test
    void grimoireOfZeroDowntimeHealsFullyAndProtects() {
        StandInLauncher h = StandInLauncher.start();
        // Health is set to 3 so that lost() reading 0 proves a full heal.
        h.player.method_6033(3);
        cast(h, GRIMOIRE_OF_ZERO_DOWNTIME, QUANTUM_RUNE);
        assertEquals(0f, lost(h.player));
        effect(h.player, class_1294.field_5907, 3, 200);
        effect(h.player, class_1294.field_5924, 3, 200);
        effect(h.player, class_1294.field_5898, 3, 200);
        effect(h.player, class_1294.field_5912, 0, 200);
    }

    @Test
    void empoweredTomesTakeTheirTiersRuneAndShowTwoMorePower() {
        class_1792[] tomes = {EMPOWERED_HACKERS_NOTEBOOK, EMPOWERED_CODEX_OF_UPTIME, EMPOWERED_TOME_OF_THE_PIPELINE,
                EMPOWERED_THE_SRE_CODEX, EMPOWERED_TOME_OF_THE_CLOUD_CAPTAIN, EMPOWERED_DEVOPS_MANIFESTO,
                EMPOWERED_THE_SERVERLESS_BIBLE, EMPOWERED_GRIMOIRE_OF_THE_ARCHITECT, EMPOWERED_GRIMOIRE_OF_ZERO_DOWNTIME};
        for (int i = 0; i < 9; i++) {
            StandInLauncher h = StandInLauncher.start();
            // The first two tomes take packet runes, the next four protocol runes and the last
            // three quantum runes, and they show spell power of 4, 6 and 9 respectively.
            class_1792 tome = tomes[i], rune = i < 2 ? PACKET_RUNE : i < 6 ? PROTOCOL_RUNE : QUANTUM_RUNE;
            cast(h, tome, rune);
            assertEquals(List.of("§5✦ Empowered cast!"), h.player.messages);
            String power = new class_1799(tome).method_7950(h.player, class_1836.field_41070).get(3).getString();
            assertEquals("§9✦ Spell Power: +" + (i < 2 ? 4 : i < 6 ? 6 : 9), power);
        }
    }

    @Test
    void withoutItsRuneATomeRefusesAndCastsNothing() {
        StandInLauncher h = StandInLauncher.start();
        class_1642 target = zombie(h, 3);
        class_1661 inv = h.player.method_31548();
        inv.method_5447(0, new class_1799(HACKERS_NOTEBOOK));
        // Only a rune of another tier is present. The use fails with a single message, keeps both
        // runes, deals no damage and sets no cooldown.
        inv.method_5447(4, new class_1799(PROTOCOL_RUNE, 2));
        assertFalse(h.player.useItem(class_1268.field_5808).method_5467().method_23665());
        assertEquals(List.of("§c✗ No Packet Rune in inventory!"), h.player.messages);
        assertEquals(2, inv.method_5438(4).method_7947());
        assertEquals(0f, lost(target));
        assertFalse(h.player.method_7357().method_7904(HACKERS_NOTEBOOK));
    }

    @Test
    void tooltipShowsTierSpellPowerRuneAndCooldown() {
        StandInLauncher h = StandInLauncher.start();
        // skip(1) drops the name line, leaving the five lines the test compares.
        List<String> lines = new class_1799(TOME_OF_THE_PIPELINE).method_7950(h.player, class_1836.field_41070)
                .stream().skip(1).map(class_2561::getString).toList();
        assertEquals(List.of("§e§lTier II §r§6⚡ Auto Scale", "§73 dmg to all enemies in radius 6",
                "§9✦ Spell Power: +4", "§8Consumes: Protocol Rune", "§8Cooldown: 30s"), lines);
    }

    @Test
    void aRegisteredSpellPowerAttributeGetsTheTomesPowerFromTheMainHandOnly() {
        StandInLauncher h = StandInLauncher.start();
        // Registers "spell_power:arcane" at runtime. With the notebook in slot 0, method_26825
        // reads 2, and with the empowered cloud captain tome it reads 6.
        class_1320 arcane = class_2378.method_10230(class_7923.field_41190,
                class_2960.method_43902("spell_power", "arcane"), new class_1320("attribute.name.spell_power.arcane", 0));
        h.player.method_31548().method_5447(0, new class_1799(HACKERS_NOTEBOOK));
        assertEquals(2.0, h.player.method_26825(arcane));
        h.player.method_31548().method_5447(0, new class_1799(EMPOWERED_TOME_OF_THE_CLOUD_CAPTAIN));
        assertEquals(6.0, h.player.method_26825(arcane));
        // After the empowered tome moves to field_5810 and the grimoire takes slot 0, the value
        // drops to 0. The off-hand tome adds nothing, and the grimoire's method_7844 for
        // field_6173 is empty.
        h.player.method_6122(class_1268.field_5810, h.player.method_6047());
        h.player.method_31548().method_5447(0, new class_1799(GRIMOIRE_OF_THE_ARCHITECT));
        assertEquals(0.0, h.player.method_26825(arcane));
        assertTrue(GRIMOIRE_OF_THE_ARCHITECT.method_7844(class_1304.field_6173).isEmpty());
    }
}
