// Stand-in for the host type BasicEmiRecipe (dev.emi.emi.api.recipe.BasicEmiRecipe); not the real host.
package dev.emi.emi.api.recipe;

import java.util.ArrayList;
import java.util.List;

import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.WidgetHolder;
import net.minecraft.class_2960;

public abstract class BasicEmiRecipe {
    protected final EmiRecipeCategory category;
    protected final class_2960 id;
    protected final List<EmiStack> inputs = new ArrayList<>();
    protected final List<EmiStack> outputs = new ArrayList<>();

    /**
     * Width and height are ignored here, while EMI's BasicEmiRecipe keeps them as the recipe's
     * display size.
     */
    public BasicEmiRecipe(EmiRecipeCategory category, class_2960 id, int width, int height) {
        this.category = category;
        this.id = id;
    }

    public EmiRecipeCategory getCategory() {
        return category;
    }

    public class_2960 getId() {
        return id;
    }

    public List<EmiStack> getInputs() {
        return inputs;
    }

    public List<EmiStack> getOutputs() {
        return outputs;
    }

    public abstract void addWidgets(WidgetHolder widgets);
}
