package com.evsavex.client;

import com.evsavex.block.CloudGeneratorScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * The screen is built from one texture. The flame and energy sprites sit to the right of the
 * 176-wide panel at u=176.
 */
public class CloudGeneratorScreen extends class_465<CloudGeneratorScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_43902("evsavex",
            "textures/gui/cloud_generator.png");

    public CloudGeneratorScreen(CloudGeneratorScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2779 = 166;
        this.field_2792 = 176;
    }

    /**
     * Renders the generator GUI: burn flame (fills bottom-up by remaining fuel)
     * and the energy bar (fills bottom-up by stored energy / max energy).
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

        // Burn flame fills bottom-up proportional to remaining burn time
        int burnTime = this.field_2797.getBurnTime();
        int maxBurn = this.field_2797.getMaxBurnTime();
        if (maxBurn > 0 && burnTime > 0) {
            // The flame is at most 13 px. It draws burnHeight + 1 rows, so any positive burnTime
            // shows at least the bottom row (v 13), and full fuel shows all 14 rows from v 0.
            int burnHeight = (int) ((float) burnTime / maxBurn * 13);
            context.method_25302(TEXTURE, x + 56, y + 36 + 13 - burnHeight, 176,
                    13 - burnHeight, 14, burnHeight + 1);
        }

        // Energy bar fills bottom-up proportional to stored energy
        long energy = this.field_2797.getEnergy();
        long maxEnergy = this.field_2797.getMaxEnergy();
        if (maxEnergy > 0) {
            // The sprite column ends at v 56 and is 42 high. For example, half energy gives 21 px
            // drawn at y + 38 from v 35, so the sprite bottom always lands on y + 59. Zero energy
            // gives a height of 0.
            int barHeight = (int) ((float) energy / maxEnergy * 42);
            context.method_25302(TEXTURE, x + 116, y + 17 + 42 - barHeight, 176,
                    56 - barHeight, 12, barHeight);
        }
    }

    /**
     * Renders the full generator screen with a mouseover tooltip.
     * Shows "stored / max MB" when the player hovers
     * over the energy bar on the GUI.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        // These literals repeat the bar's 116, 12-wide, 17 and 42-high geometry from method_2389,
        // and must change with it.
        if (mouseX >= x + 116 && mouseX <= x + 128 && mouseY >= y + 17 && mouseY <= y + 59) {
            context.method_51438(this.field_22793,
                    class_2561.method_43470(this.field_2797.getEnergy() + " / " + this.field_2797.getMaxEnergy() + " MB"),
                    mouseX, mouseY);
        }
    }
}
