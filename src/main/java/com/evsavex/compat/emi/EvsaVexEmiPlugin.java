/*
 * Registers display-only recipe entries with the EMI recipe viewer for the Cloud machines, the
 * Data Melter, the rune altar and merchant trades. register builds each category in turn: it adds
 * the category, attaches its workstation stacks, then adds entries. Deployer and multiblock
 * entries are written inline, refinery and melter entries are generated from their recipe maps,
 * and fuel, rune and trade entries go through helper methods. Every entry is an anonymous
 * BasicEmiRecipe that fills its inputs and outputs in an instance initializer, and addWidgets then
 * reads those lists back by index, so the order of the adds fixes which slot shows which stack.
 */
package com.evsavex.compat.emi;

import com.evsavex.block.CloudRefineryBlockEntity;
import com.evsavex.block.DataMelterControllerBlockEntity;
import com.evsavex.block.ModBlocks;
import com.evsavex.block.ModDataMelter;
import com.evsavex.entity.merchant.ModMerchants;
import com.evsavex.item.ModDusts;
import com.evsavex.item.ModIngots;
import com.evsavex.item.ModMaterials;
import com.evsavex.item.ModMaterialsT2;
import com.evsavex.item.ModMaterialsT3;
import com.evsavex.item.ModRunes;
import com.evsavex.item.ModTomes;
import com.evsavex.item.armor.ModArmors;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.recipe.BasicEmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiStack;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * EMI recipe viewer plugin.
 * Provides categories for:
 * - Cloud Deployer recipes
 * - Cloud Refinery recipes
 * - Cloud Generator fuel values
 * - Data Melter recipes
 * - Rune Crafting recipes
 * - Merchant trades
 */
@EmiEntrypoint
public class EvsaVexEmiPlugin implements EmiPlugin {

    // Workstation stacks and categories
    public static final EmiStack DEPLOYER_WORKSTATION = EmiStack.of(ModBlocks.CLOUD_DEPLOYER_ITEM);
    /**
     * The medium and high deployers get no category of their own; register adds them as extra
     * workstations of DEPLOYING, whose icon is the basic deployer.
     */
    public static final EmiStack DEPLOYER_MEDIUM_WORKSTATION = EmiStack.of(ModBlocks.CLOUD_DEPLOYER_MEDIUM_ITEM);
    public static final EmiStack DEPLOYER_HIGH_WORKSTATION = EmiStack.of(ModBlocks.CLOUD_DEPLOYER_HIGH_ITEM);
    public static final EmiStack REFINERY_WORKSTATION = EmiStack.of(ModBlocks.CLOUD_REFINERY_ITEM);
    public static final EmiStack GENERATOR_WORKSTATION = EmiStack.of(ModBlocks.CLOUD_GENERATOR_ITEM);
    
    /**
     * Each category's id is "evsavex:<name>", and its icon is the stack of the workstation passed
     * in.
     */
    public static final EmiRecipeCategory DEPLOYING = new EmiRecipeCategory(
            class_2960.method_43902("evsavex", "deploying"), DEPLOYER_WORKSTATION);
    public static final EmiRecipeCategory REFINING = new EmiRecipeCategory(
            class_2960.method_43902("evsavex", "refining"), REFINERY_WORKSTATION);
    public static final EmiRecipeCategory GENERATING = new EmiRecipeCategory(
            class_2960.method_43902("evsavex", "generating"), GENERATOR_WORKSTATION);
    /**
     * Resolved by id from a registry when this class first loads, so the altar item must already
     * be registered by then. The id uses the "runes" namespace, not "evsavex".
     */
    public static final EmiStack RUNE_ALTAR_WORKSTATION = EmiStack.of(
            class_7923.field_41178.method_10223(class_2960.method_43902("runes", "crafting_altar")));
    /**
     * Unlike the other categories, this icon depends on the registry lookup above; the category id
     * still uses the "evsavex" namespace.
     */
    public static final EmiRecipeCategory RUNE_CRAFTING = new EmiRecipeCategory(
            class_2960.method_43902("evsavex", "rune_crafting"), RUNE_ALTAR_WORKSTATION);

    /**
     * All entries are built here at registration time, so refinery and melter entries reflect
     * whatever their recipe maps hold at that moment.
     */
    @Override
    public void register(EmiRegistry registry) {

        // ===== Cloud Deployer Recipes =====
        registry.addCategory(DEPLOYING);
        registry.addWorkstation(DEPLOYING, DEPLOYER_WORKSTATION);
        registry.addWorkstation(DEPLOYING, DEPLOYER_MEDIUM_WORKSTATION);
        registry.addWorkstation(DEPLOYING, DEPLOYER_HIGH_WORKSTATION);
        
        // Each of the three deployer entries turns the same inactive core into a different active
        // core. The 100 by 18 size fits an input slot at x 0, an arrow at x 26 and an output slot
        // at x 58.
        registry.addRecipe(new BasicEmiRecipe(DEPLOYING,
                class_2960.method_43902("evsavex", "/deploying/active_sword_core_basic"), 100, 18) {
            {
                this.inputs.add(EmiStack.of(ModMaterials.INACTIVE_SWORD_CORE));
                this.outputs.add(EmiStack.of(ModMaterials.ACTIVE_SWORD_CORE_BASIC));
            }

            @Override
            public void addWidgets(dev.emi.emi.api.widget.WidgetHolder w) {
                w.addSlot(this.inputs.get(0), 0, 0);
                // The last argument is the arrow's fill time in milliseconds. Here 15000 is 15
                // seconds, against 8000 for advanced and 3000 for elite.
                w.addFillingArrow(26, 1, 15000);
                w.addSlot(this.outputs.get(0), 58, 0).recipeContext(this);
            }
        });
        registry.addRecipe(new BasicEmiRecipe(DEPLOYING,
                class_2960.method_43902("evsavex", "/deploying/active_sword_core_advanced"), 100, 18) {
            {
                this.inputs.add(EmiStack.of(ModMaterials.INACTIVE_SWORD_CORE));
                this.outputs.add(EmiStack.of(ModMaterials.ACTIVE_SWORD_CORE_ADVANCED));
            }

            @Override
            public void addWidgets(dev.emi.emi.api.widget.WidgetHolder w) {
                w.addSlot(this.inputs.get(0), 0, 0);
                w.addFillingArrow(26, 1, 8000);
                w.addSlot(this.outputs.get(0), 58, 0).recipeContext(this);
            }
        });
        registry.addRecipe(new BasicEmiRecipe(DEPLOYING,
                class_2960.method_43902("evsavex", "/deploying/active_sword_core_elite"), 100, 18) {
            {
                this.inputs.add(EmiStack.of(ModMaterials.INACTIVE_SWORD_CORE));
                this.outputs.add(EmiStack.of(ModMaterialsT3.ACTIVE_SWORD_CORE_ELITE));
            }

            @Override
            public void addWidgets(dev.emi.emi.api.widget.WidgetHolder w) {
                w.addSlot(this.inputs.get(0), 0, 0);
                w.addFillingArrow(26, 1, 3000);
                w.addSlot(this.outputs.get(0), 58, 0).recipeContext(this);
            }
        });

        // ===== Cloud Refinery Recipes =====
        registry.addCategory(REFINING);
        registry.addWorkstation(REFINING, REFINERY_WORKSTATION);
        // The counter makes the ids "/refining/0", "/refining/1" and so on, in the iteration order
        // of the map that getRecipes returns.
        int i = 0;
        for (var entry : CloudRefineryBlockEntity.getRecipes().entrySet()) {
            var input = entry.getKey();
            // The recipe value supplies time, result and count. For example, a time of 200 ticks
            // becomes an arrow of 200 * 50 = 10000 ms, which is 10 seconds at 20 ticks per second.
            var recipe = entry.getValue();
            // Recipe time is in ticks; the arrow takes milliseconds
            int timeMs = recipe.time() * 50;
            String id = "/refining/" + i++;
            registry.addRecipe(new BasicEmiRecipe(REFINING,
                    class_2960.method_43902("evsavex", id), 100, 18) {
                {
                    // input and recipe are fresh locals in each loop pass, so each anonymous entry
                    // captures its own pair.
                    this.inputs.add(EmiStack.of(input));
                    // The output count comes from the recipe, so a count above one shows on the
                    // output slot.
                    this.outputs.add(EmiStack.of(recipe.result(), recipe.count()));
                }

                @Override
                public void addWidgets(dev.emi.emi.api.widget.WidgetHolder w) {
                    w.addSlot(this.inputs.get(0), 0, 0);
                    w.addFillingArrow(26, 1, timeMs);
                    w.addSlot(this.outputs.get(0), 58, 0).recipeContext(this);
                }
            });
        }

        // ===== Cloud Generator Fuel Recipes =====
        registry.addCategory(GENERATING);
        registry.addWorkstation(GENERATING, GENERATOR_WORKSTATION);
        // The energy number does two jobs: it is the "MB" label and it scales the arrow. Cloud
        // shard's 500 gives a 25000 ms arrow, while coal's 25 gives 1250 ms.
        addFuelRecipe(registry, ModMaterials.CLOUD_SHARD, 500, "cloud_shard");
        addFuelRecipe(registry, class_1802.field_8725, 50, "redstone");
        addFuelRecipe(registry, class_1802.field_8713, 25, "coal");
        addFuelRecipe(registry, class_1802.field_8665, 25, "charcoal");

        // ===== Data Melter Recipes =====
        // The Data Melter is a 3x3x3 multiblock. For EMI display purposes,
        // use the controller block as the workstation icon.
        EmiStack melterWorkstation = EmiStack.of(
                ModDataMelter.DATA_MELTER_CONTROLLER_ITEM);
        // MELTING is a local built during register rather than a static field, so only this method
        // can add entries to it.
        EmiRecipeCategory MELTING = new EmiRecipeCategory(
                class_2960.method_43902("evsavex", "melting"), melterWorkstation);
        registry.addCategory(MELTING);
        registry.addWorkstation(MELTING, melterWorkstation);

        // Multiblock info
        registry.addRecipe(new BasicEmiRecipe(MELTING,
                class_2960.method_43902("evsavex", "/melting/multiblock_info"), 150, 36) {
            {
                // These counts must match the summary text added in addWidgets (21 + 1 + 1).
                this.inputs.add(EmiStack.of(ModDataMelter.DATA_MELTER_CASING_ITEM, 21));
                // The casing count of 21 and these two single blocks are the amounts shown in the
                // summary text line below.
                this.inputs.add(EmiStack.of(ModDataMelter.BANDWIDTH_BLOCK_ITEM, 1));
                this.inputs.add(EmiStack.of(ModDataMelter.DATA_MELTER_CONTROLLER_ITEM, 1));
                // The output is the controller with no count given, which shows the assembled
                // multiblock as one controller.
                this.outputs.add(EmiStack.of(ModDataMelter.DATA_MELTER_CONTROLLER_ITEM));
            }

            @Override
            public void addWidgets(dev.emi.emi.api.widget.WidgetHolder w) {
                // Three input slots sit 20 pixels apart, the label is at x 66 and the output is at
                // x 110, all inside the 150-wide entry. The summary text at y 22 uses the second
                // row of the 36-high entry.
                w.addSlot(this.inputs.get(0), 0, 0);
                w.addSlot(this.inputs.get(1), 20, 0);
                w.addSlot(this.inputs.get(2), 40, 0);
                w.addText(class_2561.method_43470("\u2192 3x3x3"), 66, 5, 0xAAAAAA, true);
                w.addSlot(this.outputs.get(0), 110, 0).recipeContext(this);
                w.addText(class_2561.method_43470("21 Casings + 1 Bandwidth + 1 Controller"), 0, 22, 0x888888, false);
            }
        });

        // Melting recipes from DataMelterControllerBlockEntity.MelterRecipe
        int mi = 0;
        // This loop works like the refinery loop but keeps its own counter mi, so melter ids begin
        // at "/melting/0".
        for (var entry : DataMelterControllerBlockEntity.getRecipes().entrySet()) {
            var input = entry.getKey();
            var recipe = entry.getValue();
            // This uses the same tick-to-millisecond conversion as the refinery; for example, 100
            // ticks become a 5000 ms arrow.
            int timeMs = recipe.time() * 50;
            String id = "/melting/" + mi++;
            registry.addRecipe(new BasicEmiRecipe(MELTING,
                    class_2960.method_43902("evsavex", id), 100, 18) {
                {
                    this.inputs.add(EmiStack.of(input));
                    this.outputs.add(EmiStack.of(recipe.result(), recipe.count()));
                }

                @Override
                public void addWidgets(dev.emi.emi.api.widget.WidgetHolder w) {
                    w.addSlot(this.inputs.get(0), 0, 0);
                    w.addFillingArrow(26, 1, timeMs);
                    w.addSlot(this.outputs.get(0), 58, 0).recipeContext(this);
                }
            });
        }

        // ===== Rune Crafting Recipes =====
        registry.addCategory(RUNE_CRAFTING);
        registry.addWorkstation(RUNE_CRAFTING, RUNE_ALTAR_WORKSTATION);
        // The arguments are base, addition, result, result count and id name. Packet, protocol and
        // quantum runes each yield 2 and chain from the previous tier, while compiled and deployed
        // runes yield 1.
        addRuneCraftingRecipe(registry, ModMaterials.CLOUD_SHARD, 
                class_1802.field_8725, ModRunes.PACKET_RUNE, 2, "packet_rune");
        addRuneCraftingRecipe(registry, ModRunes.PACKET_RUNE,
                ModMaterialsT2.BLAZING_CLOUD_SHARD, ModRunes.PROTOCOL_RUNE, 2, "protocol_rune");
        addRuneCraftingRecipe(registry, ModRunes.PROTOCOL_RUNE,
                ModMaterialsT3.QUANTUM_CLOUD_SHARD, ModRunes.QUANTUM_RUNE, 2, "quantum_rune");
        addRuneCraftingRecipe(registry, ModRunes.PACKET_RUNE,
                ModMaterials.CIRCUIT_BOARD, ModRunes.COMPILED_RUNE, 1, "compiled_rune");
        addRuneCraftingRecipe(registry, ModRunes.PROTOCOL_RUNE,
                ModMaterialsT2.PROCESSOR_CORE, ModRunes.DEPLOYED_RUNE, 1, "deployed_rune");

        // ===== Merchant Trade Recipes =====
        registerMerchantTrades(registry);
    }

    /**
     * Fuel entries have an input only and no output, so the energy text stands where an output
     * slot would be. The name forms the id "/generating/<name>", so each name must differ from the
     * others.
     */
    private void addFuelRecipe(EmiRegistry registry, class_1792 fuel, int energy, String name) {
        registry.addRecipe(new BasicEmiRecipe(
                GENERATING,
                class_2960.method_43902("evsavex", "/generating/" + name),
                120, 18) {
            {
                this.inputs.add(EmiStack.of(fuel));
            }

            @Override
            public void addWidgets(dev.emi.emi.api.widget.WidgetHolder w) {
                w.addSlot(this.inputs.get(0), 0, 0);
                // The arrow length is 50 ms per energy unit, the same factor the machine loops use
                // to turn ticks into milliseconds.
                w.addFillingArrow(26, 1, energy * 50);
                // The text sits at x 56, right after the arrow that starts at x 26, in green with
                // a shadow.
                w.addText(class_2561.method_43470(energy + " MB"), 56, 5, 0x55FF55, true);
            }
        });
    }

    /**
     * The two inputs are added in order, base then addition, because addWidgets reads index 0 into
     * the left slot and index 1 into the right slot.
     */
    private void addRuneCraftingRecipe(EmiRegistry registry, class_1792 base,
            class_1792 addition, class_1792 result, int count, String name) {
        registry.addRecipe(new BasicEmiRecipe(
                RUNE_CRAFTING,
                class_2960.method_43902("evsavex", "/rune_crafting/" + name),
                120, 18) {
            {
                this.inputs.add(EmiStack.of(base));
                this.inputs.add(EmiStack.of(addition));
                this.outputs.add(EmiStack.of(result, count));
            }

            @Override
            public void addWidgets(dev.emi.emi.api.widget.WidgetHolder w) {
                w.addSlot(this.inputs.get(0), 0, 0);
                // The "+" label goes at x 21, between the base slot at 0 and the addition slot at
                // 30.
                w.addText(class_2561.method_43470("+"), 21, 5, 0xFFFFFF, true);
                w.addSlot(this.inputs.get(1), 30, 0);
                // Every rune recipe uses the same 3000 ms arrow, because no crafting time is
                // passed in.
                w.addFillingArrow(56, 1, 3000);
                w.addSlot(this.outputs.get(0), 88, 0).recipeContext(this);
            }
        });
    }

    /**
     * All three merchants share one category. Its icon is the packet runner egg, and all three
     * spawn eggs are added as workstations.
     */
    private void registerMerchantTrades(EmiRegistry registry) {
        EmiStack merchantIcon = EmiStack.of(ModMerchants.PACKET_RUNNER_SPAWN_EGG);
        EmiRecipeCategory MERCHANT_TRADES = new EmiRecipeCategory(
                class_2960.method_43902("evsavex", "merchant_trades"), merchantIcon);
        registry.addCategory(MERCHANT_TRADES);
        registry.addWorkstation(MERCHANT_TRADES, EmiStack.of(ModMerchants.PACKET_RUNNER_SPAWN_EGG));
        registry.addWorkstation(MERCHANT_TRADES, EmiStack.of(ModMerchants.PROTOCOL_BROKER_SPAWN_EGG));
        registry.addWorkstation(MERCHANT_TRADES, EmiStack.of(ModMerchants.QUANTUM_COURIER_SPAWN_EGG));

        // The id prefixes packet, protocol and quantum group the trades by merchant only in the
        // id. Nothing in the displayed entry tells the merchants apart.
        addMerchantTrade(registry, MERCHANT_TRADES, ModMaterials.CLOUD_SHARD, 32, ModMaterials.CLOUD_CREDITS, 2, "packet_1");
        addMerchantTrade(registry, MERCHANT_TRADES, class_1802.field_8620, 32, ModIngots.DATAFLOW_INGOT, 2, "packet_2");
        addMerchantTrade(registry, MERCHANT_TRADES, ModDusts.CLOUD_DUST, 12, ModMaterials.REFINED_SILICON, 2, "packet_3");

        addMerchantTrade(registry, MERCHANT_TRADES, ModMaterialsT2.BLAZING_CLOUD_SHARD, 48, ModMaterials.CLOUD_CREDITS, 4, "protocol_1");
        addMerchantTrade(registry, MERCHANT_TRADES, ModMaterials.CLOUD_CREDITS, 4, ModArmors.DATAFLOW_PLATING, 1, "protocol_2");

        addMerchantTrade(registry, MERCHANT_TRADES, ModMaterials.CLOUD_CREDITS, 4, ModTomes.HACKERS_NOTEBOOK, 1, "quantum_1");
        addMerchantTrade(registry, MERCHANT_TRADES, ModMaterials.CLOUD_CREDITS, 8, ModTomes.TOME_OF_THE_PIPELINE, 1, "quantum_2");
        addMerchantTrade(registry, MERCHANT_TRADES, ModRunes.COMPILED_RUNE, 2, ModRunes.DEPLOYED_RUNE, 1, "quantum_3");
    }

    /**
     * The category is passed in because MERCHANT_TRADES is local to registerMerchantTrades. Both
     * counts end up on the stacks, so a trade like 32 cloud shards for 2 credits shows those
     * amounts on its slots.
     */
    private void addMerchantTrade(EmiRegistry registry, EmiRecipeCategory category,
            class_1792 input, int inputCount, class_1792 output, int outputCount, String name) {
        registry.addRecipe(new BasicEmiRecipe(category,
                class_2960.method_43902("evsavex", "/merchant_trades/" + name), 100, 18) {
            {
                this.inputs.add(EmiStack.of(input, inputCount));
                this.outputs.add(EmiStack.of(output, outputCount));
            }

            @Override
            public void addWidgets(dev.emi.emi.api.widget.WidgetHolder w) {
                w.addSlot(this.inputs.get(0), 0, 0);
                // Trades have no duration, so the arrow always uses a fixed 2000 ms.
                w.addFillingArrow(26, 1, 2000);
                w.addSlot(this.outputs.get(0), 58, 0).recipeContext(this);
            }
        });
    }
}
