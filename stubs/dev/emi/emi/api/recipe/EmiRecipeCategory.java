// Stand-in for the host type EmiRecipeCategory (dev.emi.emi.api.recipe.EmiRecipeCategory); not the real host.
package dev.emi.emi.api.recipe;

import dev.emi.emi.api.stack.EmiStack;
import net.minecraft.class_2960;

public class EmiRecipeCategory {
    private final class_2960 id;

    public EmiRecipeCategory(class_2960 id, EmiStack icon) {
        this.id = id;
    }

    public class_2960 getId() {
        return id;
    }
}
