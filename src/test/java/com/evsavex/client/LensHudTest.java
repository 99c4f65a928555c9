/*
 * Tests the engineer lens HUD. Each machine is placed at the block the player looks at, a client
 * frame is rendered, and its text is compared with and without the lens worn. Further tests check
 * that the energy shown for a deployer and a console rises next to a fuelled generator, that a
 * lens in a trinket or accessory slot counts only when that mod was started, and that a held sword
 * makes particles near the player on a fixed period. place and hud are the shared steps, and each
 * test starts its own launcher.
 */
package com.evsavex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.evsavex.block.CloudGeneratorBlockEntity;
import com.evsavex.block.ModBlocks;
import com.evsavex.block.ModDataMelter;
import com.evsavex.block.ModEnergyStorage;
import com.evsavex.item.ModItems;
import com.evsavex.item.ModMaterials;

import dev.emi.trinkets.api.TrinketComponent;
import io.wispforest.accessories.api.AccessoriesCapability;
import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;

class LensHudTest {
    /** The block the player, at (0.5, 64, 0.5) looking south, has under the crosshair. */
    static final class_2338 LOOKED_AT = new class_2338(0, 65, 2);

    static void place(StandInLauncher host, class_1792 item) {
        // Stone goes below LOOKED_AT first, so there is a face to place against.
        host.player.method_37908().method_8652(LOOKED_AT.method_10074(), class_2246.field_10340.method_9564(), 3);
        host.player.method_5673(class_1304.field_6173, new class_1799(item));
        // Using the item on the top face of that stone puts the new block at LOOKED_AT.
        host.player.useItemOnBlock(class_1268.field_5808, LOOKED_AT.method_10074(), class_2350.field_11036);
        // Emptying the hand afterwards keeps the placed item out of the later lens checks.
        host.player.method_5673(class_1304.field_6173, class_1799.field_8037);
    }

    static String hud(StandInLauncher host) {
        // One tick runs before the frame is rendered; the text draws are joined with newlines, so
        // an empty string means no text was drawn.
        host.tick(1);
        return String.join("\n", host.client.renderFrame().draws.stream()
                .filter(d -> d.text() != null).map(class_332.Draw::text).toList());
    }

    @Test
    void lensShowsTheBoxOfTheMachineUnderTheCrosshair() {
        StandInLauncher host = StandInLauncher.start();
        // Insertion order is kept, so the slot rotation below follows this listing order.
        Map<class_1792, String> boxes = new LinkedHashMap<>();
        boxes.put(ModBlocks.CLOUD_GENERATOR_ITEM, "Cloud Generator\n§7Energy: §f0 / 45000 MB §7(0%)\n§7Rate: §a+100 MB/s\n§7Status: §c● Idle");
        // Expected boxes are matched with contains; for the refinery and deployer only the start
        // of the energy line is pinned, not the capacity.
        boxes.put(ModBlocks.CLOUD_REFINERY_ITEM, "Cloud Refinery\n§7Energy: §c0 / ");
        boxes.put(ModBlocks.CLOUD_DEPLOYER_HIGH_ITEM, "Cloud Deployer\n§7Energy: §c0 / ");
        boxes.put(ModBlocks.CLOUD_CONSOLE_LOW_ITEM, "Cloud Console (LOW)\n§7Energy: §c0 / 2000 MB §7(0%)");
        boxes.put(ModBlocks.CLOUD_CONSOLE_MEDIUM_ITEM, "Cloud Console (MEDIUM)\n§7Energy: §c0 / 2000 MB");
        boxes.put(ModBlocks.CLOUD_CONSOLE_HIGH_ITEM, "Cloud Console (HIGH)\n§7Energy: §c0 / 2000 MB");
        // The creative console shows unlimited energy instead of a number.
        boxes.put(ModBlocks.CLOUD_CONSOLE_ITEM, "Cloud Console (CREATIVE)\n§7Energy: §a∞ Unlimited");
        boxes.put(ModBlocks.ENERGY_TRANSMITTER_ITEM, "Energy Transmitter\n§7Mode: Wireless (radius 8)\n§7Status: §c● Idle");
        boxes.put(ModBlocks.ENERGY_RECEIVER_ITEM, "Energy Receiver\n§7Mode: Wireless (radius 8)\n§7Status: §a● Receiving");
        boxes.put(ModEnergyStorage.FIBER_INTERNET_CABLE_ITEM, "Internet Cable\n§7Network: §aConnected");
        boxes.put(ModDataMelter.DATA_MELTER_CONTROLLER_ITEM, "Data Melter\n§7Mode: §eBasic (1 Bandwidth)");
        boxes.put(ModDataMelter.DATA_MELTER_CASING_ITEM, "Data Melter Casing\n§7Part of multiblock structure");
        boxes.put(ModEnergyStorage.NETWORK_BUFFER_ITEM, "Network Buffer\n§7Energy: §c0 / 10000 MB §7(0%)\n§7Capacity: §f10 GB");
        boxes.put(ModEnergyStorage.BANDWIDTH_ACCUMULATOR_ITEM, "Bandwidth Accumulator\n§7Energy: §c0 / 50000 MB §7(0%)\n§7Capacity: §f50 GB");
        boxes.put(ModEnergyStorage.CLOUD_GATEWAY_CORE_ITEM, "Cloud Gateway Core\n§7Energy: §c0 / 200000 MB §7(0%)\n§7Capacity: §f200 GB");
        // The lens counts in the head slot and either hand; i cycles them, so entries 0, 1, 2, 3
        // use head, main hand, off hand, then head again.
        class_1304[] lensSlots = {class_1304.field_6169, class_1304.field_6173, class_1304.field_6171};
        int i = 0;
        for (Map.Entry<class_1792, String> box : boxes.entrySet()) {
            place(host, box.getKey());
            // Without the lens nothing is drawn, not even the machine's name.
            assertEquals("", hud(host), "no lens, " + box.getKey());
            class_1304 slot = lensSlots[i++ % 3];
            host.player.method_5673(slot, new class_1799(ModMaterials.CLOUD_ENGINEER_LENS));
            // The failure message calls hud again, which ticks and renders once more.
            assertTrue(hud(host).contains(box.getValue()), box.getKey() + " with the lens in " + slot + ": " + hud(host));
            host.player.method_5673(slot, class_1799.field_8037);
            // Only the machine is removed; the stone beneath stays, and the next place sets it
            // again.
            host.player.method_37908().method_8650(LOOKED_AT, false);
        }
        host.player.method_5673(class_1304.field_6169, new class_1799(ModMaterials.CLOUD_ENGINEER_LENS));
        // With the lens on the head, a block that is not a machine must still draw nothing.
        place(host, ModBlocks.SERVER_RACK_ITEM);
        assertEquals("", hud(host), "a block that is no machine");
    }

    static int energyShown(StandInLauncher host) {
        // Takes the first number after "Energy: " followed by a section sign and one code
        // character; e.g. "Energy: §c0 / 2000" yields 0.
        Matcher energy = Pattern.compile("Energy: \u00A7.(\\d+) / ").matcher(hud(host));
        assertTrue(energy.find());
        return Integer.parseInt(energy.group(1));
    }

    @Test
    void deployerAndConsoleBoxesShowTheEnergyAChargingGeneratorSends() {
        StandInLauncher host = StandInLauncher.start();
        host.player.method_5673(class_1304.field_6169, new class_1799(ModMaterials.CLOUD_ENGINEER_LENS));
        class_1937 world = host.player.method_37908();
        // The generator sits east of LOOKED_AT, next to each machine placed there.
        world.method_8652(LOOKED_AT.method_10093(class_2350.field_11034), ModBlocks.CLOUD_GENERATOR.method_9564(), 3);
        ((CloudGeneratorBlockEntity) world.method_8321(LOOKED_AT.method_10093(class_2350.field_11034))).method_5447(0, new class_1799(ModMaterials.CLOUD_SHARD, 64));
        for (class_1792 machine : List.of(ModBlocks.CLOUD_DEPLOYER_ITEM, ModBlocks.CLOUD_CONSOLE_LOW_ITEM)) {
            place(host, machine);
            int placed = energyShown(host);
            host.tick(60);
            // After 60 ticks the shown energy must have risen by at least 100 over the value right
            // after placing.
            assertTrue(energyShown(host) >= placed + 100, machine + ": " + hud(host));
            world.method_8650(LOOKED_AT, false);
        }
    }

    @Test
    void trinketAndAccessorySlotsCountOnlyWhenTheirModIsLoaded() {
        // Three runs: the accessories mod started, the trinkets mod started, and neither (null
        // starts with no extra mod).
        for (String mod : new String[] {"accessories", "trinkets", null}) {
            StandInLauncher host = mod == null ? StandInLauncher.start() : StandInLauncher.start(mod);
            place(host, ModEnergyStorage.NETWORK_BUFFER_ITEM);
            ("accessories".equals(mod) ? AccessoriesCapability.of(host.player).equipped : TrinketComponent.of(host.player).equipped)
                    .add(new class_1799(ModMaterials.CLOUD_ENGINEER_LENS));
            // With no mod started, the lens goes into both slot kinds: the line above put it in
            // the trinket slots and this puts it in the accessory slots, so an empty HUD shows
            // neither kind counts without its mod.
            if (mod == null) AccessoriesCapability.of(host.player).equipped.add(new class_1799(ModMaterials.CLOUD_ENGINEER_LENS));
            // The box must appear exactly when a mod was started.
            assertEquals(mod != null, hud(host).contains("Network Buffer"), String.valueOf(mod));
        }
    }

    @Test
    void aHeldCloudSwordMakesACloudParticleEverySixthTick() {
        StandInLauncher host = StandInLauncher.start();
        for (class_1792 held : List.of(ModItems.SWORD_OF_LAMBDA, ModItems.SWORD_OF_IAM)) {
            host.player.method_5673(class_1304.field_6173, new class_1799(held));
            // Client particles are cleared so each sword's count starts from zero.
            host.client.field_1687.particles.clear();
            host.tick(30);
            List<String> made = host.client.field_1687.particles;
            // 30 ticks with a particle every sixth tick give 5 for the Lambda sword; the Iam sword
            // must make none.
            assertEquals(held == ModItems.SWORD_OF_LAMBDA ? 5 : 0, made.size(), held + ": " + made);
            for (String particle : made) {
                String[] at = particle.split(" ");
                // Fields 1 to 3 of each particle string are x, y, z: x and z within 0.25 of the
                // player's 0.5, and y between 64.8 and 65.3.
                assertTrue(Math.abs(Double.parseDouble(at[1]) - 0.5) <= 0.25 && Math.abs(Double.parseDouble(at[3]) - 0.5) <= 0.25
                        && Double.parseDouble(at[2]) >= 64.8 && Double.parseDouble(at[2]) <= 65.3, particle);
            }
        }
    }
}
