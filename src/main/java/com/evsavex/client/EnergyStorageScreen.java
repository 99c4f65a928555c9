package com.evsavex.client;

import com.evsavex.block.EnergyStorageScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Client-side GUI screen for the Energy Storage Block.
 * <p>
 * Displays a large energy bar that fills bottom-up proportional to stored energy / maxEnergy,
 * showing the stored amount (with GB formatting for values ≥ 1000). Also displays the storage slot.
 * <p>
 * The energy bar dynamically changes color based on fill level:
 * <ul>
 *   <li>Green (#00FF88) — energy > 50%</li>
 *   <li>Yellow (#FFAA00) — 25% &lt; energy ≤ 50%</li>
 *   <li>Red (#FF4444) — energy ≤ 25%</li>
 * </ul>
 * Hovering over the energy bar shows a tooltip with the exact numeric values.
 */
public class EnergyStorageScreen extends class_465<EnergyStorageScreenHandler> {

    /**
     * Constructs the Energy Storage screen with a 176×166 background.
     */
    public EnergyStorageScreen(EnergyStorageScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2779 = 166;
        this.field_2792 = 176;
    }

    /**
     * Renders the screen background panel.
     * Draws a dark rectangle background, a header bar, the storage slot border,
     * and the energy bar with dynamic color based on fill percentage.
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // Dark panel background
        context.method_25294(x, y, x + this.field_2792, y + this.field_2779, 0xFF1A1A2E);

        // Panel border for a clean framed look
        context.method_49601(x, y, this.field_2792, this.field_2779, 0xFF4A9EFF);

        // Title header bar
        context.method_25294(x + 4, y + 4, x + this.field_2792 - 4, y + 16, 0xFF0F3460);

        // Storage slot background square
        int slotX = x + 79;
        int slotY = y + 34;
        // This outline is 18×18 at (79, 34). Any slot position defined in the handler must match
        // it for the item to sit inside the square.
        context.method_25294(slotX, slotY, slotX + 18, slotY + 18, 0xFF2A2A4E);
        context.method_49601(slotX, slotY, 18, 18, 0xFF4A9EFF);

        // Energy bar — tall on the right side
        int barX = x + 130;
        int barY = y + 20;
        int barWidth = 16;
        int barHeight = 50;

        // Background well (dark inset)
        context.method_25294(barX, barY, barX + barWidth, barY + barHeight, 0xFF0A0A1E);
        context.method_49601(barX, barY, barWidth, barHeight, 0xFF4A9EFF);

        // Energy fill — filled bottom-up
        long energy = this.field_2797.getEnergy();
        long maxEnergy = this.field_2797.getMaxEnergy();

        if (maxEnergy > 0 && energy > 0) {
            // The fill spans the 48 inner rows (barHeight - 2), inset 1 px so the outline drawn
            // above stays visible. For example, 750 of 1000 gives 36 px.
            int fillHeight = (int) ((float) energy / maxEnergy * (barHeight - 2));
            int fillColor;
            // The thresholds use integer division. At a max of 1000, 500 is yellow and 250 is red.
            // At a max of 1001, 501 already counts as green.
            if (energy > maxEnergy / 2) {
                fillColor = 0xFF00FF88; // green
            } else if (energy > maxEnergy / 4) {
                fillColor = 0xFFFFAA00; // yellow
            } else {
                fillColor = 0xFFFF4444; // red
            }
            // The fill is anchored at the row just above the bottom outline and grows upward.
            context.method_25294(barX + 1, barY + barHeight - 1 - fillHeight,
                    barX + barWidth - 1, barY + barHeight - 1, fillColor);
        }

        // Numeric energy text, centered on the panel (each value carries its own unit)
        String energyText = formatEnergy(energy) + " / " + formatEnergy(maxEnergy);
        // This is drawn even when maxEnergy is 0, in which case it reads "0 MB / 0 MB".
        context.method_25300(this.field_22793, energyText,
                x + this.field_2792 / 2, y + 58, 0xFF88CCFF);

        // Storage slot label
        context.method_25300(this.field_22793, "§7Storage Slot",
                x + 60, y + 24, 0xFFAAAAAA);

        // Separator line before player inventory
        context.method_25294(x + 7, y + 78, x + this.field_2792 - 7, y + 79, 0xFF4A9EFF);
    }

    /**
     * Formats a long energy value into a human-readable string.
     * Values ≥ 1000 MB are shown as GB (e.g. "2.4 GB"), smaller values as MB (e.g. "850 MB").
     */
    private String formatEnergy(long energy) {
        // 1000 and above switch units: 1000 gives "1.0 GB", 2400 gives "2.4 GB", and 999 gives
        // "999 MB". String.format uses the default locale, so the decimal separator follows it.
        if (energy >= 1000) {
            return String.format("%.1f GB", energy / 1000.0);
        }
        return energy + " MB";
    }

    /**
     * Renders the full screen with a tooltip when hovering over the energy bar.
     * Delegates the actual drawing to super (background panel + items), then draws
     * a mouseover tooltip showing exact current and maximum energy values.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);

        // Energy bar tooltip
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        int barX = x + 130;
        int barY = y + 20;

        // The literals 16 and 50 repeat barWidth and barHeight from method_2389. The inclusive
        // bounds span x 130 to 146 and y 20 to 70. The tooltip shows raw MB, not the GB
        // formatting.
        if (mouseX >= barX && mouseX <= barX + 16 &&
                mouseY >= barY && mouseY <= barY + 50) {
            context.method_51438(this.field_22793, class_2561.method_43470(
                    this.field_2797.getEnergy() + " / " + this.field_2797.getMaxEnergy() + " MB"),
                    mouseX, mouseY);
        }
    }
}
