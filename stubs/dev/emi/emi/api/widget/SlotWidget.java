// Stand-in for the host type SlotWidget (dev.emi.emi.api.widget.SlotWidget); not the real host.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.stack.EmiStack;

public class SlotWidget extends Widget {
    public final EmiStack stack;
    /** The recipe this slot is the output of, when set by recipeContext. */
    public BasicEmiRecipe recipe;

    public SlotWidget(EmiStack stack, int x, int y) {
        super(x, y);
        this.stack = stack;
    }

    public SlotWidget recipeContext(BasicEmiRecipe recipe) {
        this.recipe = recipe;
        return this;
    }
}
