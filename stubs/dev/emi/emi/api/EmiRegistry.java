// Stand-in for the host type EmiRegistry (dev.emi.emi.api.EmiRegistry); not the real host.
package dev.emi.emi.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;

/** Keeps what plugins register, in registration order. */
public class EmiRegistry {
    /**
     * EMI's EmiRegistry is an interface; this stub is a class that only records registrations and
     * offers getters to read them back.
     */
    public static final EmiRegistry STAND_IN = new EmiRegistry();

    private final List<EmiRecipeCategory> categories = new ArrayList<>();
    private final Map<EmiRecipeCategory, List<EmiStack>> workstations = new LinkedHashMap<>();
    private final List<BasicEmiRecipe> recipes = new ArrayList<>();

    public void addCategory(EmiRecipeCategory category) {
        categories.add(category);
    }

    public void addWorkstation(EmiRecipeCategory category, EmiStack workstation) {
        workstations.computeIfAbsent(category, c -> new ArrayList<>()).add(workstation);
    }

    public void addRecipe(BasicEmiRecipe recipe) {
        recipes.add(recipe);
    }

    public List<EmiRecipeCategory> getCategories() {
        return categories;
    }

    public List<EmiStack> getWorkstations(EmiRecipeCategory category) {
        return workstations.getOrDefault(category, List.of());
    }

    public List<BasicEmiRecipe> getRecipes() {
        return recipes;
    }
}
