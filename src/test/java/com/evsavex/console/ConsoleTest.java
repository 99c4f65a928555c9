/*
 * Exercises the cloud console blocks from placement to combat. Each test places a console on
 * stone, opens its screen with a stack shift-clicked in, presses screen buttons, and reads back
 * either the sword's console stats or the text in a rendered frame. The helpers share one started
 * host, and they depend on call order: place must run before openWith, and openWith must run
 * before press and texts. The tests check three things: creative consoles edit freely, powered
 * tiers refuse edits until a generator feeds them and then clamp each stat to a tier range, and
 * stored stats show up as extra damage, a cooldown floor and tooltip lines.
 */
package com.evsavex.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.evsavex.block.CloudConsoleBlockEntity;
import com.evsavex.block.ConsoleStats;
import com.evsavex.block.ConsoleTier;
import com.evsavex.block.ModBlocks;
import com.evsavex.client.CloudConsoleScreen;
import com.evsavex.item.ModItems;
import com.evsavex.item.ModMaterials;

import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

class ConsoleTest {
    /** Puts a stone at (x, 63, z) and places the item's block on it from the main hand. */
    static class_2338 place(StandInLauncher host, class_1792 item, int x, int z) {
        // With the ground at y 63, the placed block lands at y 64, which is the position this
        // helper returns.
        class_2338 ground = new class_2338(x, 63, z);
        host.player.method_37908().method_8652(ground, class_2246.field_10340.method_9564(), 3);
        host.player.method_5673(class_1304.field_6173, new class_1799(item));
        // The held item is used against the stone, so its block goes on top of it.
        host.player.useItemOnBlock(class_1268.field_5808, ground, class_2350.field_11036);
        // Callers use this position as the console's own block position for later uses and
        // block-entity reads.
        return ground.method_10069(0, 1, 0);
    }

    /** Uses the block with the stack in the main hand, then shift-clicks that stack (hotbar slot 0 = handler slot 28) in. */
    static CloudConsoleScreen openWith(StandInLauncher host, class_2338 pos, class_1799 stack) {
        // The stack must be in hand before the use, because the same hand slot is what gets
        // shift-clicked into the console.
        host.player.method_5673(class_1304.field_6173, stack);
        host.player.useItemOnBlock(class_1268.field_5808, pos, class_2350.field_11036);
        host.player.field_7512.method_7601(host.player, 28);
        // Syncing after the shift-click lets the client screen pick up the server handler's new
        // state; the cast fails if the use opened anything but a console screen.
        host.client.syncScreen();
        return (CloudConsoleScreen) host.client.field_1755;
    }

    /**
     * Indexes into the screen's children in their order, and each press applies one step, so times
     * is a step count; with 0 nothing happens.
     */
    static void press(CloudConsoleScreen screen, int button, int times) {
        for (int i = 0; i < times; i++) screen.children.get(button).press();
    }

    static List<String> texts(StandInLauncher host) {
        // Only draws that carry text are kept, and they come from one fresh frame, so the mouse
        // position set beforehand decides which tooltip text appears.
        return host.client.renderFrame().draws.stream().filter(d -> d.text() != null).map(class_332.Draw::text).toList();
    }

    static class_1799 sword(StandInLauncher host, class_2338 pos) {
        // Slot 0 of the console's block entity is the sword slot; it reads empty when nothing was
        // inserted.
        return ((CloudConsoleBlockEntity) host.player.method_37908().method_8321(pos)).method_5438(0);
    }

    @Test
    void consoleButtonsEditTheSwordAndTheScreenShowsIt() {
        StandInLauncher host = StandInLauncher.start();
        class_2338 pos = place(host, ModBlocks.CLOUD_CONSOLE_ITEM, 0, 3);
        CloudConsoleScreen screen = openWith(host, pos, new class_1799(ModItems.SWORD_OF_LAMBDA));
        // Button 0 raises damage by one per press, button 3 lowers speed by one and button 4
        // lowers cooldown by one, which yields the asserted (2, -1, -1).
        press(screen, 0, 2);
        press(screen, 3, 1);
        press(screen, 4, 1);

        class_1799 sword = sword(host, pos);
        assertEquals(List.of(2, -1, -1), List.of(ConsoleStats.getDamage(sword), ConsoleStats.getSpeed(sword), ConsoleStats.getCooldown(sword)));
        // The energy bar sits at (8, 59) in the 176x166 panel centred in the 480x270 window.
        host.client.mouseX = 152 + 9;
        // 152 = (480 - 176) / 2 and 52 = (270 - 166) / 2, so adding (9, 60) puts the cursor one
        // pixel inside the bar's corner at (8, 59).
        host.client.mouseY = 52 + 60;
        List<String> shown = texts(host);
        // Stats are drawn with an explicit sign, and cooldown gets an "s" suffix.
        assertTrue(shown.containsAll(List.of("DMG", "+2", "SPD", "-1", "CD", "-1s", "§a⚡ ∞")), shown.toString());
        assertTrue(shown.contains("§b⚡ Creative Mode\n§7Energy: ∞ (unlimited)"), shown.toString());
    }

    @Test
    void poweredTiersNeedEnergyAndEveryTierClampsTheStats() {
        StandInLauncher host = StandInLauncher.start();
        // Low, medium and high consoles around the generator's spot at (0, 64, 3); the creative one apart.
        class_2338[] consoles = {place(host, ModBlocks.CLOUD_CONSOLE_LOW_ITEM, -1, 3),
                place(host, ModBlocks.CLOUD_CONSOLE_MEDIUM_ITEM, 1, 3),
                place(host, ModBlocks.CLOUD_CONSOLE_HIGH_ITEM, 0, 4), place(host, ModBlocks.CLOUD_CONSOLE_ITEM, 3, 3)};
        // Indexed in step with consoles and ranges, so index t names one console, its tier and its
        // limits.
        ConsoleTier[] tiers = {ConsoleTier.LOW, ConsoleTier.MEDIUM, ConsoleTier.HIGH, ConsoleTier.CREATIVE};
        // Each row lists damage max, damage min, speed max, speed min, cooldown max and cooldown
        // min for the matching tier.
        int[][] ranges = {{5, -3, 1, -2, 0, -2}, {10, -3, 2, -2, 0, -4}, {15, -3, 3, -2, 0, -5}, {10, -3, 3, -2, 0, -5}};

        // An empty slot refuses the buttons; non-swords stay out of the slot.
        CloudConsoleScreen screen = openWith(host, consoles[0], new class_1799(class_1802.field_8713));
        // The non-sword never enters the slot, so this press finds it empty and changes nothing.
        press(screen, 0, 1);
        assertTrue(sword(host, consoles[0]).method_7960());
        // No generator has been placed yet, so the low console reports no energy.
        assertTrue(texts(host).containsAll(List.of("Insert", "Sword", "§c⚠ No Energy")));
        // Only the three powered tiers are checked here; each must leave the sword without any tag
        // even after every button is pressed once.
        for (int t = 0; t < 3; t++) {
            assertEquals(tiers[t], ((CloudConsoleBlockEntity) host.player.method_37908().method_8321(consoles[t])).getTier());
            screen = openWith(host, consoles[t], new class_1799(ModItems.SWORD_OF_LAMBDA));
            for (int b = 0; b < 6; b++) press(screen, b, 1);
            assertEquals(null, sword(host, consoles[t]).method_7969(), tiers[t] + " without energy");
        }

        // The generator sits directly beside the low (-1, 64, 3), medium (1, 64, 3) and high (0,
        // 64, 4) consoles, while the creative one at (3, 64, 3) is not touching it.
        class_2338 generator = place(host, ModBlocks.CLOUD_GENERATOR_ITEM, 0, 3);
        // A cloud shard is shift-clicked into the generator through the same hotbar-to-handler
        // slot 28 as a fuel.
        host.player.method_5673(class_1304.field_6173, new class_1799(ModMaterials.CLOUD_SHARD));
        host.player.useItemOnBlock(class_1268.field_5808, generator, class_2350.field_11036);
        host.player.field_7512.method_7601(host.player, 28);
        // Forty ticks give the generator time to push energy into its neighbours before any
        // presses.
        host.tick(40);
        for (int t = 0; t < 4; t++) {
            screen = openWith(host, consoles[t], new class_1799(ModItems.SWORD_OF_LAMBDA));
            int[] got = new int[6];
            for (int b = 0; b < 6; b++) {
                // Twenty presses run past every range in the table, so each read value is the
                // clamp limit.
                press(screen, b, 20);
                class_1799 sword = sword(host, consoles[t]);
                // Buttons 0 and 1 drive damage, buttons 2 and 3 drive speed, and buttons 4 and 5
                // drive cooldown.
                got[b] = b < 2 ? ConsoleStats.getDamage(sword) : b < 4 ? ConsoleStats.getSpeed(sword) : ConsoleStats.getCooldown(sword);
            }
            // The last two are swapped because button 4 pushes cooldown down to its min and button
            // 5 pushes it up to its max; for LOW that gives [5, -3, 1, -2, -2, 0].
            assertEquals(List.of(ranges[t][0], ranges[t][1], ranges[t][2], ranges[t][3], ranges[t][5], ranges[t][4]),
                    java.util.Arrays.stream(got).boxed().toList(), tiers[t].name());
        }
        host.client.mouseX = 152 + 9;
        host.client.mouseY = 52 + 60;
        // Opening with an empty stack moves nothing in, so the frame shows only the powered
        // console's energy tooltip, which must read a nonzero amount out of 2000.
        screen = openWith(host, consoles[0], class_1799.field_8037);
        assertTrue(texts(host).stream().anyMatch(s -> s.matches("§b⚡ Energy\n§7[1-9]\\d* / 2000 MB")));
    }

    @Test
    void consoleStatsLandAsBonusHitsCooldownsAndTooltipLines() {
        StandInLauncher host = StandInLauncher.start();
        for (class_1792 item : List.of(ModItems.SWORD_OF_LAMBDA, ModItems.SWORD_OF_IAM, ModItems.SWORD_OF_CLOUDWATCH)) {
            float[] lost = new float[2];
            for (int bonus = 0; bonus < 2; bonus++) {
                class_1799 sword = new class_1799(item);
                // The first pass gives 0 extra damage and the second gives 3, so the difference in
                // health lost isolates the bonus.
                sword.method_7948().method_10569("console_damage", 3 * bonus);
                // -100 lies far below any tier's cooldown range; the checks below show the item
                // still cools down for exactly 20 ticks.
                sword.method_7948().method_10569("console_cooldown", -100);
                host.player.method_5673(class_1304.field_6173, sword);
                // A fresh zombie is spawned for each pass, so each one starts undamaged and lost[]
                // holds only this hit's effect.
                class_1642 zombie = class_1299.field_6051.method_5883(host.player.method_37908());
                zombie.method_5814(0.5, 64, 2.5);
                host.player.method_37908().method_8649(zombie);
                host.player.method_7324(zombie);
                lost[bonus] = zombie.method_6063() - zombie.method_6032();
            }
            assertEquals(3f, lost[1] - lost[0], 1e-4, item.toString());

            // The use happens after both passes, so the second sword, with its -100 cooldown tag,
            // is the one in hand.
            host.player.useItem(class_1268.field_5808);
            host.tick(19);
            assertTrue(host.player.method_7357().method_7904(item), item + " cools down at least 20 ticks");
            host.tick(1);
            assertFalse(host.player.method_7357().method_7904(item), item + " cools down no more than 20 ticks");
        }
        class_1799 sword = new class_1799(ModItems.SWORD_OF_LAMBDA);
        // A sword with no console tags shows no modifiers section.
        assertFalse(sword.method_7950(host.player, class_1836.field_41070).stream().anyMatch(t -> t.getString().contains("Console Modifiers")));
        sword.method_7948().method_10569("console_damage", 3);
        sword.method_7948().method_10569("console_cooldown", -2);
        List<String> lines = sword.method_7950(host.player, class_1836.field_41070).stream().map(t -> t.getString()).toList();
        // Damage is listed with a sign, and cooldown is listed in seconds with a sign.
        assertTrue(lines.containsAll(List.of("Cooldown: 13s", "§8── Console Modifiers ──", "  ⚔ DMG: +3", "  ⏱ CD: -2s")), lines.toString());
    }
}
