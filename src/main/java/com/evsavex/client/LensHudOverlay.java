/*
 * Draws a text panel near the top-right of the HUD that describes the targeted block, but only
 * while the player wears the lens and aims at a block. register hooks one instance into the HUD
 * render event, and onHudRender then runs every frame, rebuilding a list of formatted rows from
 * the block entity and block state at the hit position. An if-else chain picks one description per
 * kind of block, and a block that matches none of the branches draws nothing. addEnergyInfo
 * supplies the shared stored/max/percentage row for the consumer-style blocks. The collected rows
 * are painted over a translucent background whose height follows their count.
 */
package com.evsavex.client;

import com.evsavex.block.CloudConsoleBlockEntity;
import com.evsavex.block.CloudDeployerBlockEntity;
import com.evsavex.block.CloudGeneratorBlock;
import com.evsavex.block.CloudGeneratorBlockEntity;
import com.evsavex.block.CloudRefineryBlock;
import com.evsavex.block.CloudRefineryBlockEntity;
import com.evsavex.block.ConsoleTier;
import com.evsavex.block.DataMelterControllerBlockEntity;
import com.evsavex.block.EnergyReceiverBlockEntity;
import com.evsavex.block.EnergyStorageBlockEntity;
import com.evsavex.block.EnergyTransmitterBlockEntity;
import com.evsavex.block.InternetCableBlock;
import com.evsavex.block.ModDataMelter;
import com.evsavex.block.ModEnergyStorage;
import com.evsavex.energy.EnergyConsumer;
import com.evsavex.energy.EnergyProvider;
import com.evsavex.item.CloudEngineerLens;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;

public class LensHudOverlay implements HudRenderCallback {

    /**
     * Call this once on the client; each call adds another listener, so each extra call adds
     * another panel per frame.
     */
    public static void register() {
        HudRenderCallback.EVENT.register(new LensHudOverlay());
    }

    @Override
    public void onHudRender(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();

        // Both fields are dereferenced below, by the wearer check and the block lookups, so
        // nothing is drawn until both are set.
        if (client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        // Check if player has lens equipped
        if (!CloudEngineerLens.isWearing(client.field_1724)) {
            return;
        }

        // Get block the player is looking at
        class_239 hit = client.field_1765;
        // Only block hits go on, and the cast on the next line relies on this check; misses and
        // other hit types leave the HUD untouched.
        if (hit == null || hit.method_17783() != class_239.class_240.field_1332) {
            return;
        }

        class_2338 pos = ((class_3965) hit).method_17777();
        class_2586 be = client.field_1687.method_8321(pos);
        class_2680 state = client.field_1687.method_8320(pos);

        // Holds one string per panel row; its size later sets the background height.
        List<String> lines = new ArrayList<>();

        // Generator with breakdown
        if (be instanceof CloudGeneratorBlockEntity provider) {
            lines.add("\u00A7b⚡ Cloud Generator");

            long stored = provider.getStoredEnergy();
            long max = provider.getMaxEnergy();
            // Integer percentage, rounded down: 250 of 1000 gives 25. A zero max yields 0 so there
            // is no division by zero.
            int percent = max > 0 ? (int)(stored * 100L / max) : 0;

            lines.add("\u00A77Energy: \u00A7f" + stored + " / " + max + " MB \u00A77(" + percent + "%)");
            lines.add("\u00A77Rate: \u00A7a+100 MB/s");

            // Fuel status
            boolean hasFuel = state.method_28498(CloudGeneratorBlock.LIT) && state.method_11654(CloudGeneratorBlock.LIT);
            if (hasFuel) {
                lines.add("\u00A77Status: \u00A7a● Generating");
            } else if (stored >= max) {
                lines.add("\u00A77Status: \u00A7e● Full");
            } else {
                lines.add("\u00A77Status: \u00A7c● Idle (no fuel)");
            }
        }
        // Energy Refinery
        else if (be instanceof CloudRefineryBlockEntity consumer) {
            lines.add("\u00A76⚙ Cloud Refinery");
            addEnergyInfo(lines, consumer);
            lines.add("\u00A77Rate: \u00A7c-20 MB/s");

            boolean active = state.method_28498(CloudRefineryBlock.LIT) && state.method_11654(CloudRefineryBlock.LIT);
            // A lit state means processing; an unlit state with any stored energy means idle; zero
            // stored energy means no energy.
            String status = active ? "\u00A7a● Processing" : (consumer.getStoredEnergy() > 0 ? "\u00A7e● Idle" : "\u00A7c● No Energy");
            lines.add("\u00A77Status: " + status);
        }
        // Cloud Deployer
        else if (be instanceof CloudDeployerBlockEntity consumer) {
            lines.add("\u00A7d\uD83D\uDE80 Cloud Deployer");
            addEnergyInfo(lines, consumer);
            lines.add("\u00A77Rate: \u00A7c-40 MB/s");

            String status = consumer.getStoredEnergy() > 0 ? "\u00A7a● Ready" : "\u00A7c● No Energy";
            lines.add("\u00A77Status: " + status);
        }
        // Cloud Console
        else if (be instanceof CloudConsoleBlockEntity console) {
            lines.add("\u00A75\uD83D\uDCBB Cloud Console (" + console.getTier().name() + ")");
            // The creative tier replaces the numeric readout with an unlimited label, and every
            // other tier uses the shared energy row.
            if (console.getTier() != ConsoleTier.CREATIVE) {
                addEnergyInfo(lines, console);
            } else {
                lines.add("\u00A77Energy: \u00A7a∞ Unlimited");
            }
            lines.add("\u00A77Status: \u00A7a● Ready");
        }
        // Energy Transmitter
        else if (be instanceof EnergyTransmitterBlockEntity) {
            lines.add("\u00A7d\uD83D\uDCE1 Energy Transmitter");
            lines.add("\u00A77Mode: Wireless (radius 8)");

            // Check if there's an energy source below
            class_2586 below = client.field_1687.method_8321(pos.method_10074());
            // Transmitting needs the neighbour's block entity to implement EnergyProvider and to
            // hold more than zero. A missing block entity and an empty provider both show as idle.
            if (below instanceof EnergyProvider provider && provider.getStoredEnergy() > 0) {
                lines.add("\u00A77Status: \u00A7a● Transmitting");
            } else {
                lines.add("\u00A77Status: \u00A7c● Idle (no energy source)");
            }
        }
        // Energy Receiver
        else if (be instanceof EnergyReceiverBlockEntity) {
            lines.add("\u00A7a\uD83D\uDCE5 Energy Receiver");
            lines.add("\u00A77Mode: Wireless (radius 8)");
            lines.add("\u00A77Status: \u00A7a● Receiving");
        }
        // Internet Cable
        else if (state.method_26204() instanceof InternetCableBlock) {
            lines.add("\u00A73\uD83D\uDD0C Internet Cable");
            lines.add("\u00A77Network: \u00A7aConnected");
        }
        // Data Melter Controller
        else if (be instanceof DataMelterControllerBlockEntity melter) {
            lines.add("\u00A7b⚗ Data Melter");

            long stored = melter.getStoredEnergy();
            long max = melter.getMaxEnergy();
            int percent = max > 0 ? (int)(stored * 100L / max) : 0;

            boolean isUpgraded = melter.isUpgradedState();

            // Only the upgraded state shows energy figures; the basic state shows just its mode
            // and status.
            if (isUpgraded) {
                lines.add("\u00A77Mode: \u00A7aUpgraded (5 Bandwidth)");
                lines.add("\u00A77Energy: \u00A7f" + stored + " / " + max + " MB \u00A77(" + percent + "%)");
                lines.add("\u00A77Rate: \u00A7a+200 MB/s");
                lines.add("\u00A77Processing: \u00A7a-25% time");
            } else {
                lines.add("\u00A77Mode: \u00A7eBasic (1 Bandwidth)");
                lines.add("\u00A77Status: \u00A7e● Processing only");
            }
        }
        // Data Melter Casing
        else if (state.method_27852(ModDataMelter.DATA_MELTER_CASING)) {
            lines.add("\u00A78⚗ Data Melter Casing");
            lines.add("\u00A77Part of multiblock structure");
        }
        // Storage Blocks (Network Buffer, Bandwidth Accumulator, Cloud Gateway Core)
        else if (be instanceof EnergyStorageBlockEntity storage) {
            // Falls back to the gateway core name when the state is neither of the two blocks
            // checked below.
            String blockName = "Cloud Gateway Core";
            if (state.method_27852(ModEnergyStorage.NETWORK_BUFFER)) {
                blockName = "Network Buffer";
            } else if (state.method_27852(ModEnergyStorage.BANDWIDTH_ACCUMULATOR)) {
                blockName = "Bandwidth Accumulator";
            }
            lines.add("\u00A7b\uD83D\uDD0B " + blockName);

            // Energy display
            long stored = storage.getStoredEnergy();
            long max = storage.getMaxEnergy();
            int percent = max > 0 ? (int)(stored * 100L / max) : 0;

            // Picks the formatting code by threshold: above 50 percent, above 20, or 20 and below.
            // For example, 300 of 1000 is 30 percent and takes the middle code.
            String color = percent > 50 ? "\u00A7a" : (percent > 20 ? "\u00A7e" : "\u00A7c");
            lines.add("\u00A77Energy: " + color + stored + " / " + max + " MB \u00A77(" + percent + "%)");

            // Capacity in GB
            lines.add("\u00A77Capacity: \u00A7f" + (max / 1000) + " GB");

            // Status
            if (stored > 0) {
                lines.add("\u00A77Status: \u00A7a● Charged");
            } else {
                lines.add("\u00A77Status: \u00A7c● Empty");
            }
        }
        // Not an energy block
        else {
            // Any other block produces no panel at all and skips the drawing code below.
            return;
        }

        // Render HUD box
        int x = context.method_51421() - 180;
        int y = 10;
        int bgColor = 0xAA1A1A2E;
        int padding = 5;
        int lineHeight = 11;
        int width = 170;
        // Height grows by 11 per row, plus 12. Four rows give 56, so the box spans y 7 to 66 while
        // the last row starts at 43.
        int height = 12 + lines.size() * lineHeight;

        // The fill starts padding to the left of the text and 3 pixels above it. It is drawn
        // before the rows so the text lands on top.
        context.method_25294(x - padding, y - padding + 2, x + width, y + height, bgColor);

        for (int i = 0; i < lines.size(); i++) {
            // Rows are drawn top to bottom in list order, each lineHeight below the previous one.
            context.method_51433(client.field_1772,
                lines.get(i),
                x,
                y + i * lineHeight,
                0xFFFFFF,
                true);
        }
    }

    /**
     * Used by the refinery, deployer and non-creative console branches. It writes only the energy
     * row, so callers add their own title, rate and status. The rounding and thresholds match the
     * storage branch: 10 of 100 is 10 percent and takes the lowest code.
     */
    private void addEnergyInfo(List<String> lines, EnergyConsumer consumer) {
        long stored = consumer.getStoredEnergy();
        long max = consumer.getMaxEnergy();
        int percent = max > 0 ? (int)(stored * 100L / max) : 0;

        String color = percent > 50 ? "\u00A7a" : (percent > 20 ? "\u00A7e" : "\u00A7c");
        lines.add("\u00A77Energy: " + color + stored + " / " + max + " MB \u00A77(" + percent + "%)");
    }
}
