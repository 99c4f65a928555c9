package com.evsavex.client;

import com.evsavex.block.CloudDeployerScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Client-only screen for the Cloud Deployer Block.
 * Shows the progress arrow and energy bar.
 *
 * The arrow fill uses a left-to-right clip of the arrow texture.
 */
public class CloudDeployerScreen extends class_465<CloudDeployerScreenHandler> {

    private static final class_2960 TEXTURE = class_2960.method_43902("evsavex", "textures/gui/cloud_deployer.png");

    private static final int ENERGY_BAR_X = 8;
    private static final int ENERGY_BAR_Y = 17;
    private static final int ENERGY_BAR_W = 10;
    private static final int ENERGY_BAR_H = 42;

    /**
     * Constructs the screen with the handler, player inventory and title.
     * Sets the default background dimensions for rendering.
     */
    public CloudDeployerScreen(CloudDeployerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2779 = 166;
        this.field_2792 = 176;
    }

    /**
     * Renders the deployer GUI background with the progress arrow and energy bar.
     * The arrow fills left-to-right based on progress (0 to maxProgress).
     * The energy bar fills from bottom to top.
     * Background and border colors indicate whether the machine has no energy.
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The panel is centred by hand. For example, a 427-wide screen gives (427 - 176) / 2 =
        // 125, with integer division dropping the half pixel. The hover check in method_25394
        // repeats this calculation, so both must change together.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

        // Render the progress arrow — fills left-to-right based on progress value
        // The arrow is drawn on top of the background texture as a clipped region
        int progress = this.field_2797.getProgress();
        int maxProgress = this.field_2797.getMaxProgress();
        if (maxProgress > 0 && progress > 0) {
            // The arrow sprite is 24×17 at u=176, v=0 in the texture. For example, progress 50 of
            // 200 gives 0.25 × 24 = 6 px. The progress > 0 test skips a zero-width draw.
            int arrowWidth = (int) ((float) progress / maxProgress * 24);
            context.method_25302(TEXTURE, x + 79, y + 35, 176, 0, arrowWidth, 17);
        }

        // Render the energy bar — fills from bottom to top
        long energy = this.field_2797.getEnergy();
        long maxEnergy = this.field_2797.getMaxEnergy();
        if (maxEnergy > 0) {
            // Background fill
            int bgColor = energy == 0 ? 0xFF4A1010 : 0xFF202028;
            // The background always covers the full 10×42 bar, so the unfilled part above the fill
            // stays visible.
            this.fillBar(context, x, y, bgColor);

            // Draw the filled portion (proportional to energy / max energy)
            if (energy > 0) {
                // For example, 500 of 1000 gives 21 px, so barY = y + 17 + 42 - 21 = y + 38. The
                // fill grows upward from the fixed bottom edge at y + 59.
                int barHeight = (int) ((float) energy / maxEnergy * ENERGY_BAR_H);
                int barY = y + ENERGY_BAR_Y + ENERGY_BAR_H - barHeight;
                context.method_25294(x + ENERGY_BAR_X, barY, x + ENERGY_BAR_X + ENERGY_BAR_W,
                        y + ENERGY_BAR_Y + ENERGY_BAR_H, 0xFF00CC88);
            }

            // Border colour — red when empty, dark grey otherwise
            int borderColor = energy == 0 ? 0xFF882020 : 0xFF404050;
            // The outline starts 1 px outside the bar on each side, so the fill never overwrites
            // it.
            context.method_49601(x + ENERGY_BAR_X - 1, y + ENERGY_BAR_Y - 1,
                    ENERGY_BAR_W + 2, ENERGY_BAR_H + 2, borderColor);
        }
    }

    /**
     * This takes the same corners as the fill in method_2389 but uses the full bar height.
     */
    private void fillBar(class_332 context, int x, int y, int color) {
        context.method_25294(x + ENERGY_BAR_X, y + ENERGY_BAR_Y, x + ENERGY_BAR_X + ENERGY_BAR_W,
                y + ENERGY_BAR_Y + ENERGY_BAR_H, color);
    }

    /**
     * Renders the full screen with tooltip support.
     * Draws the background first, then the screen content, then the hovered slot tooltip.
     * Hovering over the energy bar shows a tooltip with current energy / max energy in MB.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);

        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // The bounds are inclusive, x 8 to 18 and y 17 to 59 relative to the panel. This is the
        // bar itself without its outline.
        if (mouseX >= x + ENERGY_BAR_X && mouseX <= x + ENERGY_BAR_X + ENERGY_BAR_W
                && mouseY >= y + ENERGY_BAR_Y && mouseY <= y + ENERGY_BAR_Y + ENERGY_BAR_H) {
            context.method_51438(this.field_22793,
                    class_2561.method_43470("Energy: " + this.field_2797.getEnergy() + " / " + this.field_2797.getMaxEnergy() + " MB"),
                    mouseX, mouseY);
        }
    }
}
