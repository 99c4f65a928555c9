/*
 * Checks the use effects and tooltips of the mod's consumable and utility items. A test holds an
 * item in the main hand of a started host's player, uses it, and asserts on effects, experience
 * levels, inventory counts, position, messages or tooltip lines. The helper hold returns the very
 * stack placed in hand, so changes made by a use can be read from that reference. The helper
 * tooltip skips the first line, so index 0 is the item's first own line. Consumables are expected
 * to leave the hand empty, while the serverless function (until it teleports) and the guide are
 * expected to stay.
 */
package com.evsavex.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import vazkii.patchouli.api.PatchouliAPI;

class ItemsTest {
    private static final class_1268 MAIN = class_1268.field_5808;

    private static class_1799 hold(class_1657 player, class_1935 item) {
        // A count of one makes "used up" checks meaningful: a single consumed use must leave the
        // hand empty.
        class_1799 stack = new class_1799(item, 1);
        player.method_6122(MAIN, stack);
        return stack;
    }

    private static List<String> tooltip(class_1799 stack, class_1657 player) {
        // Skipping one line shifts every index down by one relative to the full tooltip.
        return stack.method_7950(player, class_1836.field_41070).stream().skip(1).map(class_2561::getString).toList();
    }

    @Test
    void cloudEdgePearlGivesResistanceVWithCooldownAndBreaksOnItsFifthUse() {
        StandInLauncher host = StandInLauncher.start();
        class_3222 player = host.player;
        class_1799 pearl = hold(player, ModMaterialsT3.CLOUD_EDGE_PEARL);
        // The same pearl object is read again after use to show the count dropping.
        assertEquals("Uses: 5/5", tooltip(pearl, player).get(2));
        player.useItem(MAIN);
        class_1293 resistance = player.method_6112(class_1294.field_5907);
        // Effect amplifiers start at 0, so 4 is level V; the effect lasts 200 ticks.
        assertEquals(4, resistance.method_5578());
        assertEquals(200, resistance.method_5584());
        assertTrue(player.method_7357().method_7904(ModMaterialsT3.CLOUD_EDGE_PEARL));
        assertEquals("Uses: 4/5", tooltip(pearl, player).get(2));
        // Each further use first waits out 200 ticks so the cooldown is over; the stack must still
        // exist before the fifth use and be gone after it.
        for (int use = 2; use <= 5; use++) {
            host.tick(200);
            assertFalse(pearl.method_7960());
            player.useItem(MAIN);
        }
        assertTrue(player.method_6047().method_7960());
    }

    @Test
    void trainingDatasetGivesThirtyLevelsAndIsUsedUp() {
        StandInLauncher host = StandInLauncher.start();
        // Starting from 5 levels makes the asserted 35 prove 30 were added rather than set.
        host.player.field_7520 = 5;
        hold(host.player, ModMasterItems.TRAINING_DATASET);
        host.player.useItem(MAIN);
        assertEquals(35, host.player.field_7520);
        assertTrue(host.player.method_6047().method_7960());
    }

    @Test
    void dataPipelineDoublesEachDustStackUpToItsLimitAndIsUsedUpWithOrWithoutDust() {
        StandInLauncher host = StandInLauncher.start();
        var inv = host.player.method_31548();
        // Slot 1: 20 dust doubles to 40; slot 2: 40 would double to 80, but it stops at the 64
        // limit; slot 3 is already full at 64; slot 4 holds a non-dust item, so its 20 stays.
        inv.method_5447(1, new class_1799(ModDusts.CLOUD_DUST, 20));
        inv.method_5447(2, new class_1799(ModDusts.QUANTUM_CLOUD_DUST, 40));
        inv.method_5447(3, new class_1799(ModDusts.IRON_DUST, 64));
        inv.method_5447(4, new class_1799(class_1802.field_8713, 20));
        hold(host.player, ModMasterItems.DATA_PIPELINE);
        host.player.useItem(MAIN);
        assertEquals(List.of(40, 64, 64, 20), List.of(inv.method_5438(1).method_7947(), inv.method_5438(2).method_7947(),
                inv.method_5438(3).method_7947(), inv.method_5438(4).method_7947()));
        assertTrue(host.player.method_6047().method_7960());

        // With the inventory emptied, the pipeline has no dust to double but must still be
        // consumed.
        inv.method_5448();
        hold(host.player, ModMasterItems.DATA_PIPELINE);
        host.player.useItem(MAIN);
        assertTrue(host.player.method_6047().method_7960());
    }

    @Test
    void infiniteBandwidthTokenGivesHasteIIIAndSpeedIIForFiveMinutes() {
        StandInLauncher host = StandInLauncher.start();
        hold(host.player, ModMasterItems.INFINITE_BANDWIDTH_TOKEN);
        host.player.useItem(MAIN);
        class_1293 haste = host.player.method_6112(class_1294.field_5917);
        class_1293 speed = host.player.method_6112(class_1294.field_5904);
        // Amplifier 2 is Haste III and amplifier 1 is Speed II, and 6000 ticks is five minutes at
        // 20 ticks a second.
        assertEquals(List.of(2, 6000, 1, 6000),
                List.of(haste.method_5578(), haste.method_5584(), speed.method_5578(), speed.method_5584()));
        assertTrue(host.player.method_6047().method_7960());
    }

    @Test
    void serverlessFunctionIsKeptWithoutADeathAndTeleportsToTheLastDeath() {
        StandInLauncher host = StandInLauncher.start();
        class_3222 player = host.player;
        class_1799 function = hold(player, ModMasterItems.SERVERLESS_FUNCTION);
        player.useItem(MAIN);
        // With no recorded death, the use keeps the stack and only sends the message that no death
        // location exists.
        assertEquals(1, function.method_7947());
        assertTrue(player.messages.get(player.messages.size() - 1).contains("No death location found"));

        class_3218 overworld = host.server.method_30002(), nether = host.server.method_3847(class_1937.field_25180);
        // The player is killed in the nether at (10.2, 70, -4.7), then brought back to the
        // overworld before using the function.
        player.method_14251(nether, 10.2, 70, -4.7, 0, 0);
        player.method_5643(player.method_48923().method_48831(), 1000f);
        player.method_6033(20f);
        player.method_14251(overworld, 0.5, 64, 0.5, 0, 0);
        player.useItem(MAIN);
        assertSame(nether, player.method_37908());
        // The teleport lands on the centre of the death block: floor(10.2) + 0.5 = 10.5 and
        // floor(-4.7) + 0.5 = -4.5.
        assertEquals(List.of(10.5, 70.0, -4.5), List.of(player.method_23317(), player.method_23318(), player.method_23321()));
        assertTrue(player.method_6047().method_7960());
    }

    @Test
    void passiveMasterItemsKeepTheirTooltips() {
        StandInLauncher host = StandInLauncher.start();
        // Index 2 here, but index 1 for the processor: the two items have a different number of
        // lines before the checked one.
        assertEquals("Works like Totem of Undying",
                tooltip(new class_1799(ModMasterItems.ZERO_DOWNTIME_SHIELD), host.player).get(2));
        assertEquals("2x processing speed", tooltip(new class_1799(ModMasterItems.OVERCLOCKED_PROCESSOR), host.player).get(1));
    }

    @Test
    void describedItemsAndBlocksShowTheShiftHintOrTheLongLineWhileShiftIsHeld() {
        StandInLauncher host = StandInLauncher.start();
        int described = 0;
        // Only DescribedItem and DescribedBlockItem instances are checked; every other item in the
        // iteration is skipped.
        for (class_1792 item : class_7923.field_41178) {
            if (!(item instanceof DescribedItem || item instanceof DescribedBlockItem)) continue;
            described++;
            class_1799 stack = new class_1799(item);
            // shiftDown is static, so it is set explicitly for each read and restored to false, so
            // it cannot leak into later tooltips or tests.
            class_437.shiftDown = false;
            List<String> plain = tooltip(stack, host.player);
            class_437.shiftDown = true;
            List<String> shifted = tooltip(stack, host.player);
            class_437.shiftDown = false;
            // Without Shift, exactly two lines follow the first line: a short description and the
            // hint.
            assertEquals(2, plain.size(), item.toString());
            assertEquals("Hold §eShift§7 for details", plain.get(1));
            // Holding Shift keeps the short line and replaces the hint with a different, non-empty
            // long line.
            assertEquals(plain.get(0), shifted.get(0));
            assertNotEquals(plain.get(1), shifted.get(1));
            assertFalse(plain.get(0).isEmpty() || shifted.get(1).isEmpty());
        }
        // The count guards against the loop silently matching no items.
        assertTrue(described > 40, "described items: " + described);
    }

    @Test
    void cloudGuideOpensThePatchouliBookForTheServerPlayerAndIsKept() {
        StandInLauncher host = StandInLauncher.start();
        // openBooks records, per player, which book id was opened, so the use can be checked
        // without a client.
        var books = PatchouliAPI.get().openBooks;
        class_1799 served = hold(host.player, ModMaterials.CLOUD_GUIDE);
        host.player.useItem(MAIN);
        assertEquals(new class_2960("evsavex", "cloud_guide"), books.get(host.player));
        // The guide is not consumed: the hand still holds the same stack instance with its count
        // of 1.
        assertSame(served, host.player.method_6047());
        assertEquals(1, served.method_7947());
    }
}
