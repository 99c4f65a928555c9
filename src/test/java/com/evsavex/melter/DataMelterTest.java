/*
 * Drives the data melter through a live host. build() lays out a 3×3×3 cube of casings around a
 * centre bandwidth block, with the controller at the top centre. open() uses the controller and
 * loads one input into slot 0 of the player's open screen handler. The tests then advance ticks
 * and read slot 1, stored energy, the drawn progress texture and the HUD text. The edges argument
 * alone separates the basic cube, which has four empty edge spots, from the upgraded one, which
 * has four extra bandwidth blocks; the timing, energy and HUD checks all depend on it. Each test
 * builds its own host, so no state carries between them.
 */
package com.evsavex.melter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evsavex.block.CloudRefineryBlockEntity;
import com.evsavex.block.DataMelterControllerBlockEntity;
import com.evsavex.block.DataMelterScreenHandler;
import com.evsavex.block.ModBlocks;
import com.evsavex.block.ModDataMelter;
import com.evsavex.item.ModIngots;
import com.evsavex.item.ModMaterials;
import com.evsavex.item.ModMaterialsT2;

import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

class DataMelterTest {
    /** The controller sits under the player's feet; the cube spans x, z -1..1 and y 61..63. */
    static final class_2338 CONTROLLER = new class_2338(0, 63, 0);

    /**
     * Every call replaces the hand contents through method_6122 with a one-count stack, then uses
     * it on pos, so a placement never depends on what the player held before.
     */
    static void place(StandInLauncher host, class_1935 item, class_2338 pos) {
        host.player.method_6122(class_1268.field_5808, new class_1799(item, 1));
        host.player.useItemOnBlock(class_1268.field_5808, pos, class_2350.field_11036);
    }

    /** Builds the cube block by block; edges holds what goes on the four middle-layer edge centres (null: air). */
    static StandInLauncher build(class_1935 edges) {
        StandInLauncher host = StandInLauncher.start();
        // Visits all 27 positions, bottom layer (y 61) first, so every casing and the controller
        // are in place by the time build() returns.
        for (int y = 61; y <= 63; y++)
            for (int x = -1; x <= 1; x++)
                for (int z = -1; z <= 1; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    // Edge means the middle layer with exactly one of x, z equal to zero. For
                    // example, (1, 62, 0) gives false != true, which is an edge. (0, 62, 0) gives
                    // true != true, which is not an edge. (1, 62, 1) gives false != false, which
                    // is a corner and gets a casing.
                    boolean edge = y == 62 && (x == 0) != (z == 0);
                    // The controller test comes first because CONTROLLER lies on y 63. The centre
                    // test must come before !edge, since the centre is not an edge and would
                    // otherwise become a casing.
                    if (pos.equals(CONTROLLER)) place(host, ModDataMelter.DATA_MELTER_CONTROLLER_ITEM, pos);
                    else if (y == 62 && x == 0 && z == 0) place(host, ModDataMelter.BANDWIDTH_BLOCK_ITEM, pos);
                    else if (!edge) place(host, ModDataMelter.DATA_MELTER_CASING_ITEM, pos);
                    else if (edges != null) place(host, edges, pos);
                }
        return host;
    }

    /**
     * Uses the controller with the hand reset, then casts field_7512. The cast only succeeds if
     * that use opened the melter's handler. Exactly one unit of input goes into slot 0, which the
     * progress checks assume.
     */
    static DataMelterScreenHandler open(StandInLauncher host, class_1792 input) {
        host.player.method_6122(class_1268.field_5808, class_1799.field_8037);
        host.player.useItemOnBlock(class_1268.field_5808, CONTROLLER, class_2350.field_11036);
        DataMelterScreenHandler handler = (DataMelterScreenHandler) host.player.field_7512;
        handler.method_7611(0).method_48931(new class_1799(input, 1));
        return handler;
    }

    static DataMelterControllerBlockEntity melter(StandInLauncher host) {
        // Reads the block entity at CONTROLLER from the player's world and casts it, so callers
        // get the live controller rather than a copy.
        return (DataMelterControllerBlockEntity) host.player.method_37908().method_8321(CONTROLLER);
    }

    static String hud(StandInLauncher host) {
        // Equips the lens and sets method_36457 to 90 before a single tick, so the next rendered
        // frame includes the HUD. The text of every text draw in that frame is joined with
        // newlines for contains checks.
        host.player.method_5673(class_1304.field_6169, new class_1799(ModMaterials.CLOUD_ENGINEER_LENS, 1));
        host.player.method_36457(90f);
        host.tick(1);
        return String.join("\n", host.client.renderFrame().draws.stream()
                .filter(d -> d.kind().equals("text")).map(class_332.Draw::text).toList());
    }

    @Test
    void basicMelterMeltsAShardShowsProgressAndMakesNoEnergy() {
        StandInLauncher host = build(null);
        DataMelterScreenHandler handler = open(host, ModMaterials.CLOUD_SHARD);
        // 300 ticks is half of the 600-tick basic melt, so the texture drawn at u=176 v=0 must be
        // 12 wide. After another 300 ticks the melt is done, slot 0 is empty and no energy has
        // been stored.
        host.tick(300);
        assertTrue(host.client.renderFrame().draws.stream().anyMatch(d -> d.kind().equals("texture")
                && d.text().endsWith("u=176 v=0") && d.w() == 12), "arrow half way through 600 ticks");
        host.tick(300);
        assertEquals(ModIngots.DATA_INFUSED_CLOUD_SHARD, handler.method_7611(1).method_7677().method_7909());
        assertTrue(handler.method_7611(0).method_7677().method_7960());
        assertEquals(0, melter(host).getStoredEnergy());
        assertTrue(hud(host).contains("Basic (1 Bandwidth)"));
    }

    @Test
    void upgradedMelterIsQuarterFasterAndFeedsAMachineThroughACable() {
        // Four bandwidth edges make the cube upgraded. The cable at (2, 61, 0) touches the casing
        // at (1, 61, 0), and the refinery sits one block further along x.
        StandInLauncher host = build(ModDataMelter.BANDWIDTH_BLOCK_ITEM);
        place(host, ModBlocks.INTERNET_CABLE_ITEM, new class_2338(2, 61, 0));
        place(host, ModBlocks.CLOUD_REFINERY_ITEM, new class_2338(3, 61, 0));
        DataMelterScreenHandler handler = open(host, ModMaterialsT2.BLAZING_CLOUD_SHARD);
        // This input finishes on exactly the 675th tick: slot 1 is still empty after 674 ticks and
        // holds the ingot after one more.
        host.tick(674);
        assertTrue(handler.method_7611(1).method_7677().method_7960());
        host.tick(1);
        assertEquals(ModIngots.DATA_INFUSED_BLAZING_SHARD, handler.method_7611(1).method_7677().method_7909());
        CloudRefineryBlockEntity refinery = (CloudRefineryBlockEntity) host.player.method_37908().method_8321(new class_2338(3, 61, 0));
        assertEquals(refinery.getMaxEnergy(), refinery.getStoredEnergy());
        // 10 energy per tick over 675 ticks is 6750. The refinery is filled to its maximum and the
        // remainder stays in the melter.
        assertEquals(675 * 10 - refinery.getMaxEnergy(), melter(host).getStoredEnergy());
        assertTrue(hud(host).contains("Upgraded (5 Bandwidth)"));
    }

    @Test
    void anOutputThatCannotTakeTheWholeBatchStopsIt() {
        StandInLauncher host = build(null);
        DataMelterScreenHandler handler = open(host, class_1802.field_33400);
        // Slot 1 is prefilled with 63 items before any tick. Because the output cannot take the
        // whole batch, progress never leaves 0 over 400 ticks and the 63 stay untouched.
        handler.method_7611(1).method_48931(new class_1799(class_1802.field_8620, 63));
        host.tick(400);
        assertEquals(0, handler.getProgress());
        assertEquals(63, handler.method_7611(1).method_7677().method_7947());
    }

    @Test
    void aMissingCornerOrAForeignEdgeBlockStopsItAndClearsProgressAndUpgrade() {
        // An upgraded cube with a melt already 100 ticks in, so there is both progress and an
        // upgraded flag to lose.
        StandInLauncher host = build(ModDataMelter.BANDWIDTH_BLOCK_ITEM);
        DataMelterScreenHandler handler = open(host, ModMaterialsT2.BLAZING_CLOUD_SHARD);
        host.tick(100);
        assertTrue(melter(host).isUpgradedState());
        // Breaking the corner (-1, 61, -1) invalidates the cube: progress resets to 0 and the
        // upgraded flag clears.
        host.player.breakBlock(new class_2338(-1, 61, -1));
        host.tick(100);
        assertEquals(0, handler.getProgress());
        assertFalse(melter(host).isUpgradedState());
        // Restoring the corner restarts the melt from zero, so 10 ticks give exactly 10 progress.
        place(host, ModDataMelter.DATA_MELTER_CASING_ITEM, new class_2338(-1, 61, -1));
        host.tick(10);
        assertEquals(10, handler.getProgress());

        // Swapping the bandwidth block at edge (1, 62, 0) for a casing also stops the melt, so a
        // casing is not accepted on an edge spot.
        host.player.breakBlock(new class_2338(1, 62, 0));
        place(host, ModDataMelter.DATA_MELTER_CASING_ITEM, new class_2338(1, 62, 0));
        host.tick(10);
        assertEquals(0, handler.getProgress());
    }
}
