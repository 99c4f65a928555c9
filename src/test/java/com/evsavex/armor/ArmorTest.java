/*
 * Tests the four armor sets by equipping pieces on players in a started game and ticking it. It
 * checks each piece's durability and a material's repair ingredient, the effects a full set
 * refreshes every twenty ticks, each set's dodge chance, and that a mixed or incomplete set gets
 * neither effects nor dodges. Helpers equip pieces, add players to a chosen world, and turn
 * effects into comparable strings.
 */
package com.evsavex.armor;

import static com.evsavex.item.armor.ModArmors.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import com.evsavex.item.ModIngots;
import com.evsavex.item.armor.CloudArmorMaterial;

import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ArmorTest {
    static final List<class_1792> DATAFLOW = List.of(DATAFLOW_HELMET, DATAFLOW_CHESTPLATE, DATAFLOW_LEGGINGS, DATAFLOW_BOOTS);
    static final List<class_1792> NETHERLINK = List.of(NETHERLINK_HELMET, NETHERLINK_CHESTPLATE, NETHERLINK_LEGGINGS, NETHERLINK_BOOTS);
    static final List<class_1792> QUANTUM = List.of(QUANTUM_HELMET, QUANTUM_CHESTPLATE, QUANTUM_LEGGINGS, QUANTUM_BOOTS);
    static final List<class_1792> CLOUDSTEEL = List.of(CLOUDSTEEL_HELMET, CLOUDSTEEL_CHESTPLATE, CLOUDSTEEL_LEGGINGS, CLOUDSTEEL_BOOTS);

    /** Puts each piece into its own equipment slot. */
    static class_1657 wear(class_1657 p, List<class_1792> pieces) {
        // The cast means every piece must be an armor item; its own slot type picks where it goes,
        // so a later piece for the same slot replaces an earlier one.
        for (class_1792 piece : pieces) p.method_5673(((class_1738) piece).method_7685(), new class_1799(piece));
        return p;
    }

    static class_3222 join(StandInLauncher h, String name, class_5321<class_1937> world) {
        // Each joined player stands at x 0.5, y 64, z 0.5 in the given world.
        return h.server.addPlayer(name, h.server.method_3847(world), 0.5, 64, 0.5);
    }

    /** Each effect as "id amplifier ticks", marked " loud" unless ambient and without particles. */
    static List<String> effects(class_1309 e) {
        // E.g. a speed effect with amplifier 0 and 30 ticks left that is ambient and shows no
        // particles gives "speed 0 30"; if either condition fails, " loud" is appended.
        return e.method_6026().stream().map(i -> class_7923.field_41174.method_10221(i.method_5579()).method_12832()
                + " " + i.method_5578() + " " + i.method_5584() + (i.method_5591() && !i.method_5581() ? "" : " loud")).toList();
    }

    @Test
    void eachPieceTakesItsMaterialsValuesForItsSlot() {
        StandInLauncher.start();
        // Max damage of three pieces from two materials, pinning values per slot and per material.
        assertEquals(List.of(400, 325, 495), List.of(new class_1799(DATAFLOW_CHESTPLATE).method_7936(),
                new class_1799(DATAFLOW_BOOTS).method_7936(), new class_1799(CLOUDSTEEL_HELMET).method_7936()));
        class_1856 repair = CloudArmorMaterial.NETHERLINK.method_7695();
        assertTrue(repair.test(new class_1799(ModIngots.NETHERLINK_INGOT)));
        // Netherlink's repair ingredient accepts its own ingot and rejects another set's ingot.
        assertFalse(repair.test(new class_1799(ModIngots.DATAFLOW_INGOT)));
    }

    @Test
    void aFullSetGivesItsEffectsEveryTwentyTicksWhileWorn() {
        StandInLauncher h = StandInLauncher.start();
        class_1657 dataflow = wear(h.player, DATAFLOW);
        class_1657 netherlink = wear(join(h, "N", class_1937.field_25179), NETHERLINK);
        // The same Netherlink set in the Nether also gains strength, so the dimension changes the
        // bonus; the overworld wearer is the control.
        class_1657 nether = wear(join(h, "Nether", class_1937.field_25180), NETHERLINK);
        class_1657 quantum = wear(join(h, "Q", class_1937.field_25179), QUANTUM);
        class_1657 cloudsteel = wear(join(h, "C", class_1937.field_25179), CLOUDSTEEL);
        // After 19 ticks nothing has applied; the 20th tick is the first grant.
        h.tick(19);
        assertTrue(dataflow.method_6026().isEmpty());
        h.tick(1);
        // Every grant lasts 30 ticks, longer than the 20-tick period, so effects never lapse while
        // the set stays complete.
        assertEquals(List.of("speed 0 30", "haste 0 30"), effects(dataflow));
        assertEquals(List.of("fire_resistance 0 30"), effects(netherlink));
        assertEquals(List.of("fire_resistance 0 30", "strength 0 30"), effects(nether));
        assertEquals(List.of("resistance 0 30"), effects(quantum));
        assertEquals(List.of("slow_falling 0 30", "jump_boost 1 30"), effects(cloudsteel));
        h.tick(25);
        // 45 ticks in: the grant at tick 40 reset the duration to 30, and five ticks later 25
        // remain.
        assertEquals(List.of("speed 0 25", "haste 0 25"), effects(dataflow));
        // Removing the boots breaks the set, so no further grant comes and the 25 ticks left run
        // out.
        dataflow.method_5673(class_1304.field_6166, class_1799.field_8037);
        h.tick(25);
        assertTrue(dataflow.method_6026().isEmpty());
    }

    @Test
    void quantumDodgeCancelsAHitAtItsSetsChance() {
        // Dodge chance for each set, in the same order as the sets list below.
        float[] chances = {0.10f, 0.13f, 0.15f, 0.20f};
        List<List<class_1792>> sets = List.of(DATAFLOW, NETHERLINK, QUANTUM, CLOUDSTEEL);
        for (int s = 0; s < 4; s++) {
            StandInLauncher h = StandInLauncher.start();
            class_3218 world = h.server.method_30002();
            wear(h.player, sets.get(s));
            world.sounds.clear();
            // The world's random and a java.util.Random get the same seed, so the test passes only
            // if each hit draws one float from the world's random and dodges when it is below the
            // chance.
            long seed = 7919L * (s + 3);
            world.field_9229.random().setSeed(seed);
            Random roll = new Random(seed);
            int dodged = 0, expected = 0;
            for (int i = 0; i < 200; i++) {
                h.tick(10); // past the hurt cooldown of the hit before
                // A false return means the hit was cancelled, which is counted as a dodge.
                if (!h.player.method_5643(world.method_48963().method_48831(), 0.05f)) dodged++;
                if (roll.nextFloat() < chances[s]) expected++;
            }
            assertEquals(expected, dodged);
            // Health starts at 20 and only landed hits cost 0.05; e.g. 20 dodges leave 20 - 0.05 *
            // 180 = 11.
            assertEquals(20f - 0.05f * (200 - dodged), h.player.method_6032(), 1e-3);
            // One chat line per dodge, with the chance rounded to whole percent; e.g. 0.13f gives
            // 13.
            assertEquals(Collections.nCopies(dodged, "§d⟡ Dodge! (" + Math.round(chances[s] * 100) + "%)"), h.player.messages);
            // Sounds were cleared before the loop, so only this run's teleport sounds are counted:
            // one per dodge, as with the particles below.
            assertEquals(dodged, world.sounds.stream().filter(x -> x.startsWith("minecraft:entity.enderman.teleport ")).count());
            assertEquals(dodged, world.particles.stream().filter(x -> x.startsWith("minecraft:reverse_portal ")).count());
        }
    }

    @Test
    void aMixedOrIncompleteSetGetsNoBonusAndNoDodge() {
        StandInLauncher h = StandInLauncher.start();
        // Cloudsteel with the boots replaced by Quantum boots: four pieces, but not all from one
        // set.
        class_1657 mixed = wear(wear(h.player, CLOUDSTEEL), List.of(QUANTUM_BOOTS));
        // subList(0, 3) leaves the boots off.
        class_1657 incomplete = wear(join(h, "I", class_1937.field_25179), CLOUDSTEEL.subList(0, 3));
        // 40 ticks pass two grant points, so any set bonus would have shown by now.
        h.tick(40);
        for (class_1657 p : List.of(mixed, incomplete)) {
            assertTrue(p.method_6026().isEmpty());
            for (int i = 0; i < 100; i++) {
                h.tick(10);
                // Every hit must land: true means the damage was applied, so no dodge happened.
                assertTrue(p.method_5643(p.method_48923().method_48831(), 0.01f));
            }
            // No dodge message was sent either.
            assertTrue(p.messages.isEmpty());
        }
    }
}
