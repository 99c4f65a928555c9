/*
 * Tests what the mod registers with EMI after a start: the six categories and their workstation
 * items, the recipe count in each category, unique recipe ids, and the detail of the deploying,
 * generating, refining and melting recipes. Helpers turn stacks into items, select a category's
 * recipes, lay out a recipe's widgets into a fresh holder, and read back the arrow time or the
 * joined text.
 */
package com.evsavex.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.evsavex.block.CloudRefineryBlockEntity;
import com.evsavex.block.DataMelterControllerBlockEntity;
import com.evsavex.block.ModBlocks;
import com.evsavex.block.ModDataMelter;
import com.evsavex.entity.merchant.ModMerchants;
import com.evsavex.item.ModMaterials;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.FillingArrowWidget;
import dev.emi.emi.api.widget.TextWidget;
import dev.emi.emi.api.widget.Widget;
import dev.emi.emi.api.widget.WidgetHolder;
import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import org.junit.jupiter.api.Test;

class EmiPluginTest {
    static final EmiRegistry EMI = EmiRegistry.STAND_IN;

    static List<class_1792> items(List<EmiStack> stacks) {
        return stacks.stream().map(s -> s.getItemStack().method_7909()).toList();
    }

    /**
     * Matches on the id path only; recipes keep the order EMI.getRecipes() returns.
     */
    static List<BasicEmiRecipe> recipes(String category) {
        return EMI.getRecipes().stream().filter(r -> r.getCategory().getId().method_12832().equals(category)).toList();
    }

    /**
     * A new holder per call, so widgets from different recipes never mix.
     */
    static List<Widget> widgets(BasicEmiRecipe recipe) {
        WidgetHolder holder = new WidgetHolder();
        recipe.addWidgets(holder);
        return holder.widgets;
    }

    /**
     * Time of the first filling arrow; orElseThrow fails the test if a recipe has none.
     */
    static int arrow(BasicEmiRecipe recipe) {
        return widgets(recipe).stream().filter(w -> w instanceof FillingArrowWidget)
                .mapToInt(w -> ((FillingArrowWidget) w).time).findFirst().orElseThrow();
    }

    /**
     * Text widgets are joined with "|", so two lines read "a|b".
     */
    static String text(BasicEmiRecipe recipe) {
        return String.join("|", widgets(recipe).stream().filter(w -> w instanceof TextWidget)
                .map(w -> ((TextWidget) w).text.getString()).toList());
    }

    /**
     * Only the first output is checked, both its item and its amount.
     */
    static void assertOutput(BasicEmiRecipe recipe, class_1935 item, long count) {
        assertEquals(item.method_8389(), recipe.getOutputs().get(0).getItemStack().method_7909());
        assertEquals(count, recipe.getOutputs().get(0).getAmount());
    }

    @Test
    void categoriesWorkstationsAndRecipesAreRegistered() {
        StandInLauncher.start();
        Map<String, List<class_1792>> stations = Map.of(
                "deploying", List.of(ModBlocks.CLOUD_DEPLOYER_ITEM, ModBlocks.CLOUD_DEPLOYER_MEDIUM_ITEM, ModBlocks.CLOUD_DEPLOYER_HIGH_ITEM),
                "refining", List.of(ModBlocks.CLOUD_REFINERY_ITEM),
                "generating", List.of(ModBlocks.CLOUD_GENERATOR_ITEM),
                "melting", List.of(ModDataMelter.DATA_MELTER_CONTROLLER_ITEM),
                "rune_crafting", List.of(class_1802.field_8162),
                "merchant_trades", List.of(ModMerchants.PACKET_RUNNER_SPAWN_EGG, ModMerchants.PROTOCOL_BROKER_SPAWN_EGG,
                        ModMerchants.QUANTUM_COURIER_SPAWN_EGG));
        // Compared as sets here; LoadTest pins the order.
        assertEquals(stations.keySet(), Set.copyOf(EMI.getCategories().stream().map(c -> c.getId().method_12832()).toList()));
        // Workstations must match in list order, e.g. the three deployer items in the order
        // listed.
        EMI.getCategories().forEach(c -> assertEquals(stations.get(c.getId().method_12832()), items(EMI.getWorkstations(c))));
        // Refining and melting counts follow the block entities' recipe maps; melting has one
        // more, the structure card.
        Map<String, Integer> counts = Map.of("deploying", 3, "refining", CloudRefineryBlockEntity.getRecipes().size(),
                "generating", 4, "melting", 1 + DataMelterControllerBlockEntity.getRecipes().size(),
                "rune_crafting", 5, "merchant_trades", 8);
        counts.forEach((category, n) -> assertEquals(n, recipes(category).size(), category));
        Set<String> ids = new HashSet<>();
        // Each id path must start with "/", and add returning false on a repeated id fails the
        // assertion.
        EMI.getRecipes().forEach(r -> assertTrue(r.getId().method_12832().startsWith("/") && ids.add(r.getId().toString())));

        List<BasicEmiRecipe> deploying = recipes("deploying");
        // Arrow times of the three deploying recipes, in registration order.
        assertEquals(List.of(15000, 8000, 3000), deploying.stream().map(EmiPluginTest::arrow).toList());
        assertOutput(deploying.get(0), ModMaterials.ACTIVE_SWORD_CORE_BASIC, 1);
        BasicEmiRecipe shard = recipes("generating").get(0);
        // The first generating recipe takes the cloud shard.
        assertEquals(List.of(ModMaterials.CLOUD_SHARD), items(shard.getInputs()));
        // Its only text is "500 MB".
        assertEquals("500 MB", text(shard));
        assertEquals(25000, arrow(shard));
    }

    @Test
    void machineRecipesFollowTheirMapsAndTheCardAsksForTheStructure() {
        StandInLauncher.start();
        List<BasicEmiRecipe> refining = recipes("refining");
        int i = 0;
        // Refining recipes are expected in the map's iteration order.
        for (var entry : CloudRefineryBlockEntity.getRecipes().entrySet()) {
            BasicEmiRecipe recipe = refining.get(i++);
            assertEquals(List.of(entry.getKey()), items(recipe.getInputs()));
            assertOutput(recipe, entry.getValue().result(), entry.getValue().count());
            // Arrow time is the recipe's time() times 50; e.g. a time of 200 gives 10000.
            assertEquals(entry.getValue().time() * 50, arrow(recipe));
        }
        List<BasicEmiRecipe> melting = recipes("melting");
        BasicEmiRecipe card = melting.get(0);
        // Amounts line up with the items below: 21 casings, 1 bandwidth block, 1 controller.
        assertEquals(List.of(21L, 1L, 1L), card.getInputs().stream().map(EmiStack::getAmount).toList());
        assertEquals(List.of(ModDataMelter.DATA_MELTER_CASING_ITEM, ModDataMelter.BANDWIDTH_BLOCK_ITEM,
                ModDataMelter.DATA_MELTER_CONTROLLER_ITEM), items(card.getInputs()));
        // Both text lines of the card, joined by "|".
        assertEquals("\u2192 3x3x3|21 Casings + 1 Bandwidth + 1 Controller", text(card));
        // Melting recipes start at index 1, after the card at index 0.
        i = 1;
        for (var entry : DataMelterControllerBlockEntity.getRecipes().entrySet()) {
            BasicEmiRecipe recipe = melting.get(i++);
            assertEquals(List.of(entry.getKey()), items(recipe.getInputs()));
            assertOutput(recipe, entry.getValue().result(), entry.getValue().count());
            assertEquals(entry.getValue().time() * 50, arrow(recipe));
        }
    }
}
