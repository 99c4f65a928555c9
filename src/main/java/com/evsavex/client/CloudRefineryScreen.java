/*
 * Draws the refinery's container screen: a 176×166 textured panel centred in the window, a
 * progress arrow clipped from the texture and a vertical energy bar, plus an energy tooltip on
 * hover. method_2389 reads progress and energy from the handler on every frame. method_25394 draws
 * the backdrop, calls super (which draws the panel through method_2389, then the slots), then the
 * slot tooltip, and last the energy tooltip, so that text is drawn over everything else. Both
 * methods recompute the same centred origin from the window size and the panel size.
 */
package com.evsavex.client;

import com.evsavex.block.CloudRefineryScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class CloudRefineryScreen extends class_465<CloudRefineryScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_43902("evsavex", "textures/gui/cloud_refinery.png");
    /**
     * Energy bar rectangle in panel-relative pixels, spanning x 8 to 18 and y 17 to 59; drawing
     * and the hover test share it.
     */
    private static final int ENERGY_BAR_X = 8;
    private static final int ENERGY_BAR_Y = 17;
    private static final int ENERGY_BAR_W = 10;
    private static final int ENERGY_BAR_H = 42;

    public CloudRefineryScreen(CloudRefineryScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2779 = 166;
        this.field_2792 = 176;
    }

    /**
     * Renders the refinery GUI: progress arrow (fills left-to-right by progress)
     * and the energy bar (fills bottom-up by stored energy / max energy).
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Centred origin with integer division: a window 427 wide gives (427 - 176) / 2 = 125.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

        // Progress arrow fills left-to-right proportional to craft progress
        int progress = this.field_2797.getProgress();
        int maxProgress = this.field_2797.getMaxProgress();
        if (maxProgress > 0 && progress > 0) {
            // A maxProgress of zero would divide by zero, so the guard above skips it. Progress 50
            // of 200 gives (int)(0.25 * 24) = 6 pixels, copied from the arrow art at u = 176.
            int arrowWidth = (int) ((float) progress / maxProgress * 24);
            context.method_25302(TEXTURE, x + 79, y + 35, 176, 0, arrowWidth, 17);
        }

        // Energy bar fills bottom-up proportional to stored energy
        long energy = this.field_2797.getEnergy();
        long maxEnergy = this.field_2797.getMaxEnergy();
        if (maxEnergy > 0) {
            // The empty bar gets a dark red background instead of dark grey.
            int bgColor = energy == 0 ? 0xFF4A1010 : 0xFF202028;
            context.method_25294(x + ENERGY_BAR_X, y + ENERGY_BAR_Y, x + ENERGY_BAR_X + ENERGY_BAR_W,
                    y + ENERGY_BAR_Y + ENERGY_BAR_H, bgColor);
            if (energy > 0) {
                // Energy 3000 of 10000 gives (int)(0.3 * 42) = 12, so the fill spans y + 47 to y +
                // 59 and grows upward from the bottom.
                int barHeight = (int) ((float) energy / maxEnergy * ENERGY_BAR_H);
                int barY = y + ENERGY_BAR_Y + ENERGY_BAR_H - barHeight;
                context.method_25294(x + ENERGY_BAR_X, barY, x + ENERGY_BAR_X + ENERGY_BAR_W,
                        y + ENERGY_BAR_Y + ENERGY_BAR_H, 0xFF00CC88);
            }
            int borderColor = energy == 0 ? 0xFF882020 : 0xFF404050;
            // The outline sits one pixel outside the bar on every side, hence the -1 offsets and
            // +2 sizes.
            context.method_49601(x + ENERGY_BAR_X - 1, y + ENERGY_BAR_Y - 1,
                    ENERGY_BAR_W + 2, ENERGY_BAR_H + 2, borderColor);
        }
    }

    /**
     * Renders the full refinery screen with a mouseover tooltip.
     * Shows "Energy: X / Y MB" when the player hovers
     * over the energy bar on the GUI.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        // The bounds are inclusive, so the hover area reaches one pixel past the bar on the right
        // and bottom.
        if (mouseX >= x + ENERGY_BAR_X && mouseX <= x + ENERGY_BAR_X + ENERGY_BAR_W
                && mouseY >= y + ENERGY_BAR_Y && mouseY <= y + ENERGY_BAR_Y + ENERGY_BAR_H) {
            context.method_51438(this.field_22793,
                    class_2561.method_43470("Energy: " + this.field_2797.getEnergy() + " / " + this.field_2797.getMaxEnergy() + " MB"),
                    mouseX, mouseY);
        }
    }
}
