/*
 * Drives the energy machines: the generator, refinery, cables, deployers, storage blocks, and the
 * wireless transmitter and receiver. Each test starts a fresh host in field h, places blocks while
 * sneaking, charges them by loading a saved "Energy" tag, feeds slots by shift-clicking through
 * their screens, ticks the world, and asserts on stored energy, slot contents, block state and the
 * rendered screen. Order matters: place must come before be, charge or open at that position, and
 * open leaves its handler as the player's current screen handler, which frame then renders and
 * which later shift-clicks act on. Stored energy is read through the EnergyProvider and
 * EnergyConsumer views of the same block entities.
 */
package com.evsavex.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.evsavex.block.CloudDeployerScreenHandler;
import com.evsavex.block.CloudGeneratorBlock;
import com.evsavex.block.DeployerTier;
import com.evsavex.block.InternetCableBlock;
import com.evsavex.block.ModBlocks;
import com.evsavex.block.ModEnergyStorage;
import com.evsavex.block.ModOres;
import com.evsavex.energy.EnergyConsumer;
import com.evsavex.energy.EnergyProvider;
import com.evsavex.item.ModDusts;
import com.evsavex.item.ModMaterials;

import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.class_1263;
import net.minecraft.class_1268;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3908;
import net.minecraft.class_332;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MachinesTest {
    private StandInLauncher h;

    @BeforeEach
    void start() {
        // A new host for every test keeps placed blocks, energy and the open screen from carrying
        // over between tests.
        h = StandInLauncher.start();
    }

    /** The player, sneaking, places the item's block at pos. */
    private boolean place(class_1935 item, int x, int y, int z) {
        // Hotbar slot 0 is overwritten, so whatever was there before is lost.
        h.player.method_31548().method_5447(0, new class_1799(item));
        // Sneaking makes the click place the block even when it lands on a machine that would
        // otherwise open its screen, such as a transmitter set on a storage block or generator.
        h.player.method_5660(true);
        boolean placed = h.player.useItemOnBlock(class_1268.field_5808, p(x, y, z), class_2350.field_11036).method_23665();
        // Sneaking is switched off again so a later open interacts with the block instead of
        // placing.
        h.player.method_5660(false);
        // The result lets tests assert that some placements are refused.
        return placed;
    }

    private static class_2338 p(int x, int y, int z) {
        return new class_2338(x, y, z);
    }

    @SuppressWarnings("unchecked")
    private <T> T be(int x, int y, int z) {
        // The cast is unchecked, so a wrong expected type fails only at the caller's assignment,
        // and a position with no block entity gives null.
        return (T) h.server.method_30002().method_8321(p(x, y, z));
    }

    /** Opens the block's screen with an empty hand and shift-clicks each stack in from the hotbar. */
    private class_1703 open(int x, int y, int z, class_1799... stacks) {
        // The hand is emptied first, so the use opens the block's screen instead of placing
        // something.
        h.player.method_31548().method_5447(0, class_1799.field_8037);
        h.player.useItemOnBlock(class_1268.field_5808, p(x, y, z), class_2350.field_11036);
        class_1703 handler = h.player.field_7512;
        for (class_1799 stack : stacks) {
            h.player.method_31548().method_5447(0, stack);
            // The handler's slot list ends with the nine hotbar slots, so size - 9 is hotbar slot
            // 0, where each stack is put before its shift-click; a stack the machine rejects stays
            // in the hotbar.
            handler.method_7601(h.player, handler.field_7761.size() - 9);
        }
        return handler;
    }

    /** Loads a saved machine's stored energy into it, as reading the world would. */
    private static void charge(class_2586 be, long energy) {
        class_2487 nbt = new class_2487();
        // Energy is written as a long under "Energy", the key the machines load their store from.
        nbt.method_10544("Energy", energy);
        be.method_11014(nbt);
    }

    private List<class_332.Draw> frame(int mouseX, int mouseY) {
        h.client.mouseX = mouseX;
        h.client.mouseY = mouseY;
        // The mouse position must be set before rendering, because tooltips come from the cursor's
        // spot in that frame.
        return h.client.renderFrame().draws;
    }

    private static String tooltip(List<class_332.Draw> draws) {
        // Returns the text of the first tooltip draw, or null when the cursor is over nothing that
        // has one.
        return draws.stream().filter(d -> d.kind().equals("tooltip")).map(class_332.Draw::text).findFirst().orElse(null);
    }

    /** The texture draw of the screen sprite at the given "u=.. v=..". */
    private static class_332.Draw sprite(List<class_332.Draw> draws, String uv) {
        // Throws when no such sprite was drawn; tests read the sprite's w or h as the length of a
        // bar.
        return draws.stream().filter(d -> d.kind().equals("texture") && d.text().endsWith(uv)).findFirst().orElseThrow();
    }

    private boolean lit(int x, int y, int z) {
        return h.server.method_30002().method_8320(p(x, y, z)).method_11654(CloudGeneratorBlock.LIT);
    }

    /** Ticks until the machine's slot 1 holds something; returns the ticks run (at most max). */
    private int ticksUntilOutput(class_1263 machine, int max) {
        int t = 0;
        // Returns 0 at once if slot 1 already holds output, and max if nothing appears in time.
        while (machine.method_5438(1).method_7960() && t < max) {
            h.tick(1);
            t++;
        }
        return t;
    }

    // Screens are 176x166, centred in the 480x270 client: the panel's corner is (152, 52).

    @Test
    void generatorBurnsCoalIntoNeighbourAndCableChainAndShowsFlameAndTooltip() {
        place(ModBlocks.CLOUD_GENERATOR_ITEM, 0, 64, 3);
        place(ModBlocks.CLOUD_REFINERY_ITEM, 1, 64, 3);
        place(ModBlocks.INTERNET_CABLE_ITEM, -1, 64, 3);
        place(ModEnergyStorage.FIBER_INTERNET_CABLE_ITEM, -2, 64, 3);
        place(ModBlocks.CLOUD_REFINERY_ITEM, -3, 64, 3);
        // Stone is no fuel: it stays out of the slot, and the coal after it goes in.
        open(0, 64, 3, new class_1799(class_1802.field_20389), new class_1799(class_1802.field_8713));
        h.tick(3);
        assertTrue(lit(0, 64, 3));
        // The cursor sits at (120, 30) inside the panel, over the generator's energy area.
        List<class_332.Draw> draws = frame(152 + 120, 52 + 30);
        // Three ticks after fuelling, the flame sprite is drawn 8 pixels tall.
        assertEquals(8, sprite(draws, "u=176 v=6").h());
        EnergyProvider gen = be(0, 64, 3);
        assertEquals(gen.getStoredEnergy() + " / 45000 MB", tooltip(draws));
        h.tick(3);
        // Three more ticks and the coal has burnt out, so the lit state turns off.
        assertFalse(lit(0, 64, 3));
        EnergyConsumer near = be(1, 64, 3), far = be(-3, 64, 3);
        // The far refinery at x -3 is reached only through the plain cable at -1 and the fiber
        // cable at -2.
        assertTrue(near.getStoredEnergy() > 0 && far.getStoredEnergy() > 0);
        // No energy is lost along the chain: generator plus both refineries add up to 25.
        assertEquals(25, gen.getStoredEnergy() + near.getStoredEnergy() + far.getStoredEnergy());
        assertTrue(h.player.field_7512.method_7611(0).method_7677().method_7960());
    }

    @Test
    void aFullGeneratorStoreKeepsItsFuel() {
        place(ModBlocks.CLOUD_GENERATOR_ITEM, 0, 64, 3);
        // 45000 is the capacity shown in the tooltip, so the store is full.
        charge(be(0, 64, 3), 45000);
        class_1703 handler = open(0, 64, 3, new class_1799(class_1802.field_8713));
        h.tick(3);
        // A full store must not burn fuel, so the single coal stays in slot 0.
        assertEquals(1, handler.method_7611(0).method_7677().method_7947());
        // The sprite at u=176 v=14 is drawn 42 tall when the store is full.
        assertEquals(42, sprite(frame(0, 0), "u=176 v=14").h());
        assertFalse(lit(0, 64, 3));
    }

    @Test
    void generatorSharesFiveATickBetweenItsConsumers() {
        place(ModBlocks.CLOUD_GENERATOR_ITEM, 0, 64, 0);
        charge(be(0, 64, 0), 1000);
        place(ModBlocks.CLOUD_REFINERY_ITEM, 1, 64, 0);
        h.tick(1);
        EnergyConsumer a = be(1, 64, 0);
        // The generator's five per tick is split in whole numbers: alone, a gets all 5.
        assertEquals(5, a.getStoredEnergy());
        place(ModBlocks.CLOUD_REFINERY_ITEM, -1, 64, 0);
        h.tick(1);
        EnergyConsumer b = be(-1, 64, 0);
        // With two consumers, 5 / 2 = 2 each, so a goes from 5 to 7 and b gets 2; the leftover
        // unit stays in the generator.
        assertEquals(List.of(7L, 2L), List.of(a.getStoredEnergy(), b.getStoredEnergy()));
        place(ModBlocks.CLOUD_REFINERY_ITEM, 0, 65, 0);
        h.tick(1);
        EnergyConsumer c = be(0, 65, 0);
        // With three consumers, 5 / 3 = 1 each, so a 8, b 3, c 1.
        assertEquals(List.of(8L, 3L, 1L), List.of(a.getStoredEnergy(), b.getStoredEnergy(), c.getStoredEnergy()));
        EnergyProvider gen = be(0, 64, 0);
        // Sent in total: 5 + 4 + 3 = 12.
        assertEquals(1000 - 12, gen.getStoredEnergy());
    }

    @Test
    void cableSidesFollowItsNeighboursAndTheOutlineGrowsAnArmPerSide() {
        place(ModBlocks.CLOUD_GENERATOR_ITEM, 0, 64, 0);
        place(ModBlocks.CLOUD_REFINERY_ITEM, 2, 64, 0);
        place(ModBlocks.INTERNET_CABLE_ITEM, 1, 64, 0);
        class_2680 cable = h.server.method_30002().method_8320(p(1, 64, 0));
        // Only the two sides that touch the generator (x 0) and the refinery (x 2) connect.
        assertEquals(List.of(false, false, true, true, false, false), List.of(InternetCableBlock.NORTH, InternetCableBlock.SOUTH,
                InternetCableBlock.EAST, InternetCableBlock.WEST, InternetCableBlock.UP, InternetCableBlock.DOWN).stream().map(cable::method_11654).toList());
        class_238 box = cable.method_26218(h.server.method_30002(), p(1, 64, 0)).method_1107();
        // Three boxes make up the outline: the core plus one arm per connected side. Their union
        // spans the full block along x (0.0 to 1.0) but only reaches 5/16 along z.
        assertEquals(List.of(3, 0.0, 1.0, 5 / 16.0), List.of(cable.method_26218(h.server.method_30002(), p(1, 64, 0)).boxes.size(), box.field_1323, box.field_1320, box.field_1321));

        // Breaking the refinery updates the cable's state on its own, with no extra tick.
        h.player.breakBlock(p(2, 64, 0));
        cable = h.server.method_30002().method_8320(p(1, 64, 0));
        assertFalse(cable.method_11654(InternetCableBlock.EAST));
        assertTrue(cable.method_11654(InternetCableBlock.WEST));
        // With the east arm gone, the outline ends at the core's edge, 11/16.
        assertEquals(11 / 16.0, cable.method_26218(h.server.method_30002(), p(1, 64, 0)).method_1107().field_1320);
    }

    @Test
    void refineryGrindsCloudOreIntoTwoDustForFiveHundredEnergyAndShowsProgress() {
        place(ModBlocks.CLOUD_GENERATOR_ITEM, 0, 64, 0);
        place(ModBlocks.CLOUD_REFINERY_ITEM, 1, 64, 0);
        // A cloud shard is shift-clicked into the generator as fuel, and that opening is then
        // replaced by the refinery's.
        open(0, 64, 0, new class_1799(ModMaterials.CLOUD_SHARD));
        class_1703 handler = open(1, 64, 0, new class_1799(ModOres.CLOUD_ORE));
        // 251 ticks is partway through the grind, and the asserted state is lit, a progress width
        // of 12 and 250 stored.
        h.tick(251);
        assertTrue(lit(1, 64, 0));
        List<class_332.Draw> draws = frame(152 + 10, 52 + 30);
        assertEquals(12, sprite(draws, "u=176 v=0").w());
        assertEquals("Energy: 250 / 5000 MB", tooltip(draws));
        h.tick(260);
        // One cloud ore grinds into two cloud dust.
        assertEquals(List.of(true, 2), List.of(handler.method_7611(1).method_7677().method_31574(ModDusts.CLOUD_DUST), handler.method_7611(1).method_7677().method_7947()));
        assertTrue(handler.method_7611(0).method_7677().method_7960());
        EnergyConsumer refinery = be(1, 64, 0);
        EnergyProvider gen = be(0, 64, 0);
        // Every unit made from the shard has been spent, so both stores are at zero.
        assertEquals(0, refinery.getStoredEnergy() + gen.getStoredEnergy());
        assertFalse(lit(1, 64, 0));
    }

    @Test
    void dustTakesThreeHundredPoweredTicks() {
        place(ModBlocks.CLOUD_REFINERY_ITEM, 1, 64, 0);
        charge(be(1, 64, 0), 5000);
        class_1703 handler = open(1, 64, 0, new class_1799(ModDusts.CLOUD_DUST));
        // With a full store from the start, every tick is powered, so the first output appears
        // after exactly 300 ticks.
        assertEquals(300, ticksUntilOutput(be(1, 64, 0), 1000));
        assertTrue(handler.method_7611(1).method_7677().method_31574(ModMaterials.CLOUD_SHARD));
        EnergyConsumer refinery = be(1, 64, 0);
        // Dust costs one energy per tick: 300 ticks take 300 from 5000.
        assertEquals(5000 - 300, refinery.getStoredEnergy());
    }

    @Test
    void refineryPausesWithoutEnergyResetsWithoutInputAndStopsWhenTheOutputCannotTakeTheCount() {
        place(ModBlocks.CLOUD_REFINERY_ITEM, 1, 64, 0);
        class_1263 machine = be(1, 64, 0);
        EnergyConsumer refinery = be(1, 64, 0);
        charge(be(1, 64, 0), 100);
        class_1703 handler = open(1, 64, 0, new class_1799(ModOres.CLOUD_ORE));
        // 100 energy covers at most 100 powered ticks, so at 150 the refinery is stalled yet still
        // lit, and its progress is held at width 4 rather than reset.
        h.tick(150);
        assertTrue(lit(1, 64, 0));
        assertEquals(4, sprite(frame(0, 0), "u=176 v=0").w());
        // Shift-clicking slot 0 takes the ore back out; one tick later, with no input, the
        // refinery goes dark.
        handler.method_7601(h.player, 0);
        h.tick(1);
        assertFalse(lit(1, 64, 0));

        // 63 dust plus the two this ore makes would exceed 64, so processing must not start and no
        // energy is drawn over five ticks.
        machine.method_5447(1, new class_1799(ModDusts.CLOUD_DUST, 63));
        charge(be(1, 64, 0), 1000);
        open(1, 64, 0, new class_1799(ModOres.CLOUD_ORE));
        h.tick(5);
        assertEquals(1000, refinery.getStoredEnergy());
        // At 62, the two dust fit, so the next tick spends one energy.
        machine.method_5447(1, new class_1799(ModDusts.CLOUD_DUST, 62));
        h.tick(1);
        assertEquals(999, refinery.getStoredEnergy());
    }

    @Test
    void eachDeployerTierTurnsAnInactiveCoreIntoItsOwnCoreAtTwoEnergyAStep() {
        int x = 0;
        for (DeployerTier tier : DeployerTier.values()) {
            // Tier values and items are matched by ordinal, so the list order must follow
            // DeployerTier's declaration order.
            place(List.of(ModBlocks.CLOUD_DEPLOYER_ITEM, ModBlocks.CLOUD_DEPLOYER_MEDIUM_ITEM, ModBlocks.CLOUD_DEPLOYER_HIGH_ITEM).get(tier.ordinal()), x, 64, 0);
            charge(be(x, 64, 0), 1000);
            class_1703 handler = open(x, 64, 0, new class_1799(ModMaterials.INACTIVE_SWORD_CORE));
            // The output slot refuses an inactive core, so it cannot be used as an input.
            assertFalse(handler.method_7611(1).method_7680(new class_1799(ModMaterials.INACTIVE_SWORD_CORE)));
            // After half the process time, the progress sprite is 12 wide and the energy spent
            // equals processTime, which means 2 per step.
            h.tick(tier.processTime / 2);
            List<class_332.Draw> draws = frame(152 + 10, 52 + 30);
            assertEquals(12, sprite(draws, "u=176 v=0").w());
            assertEquals("Energy: " + (1000 - tier.processTime) + " / 3000 MB", tooltip(draws));
            // The remaining steps are processTime - processTime / 2, which stays correct when
            // processTime is odd.
            assertEquals(tier.processTime - tier.processTime / 2, ticksUntilOutput(be(x, 64, 0), 1000));
            assertTrue(handler.method_7611(1).method_7677().method_31574(tier.output));
            EnergyConsumer deployer = be(x, 64, 0);
            // The full process costs 2 * processTime.
            assertEquals(1000 - 2 * tier.processTime, deployer.getStoredEnergy());
            // Spacing of 2 keeps each deployer from touching the previous one.
            x += 2;
        }
    }

    @Test
    void deployerTierSurvivesSaveAndLoad() {
        place(ModBlocks.CLOUD_DEPLOYER_HIGH_ITEM, 0, 64, 0);
        class_2586 saved = be(0, 64, 0);
        // A new block entity is built from the same state and loaded from the saved data, as a
        // world reload would do.
        class_2586 loaded = ModBlocks.CLOUD_DEPLOYER_ENTITY.method_11032(p(0, 64, 0), saved.method_11010());
        loaded.method_11014(saved.method_38244());
        CloudDeployerScreenHandler handler = (CloudDeployerScreenHandler) ((class_3908) loaded).createMenu(1, h.player.method_31548(), h.player);
        // The reloaded entity keeps the high tier, so its menu reports the high tier's max
        // progress of 60.
        assertEquals(60, handler.getMaxProgress());
    }

    @Test
    void storageTiersFillToTheirCapacityByCableShowTheirBarAndFeedATransmitterOnTop() {
        place(ModBlocks.CLOUD_GENERATOR_ITEM, 0, 64, 0);
        charge(be(0, 64, 0), 1000);
        List<class_1935> items = List.of(ModEnergyStorage.NETWORK_BUFFER_ITEM, ModEnergyStorage.BANDWIDTH_ACCUMULATOR_ITEM, ModEnergyStorage.CLOUD_GATEWAY_CORE_ITEM);
        List<Long> capacities = List.of(10_000L, 50_000L, 200_000L);
        for (int i = 0; i < 3; i++) {
            place(ModBlocks.INTERNET_CABLE_ITEM, i + 1, 64, 0);
            place(items.get(i), i + 1, 64, 1);
            // Each store starts 2 short of capacity, so 4 ticks of cable feed would overshoot
            // unless filling stops at the cap.
            charge(be(i + 1, 64, 1), capacities.get(i) - 2);
        }
        h.tick(4);
        for (int i = 0; i < 3; i++) {
            EnergyConsumer storage = be(i + 1, 64, 1);
            assertEquals(capacities.get(i), storage.getStoredEnergy());
        }
        open(1, 64, 1);
        h.tick(1);
        List<class_332.Draw> draws = frame(152 + 135, 52 + 40);
        // A full store draws its bar 48 tall in this colour.
        assertTrue(draws.stream().anyMatch(d -> d.color() == 0xFF00FF88 && d.h() == 48));
        assertEquals("10000 / 10000 MB", tooltip(draws));

        // The transmitter sits on top of the first storage block and sends to the receiver on the
        // refinery at (1, 64, 4).
        place(ModBlocks.ENERGY_TRANSMITTER_ITEM, 1, 65, 1);
        place(ModBlocks.CLOUD_REFINERY_ITEM, 1, 64, 4);
        place(ModBlocks.ENERGY_RECEIVER_ITEM, 1, 65, 4);
        h.tick(10);
        EnergyConsumer refinery = be(1, 64, 4);
        // Ten ticks bring one delivery of 50.
        assertEquals(50, refinery.getStoredEnergy());
    }

    @Test
    void storageScreenJoinsTheSixteenBitHalvesAboveSixtyFiveThousand() {
        place(ModEnergyStorage.CLOUD_GATEWAY_CORE_ITEM, 0, 64, 0);
        // 100000 is above 65535, so the screen can only show it by joining two 16-bit halves.
        charge(be(0, 64, 0), 100_000);
        open(0, 64, 0);
        h.tick(1);
        List<class_332.Draw> draws = frame(152 + 135, 52 + 40);
        assertEquals("100000 / 200000 MB", tooltip(draws));
        // Half of the 48-pixel bar is 24.
        assertTrue(draws.stream().anyMatch(d -> d.color() == 0xFFFFAA00 && d.h() == 24));
        // Amounts are shown divided by 1000: 100000 MB is shown as 100.0 GB.
        assertTrue(draws.stream().anyMatch(d -> "100.0 GB / 200.0 GB".equals(d.text())));
    }

    @Test
    void transmitterOnAGeneratorFeedsReceiversWithinEightBlocksFiftyEveryTenTicks() {
        place(ModBlocks.CLOUD_GENERATOR_ITEM, 0, 64, 0);
        charge(be(0, 64, 0), 1000);
        // The player's turn sets the facing that both placed wireless blocks take, as asserted
        // below.
        h.player.method_36456(90);
        place(ModBlocks.ENERGY_TRANSMITTER_ITEM, 0, 65, 0);
        place(ModBlocks.CLOUD_REFINERY_ITEM, 5, 64, 0);
        place(ModBlocks.ENERGY_RECEIVER_ITEM, 5, 65, 0);
        place(ModBlocks.CLOUD_REFINERY_ITEM, 9, 64, 0);
        place(ModBlocks.ENERGY_RECEIVER_ITEM, 9, 65, 0);
        // Both of these placements must be refused.
        assertFalse(place(ModBlocks.ENERGY_RECEIVER_ITEM, 3, 65, 0));
        assertFalse(place(ModBlocks.ENERGY_TRANSMITTER_ITEM, 3, 66, 3));
        for (class_2338 pos : List.of(p(0, 65, 0), p(5, 65, 0)))
            assertEquals(class_2350.field_11034, h.server.method_30002().method_8320(pos).method_11654(class_2741.field_12481));
        h.tick(60);
        EnergyConsumer near = be(5, 64, 0), far = be(9, 64, 0);
        EnergyProvider gen = be(0, 64, 0);
        // The receiver 5 blocks away gets 50 every 10 ticks, so 6 deliveries in 60 ticks make 300.
        // The one 9 blocks away is out of range and gets 0, and the generator keeps 1000 - 300 =
        // 700.
        assertEquals(List.of(300L, 0L, 700L), List.of(near.getStoredEnergy(), far.getStoredEnergy(), gen.getStoredEnergy()));
    }
}
