package com.evsavex.client;

import com.evsavex.block.CloudConsoleScreenHandler;
import com.evsavex.block.ConsoleStats;
import com.evsavex.block.ConsoleTier;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

/**
 * Client-only screen for the Cloud Console GUI.
 * Shows the sword slot, stat display, energy bar, and six adjustment buttons.
 */
public class CloudConsoleScreen extends class_465<CloudConsoleScreenHandler> {

    // Background texture: 176×166 main UI layout
    private static final class_2960 TEXTURE = class_2960.method_43902("evsavex", "textures/gui/cloud_console.png");

    // Energy bar position and size relative to the background
    private static final int ENERGY_BAR_X = 8;
    private static final int ENERGY_BAR_Y = 59;
    private static final int ENERGY_BAR_W = 48;
    private static final int ENERGY_BAR_H = 8;

    /**
     * Constructs the screen with the handler, player inventory and title.
     */
    public CloudConsoleScreen(CloudConsoleScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // These sizes match the 176×166 background texture. The texture draw uses them, so
        // changing them without changing the image stretches or crops it.
        this.field_2779 = 166;
        this.field_2792 = 176;
    }

    /**
     * Initializes the screen and adds six adjustment buttons (+/- for DMG, SPD, CD).
     * Buttons are positioned relative to the left/top of the background texture.
     * Each button click sends a button ID to the server via the interaction manager.
     */
    @Override
    protected void method_25426() {
        super.method_25426();
        // This centres the width measured by method_27525 inside field_2792. For example, a
        // 60-pixel-wide title gives (176 - 60) / 2 = 58. These assignments come after
        // super.method_25426(), so they replace any value the super call sets.
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = 72;

        // Adjustment buttons for the three stats
        // Each stat (DMG, SPD, CD) has a minus button on the left and plus button on the right
        int baseX = this.field_2776 + 63;
        // baseX/baseY equal panelX/panelY in method_2389, so each button pair sits beside its stat
        // row. Button tops are 2 px above the text rows (1 vs 3, 17 vs 19, 33 vs 35), which lets
        // the 12-high buttons bracket the text. The minus buttons are at +70 and the plus buttons
        // at +88.
        int baseY = this.field_2800 + 28;

        // DMG: + button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("+"), b -> clickButton(0))
                .method_46434(baseX + 88, baseY + 1, 14, 12).method_46431());

        // DMG: - button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("-"), b -> clickButton(1))
                .method_46434(baseX + 70, baseY + 1, 14, 12).method_46431());

        // SPD: + button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("+"), b -> clickButton(2))
                .method_46434(baseX + 88, baseY + 17, 14, 12).method_46431());

        // SPD: - button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("-"), b -> clickButton(3))
                .method_46434(baseX + 70, baseY + 17, 14, 12).method_46431());

        // CD: - button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("-"), b -> clickButton(4))
                .method_46434(baseX + 70, baseY + 33, 14, 12).method_46431());

        // CD: + button
        this.method_37063(class_4185.method_46430(class_2561.method_43470("+"), b -> clickButton(5))
                .method_46434(baseX + 88, baseY + 33, 14, 12).method_46431());
    }

    /**
     * Sends the clicked button's index to the server through the interaction manager.
     */
    private void clickButton(int id) {
        // The id sent is fixed by each lambda, not by the order the buttons are added: 0 DMG+, 1
        // DMG-, 2 SPD+, 3 SPD-, 4 CD-, 5 CD+. If either reference is null, the click is dropped
        // without sending anything.
        if (this.field_22787 != null && this.field_22787.field_1761 != null) {
            this.field_22787.field_1761.method_2900(this.field_2797.field_7763, id);
        }
    }

    /**
     * Renders the background panel and stat values.
     * Stat values (DMG, SPD, CD) are drawn as colored labels (orange, aqua, red)
     * with white values. The energy bar is drawn as a colored rectangle with background
     * and fill level. If creative tier is active, shows an infinity symbol instead of the bar.
     * If no sword is inserted, shows an "Insert Sword" message instead of stats.
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The background is drawn at field_2776/field_2800 rather than at an offset computed here.
        // The panel and button positions below use the same origin, so they stay aligned with the
        // texture.
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);

        // Render stat values from the currently inserted sword
        class_1799 sword = this.field_2797.method_7611(0).method_7677();
        // This must stay equal to baseX/baseY in method_25426, or the labels drift away from their
        // buttons.
        int panelX = this.field_2776 + 63;
        int panelY = this.field_2800 + 28;

        // Show "no sword" message or render the three stat lines
        if (sword.method_7960()) {
            // The stats always come from the stack in slot 0 of the handler. An empty stack shows
            // only the two grey lines.
            context.method_51433(this.field_22793, "Insert", panelX + 4, panelY + 12, 0x666666, false);
            context.method_51433(this.field_22793, "Sword", panelX + 4, panelY + 24, 0x666666, false);
        } else {
            int dmg = ConsoleStats.getDamage(sword);
            int spd = ConsoleStats.getSpeed(sword);
            int cd = ConsoleStats.getCooldown(sword);

            // Non-negative values get an explicit sign: 3 gives "+3" and 0 gives "+0". A negative
            // value keeps its own minus, so -2 gives "-2".
            String dmgStr = (dmg >= 0 ? "+" : "") + dmg;
            String spdStr = (spd >= 0 ? "+" : "") + spd;
            // Cooldown gets no sign, only a suffix, so 5 is shown as "5s".
            String cdStr = cd + "s";

            // Render the three stat rows with their colors and values
            // DMG row — orange label, white value
            context.method_51433(this.field_22793, "DMG", panelX + 4, panelY + 3, 0xFFAA00, false);
            context.method_51433(this.field_22793, dmgStr, panelX + 40, panelY + 3, 0xFFFFFF, false);

            // SPD row — aqua label, white value
            context.method_51433(this.field_22793, "SPD", panelX + 4, panelY + 19, 0x55FFFF, false);
            context.method_51433(this.field_22793, spdStr, panelX + 40, panelY + 19, 0xFFFFFF, false);

            // CD row — red label, white value
            context.method_51433(this.field_22793, "CD", panelX + 4, panelY + 35, 0xFF5555, false);
            context.method_51433(this.field_22793, cdStr, panelX + 40, panelY + 35, 0xFFFFFF, false);
        }

        // Render the energy bar at the bottom-left
        // Shows infinity symbol for creative tier, or a colored bar for normal tiers
        long energy = this.field_2797.getEnergy();
        long maxEnergy = this.field_2797.getMaxEnergy();

        // The creative check comes first, so the bar and the "No Energy" warning are never drawn
        // for that tier, whatever the energy values are.
        if (this.field_2797.getTier() == ConsoleTier.CREATIVE) {
            // Creative: draw infinity symbol instead of bar
            context.method_51433(this.field_22793, "§a⚡ ∞", this.field_2776 + ENERGY_BAR_X, this.field_2800 + ENERGY_BAR_Y + ENERGY_BAR_H + 2, 0xFF88, false);
        } else if (maxEnergy > 0) {
            // Draw energy bar background, fill, and border
            // Fill level is linear from 0 to max energy
            int bgColor = energy == 0 ? 0xFF4A1010 : 0xFF202028;
            // The background turns red-tinted only at exactly zero energy. Any positive amount
            // keeps the dark colour, even when the fill rounds down to 0 px.
            context.method_25294(this.field_2776 + ENERGY_BAR_X, this.field_2800 + ENERGY_BAR_Y,
                    this.field_2776 + ENERGY_BAR_X + ENERGY_BAR_W, this.field_2800 + ENERGY_BAR_Y + ENERGY_BAR_H, bgColor);

            // The maxEnergy > 0 test above keeps this division defined. Casting to float avoids
            // long division, which would give 0 for any energy below the maximum.
            if (energy > 0) {
                // The result is truncated toward zero. For example, 600 of 1000 gives 0.6 × 48 =
                // 28 px, and 1 of 1000 gives 0 px.
                int barFill = (int) ((float) energy / maxEnergy * ENERGY_BAR_W);
                context.method_25294(this.field_2776 + ENERGY_BAR_X, this.field_2800 + ENERGY_BAR_Y,
                        this.field_2776 + ENERGY_BAR_X + barFill, this.field_2800 + ENERGY_BAR_Y + ENERGY_BAR_H, 0xFF00CC88);
            }

            // Outline border — red tint when empty, dark grey otherwise
            int borderColor = energy == 0 ? 0xFF882020 : 0xFF404050;
            // Unlike the fill calls, this call takes a width and height, not a second corner.
            // Starting 1 px out with W+2 and H+2 gives a 50×10 outline around the 48×8 bar.
            context.method_49601(this.field_2776 + ENERGY_BAR_X - 1, this.field_2800 + ENERGY_BAR_Y - 1,
                    ENERGY_BAR_W + 2, ENERGY_BAR_H + 2, borderColor);

            // Red warning text when energy is depleted
            if (energy == 0) {
                // This is the same spot as the creative text. The two branches exclude each other,
                // so they never overlap.
                context.method_51433(this.field_22793, "§c⚠ No Energy",
                        this.field_2776 + ENERGY_BAR_X, this.field_2800 + ENERGY_BAR_Y + ENERGY_BAR_H + 2, 0xFF4444, false);
            }
        }
    }

    /**
     * Renders the full GUI with tooltip support.
     * Draws the background first, then the screen content, then the hovered slot tooltip.
     * Hovering over the energy bar shows a tooltip with current energy/max energy
     * or tier information.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Later draws cover earlier ones, so the slot tooltip and the energy tooltip are drawn
        // last to sit on top.
        this.method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);

        // Show a tooltip when hovering over the energy bar
        int energyScreenX = this.field_2776 + ENERGY_BAR_X;
        int energyScreenY = this.field_2800 + ENERGY_BAR_Y;
        // The bounds are inclusive: x from 8 to 58 and y from 59 to 69 relative to the background.
        // This covers the bar plus its right and bottom outline.
        if (mouseX >= energyScreenX && mouseX <= energyScreenX + ENERGY_BAR_W + 2
                && mouseY >= energyScreenY && mouseY <= energyScreenY + ENERGY_BAR_H + 2) {
            if (this.field_2797.getTier() == ConsoleTier.CREATIVE) {
                context.method_51434(this.field_22793, List.of(
                        class_2561.method_43470("§b⚡ Creative Mode"),
                        class_2561.method_43470("§7Energy: ∞ (unlimited)")), mouseX, mouseY);
            } else {
                // Energy is read again here rather than reused from method_2389, so the tooltip
                // shows the value at the moment of drawing.
                context.method_51434(this.field_22793, List.of(
                        class_2561.method_43470("§b⚡ Energy"),
                        class_2561.method_43470("§7" + this.field_2797.getEnergy() + " / " + this.field_2797.getMaxEnergy() + " MB")), mouseX, mouseY);
            }
        }
    }
}
