/*
 * Draws the Data Melter's 176 by 166 window from the refinery texture, centred on the screen. A
 * progress arrow is drawn with a width proportional to the handler's progress. The screen is
 * rendered in order: dimmed background, then the window and slots, then tooltips.
 */
package com.evsavex.client;

import com.evsavex.block.DataMelterScreenHandler;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

/**
 * Reuses the refinery texture: same slot layout, same 24×17 arrow at u=176.
 */
public class DataMelterScreen extends class_465<DataMelterScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_43902("evsavex", "textures/gui/cloud_refinery.png");

    public DataMelterScreen(DataMelterScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2779 = 166;
        this.field_2792 = 176;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Centres the window; e.g. a 320-wide screen gives x = (320 - 176) / 2 = 72.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

        int progress = this.field_2797.getProgress();
        int maxProgress = this.field_2797.getMaxProgress();
        // Skipping zero max progress avoids dividing by zero, and zero progress draws nothing.
        if (maxProgress > 0 && progress > 0) {
            // Width scales to 24 px and is truncated; e.g. 50 of 200 gives 0.25 * 24 = 6 px, and 7
            // of 200 gives 0.84, so 0 px.
            int arrowWidth = (int) ((float) progress / maxProgress * 24);
            // Copies that many columns of the arrow from u=176, v=0 to the window offset (79, 35),
            // so it fills left to right.
            context.method_25302(TEXTURE, x + 79, y + 35, 176, 0, arrowWidth, 17);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The dimmed background comes first so the window and slots drawn by super sit on top of
        // it.
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        // Tooltips are drawn last, over the window and slots.
        this.method_2380(context, mouseX, mouseY);
    }
}
