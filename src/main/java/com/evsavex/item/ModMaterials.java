/*
 * Registers fourteen material items as static fields when the class loads, each holding the item
 * returned by the private helper after it is bound to an "evsavex" id. Twelve are DescribedItem
 * instances with a short label and a longer note. CLOUD_ENGINEER_LENS and CLOUD_GUIDE use their
 * own classes and take only settings. The public register() then appends all fourteen, in
 * declaration order, to a creative-tab group shared with the ingot and T2 material classes, and
 * logs.
 */
package com.evsavex.item;

import com.evsavex.EvsaVexMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModMaterials {

    // Raw materials
    public static final class_1792 CLOUD_SHARD = register("cloud_shard",
            new DescribedItem(new class_1792.class_1793(), "Cloud computing resource",
                    "Obtained from Cloud Ore. The basic building block of cloud infrastructure."));

    /**
     * The note mentions smelting, but this class sets up no recipe. Changing the text changes only
     * what DescribedItem is given, not how the item is made.
     */
    public static final class_1792 RAW_SILICON = register("raw_silicon",
            new DescribedItem(new class_1792.class_1793(), "Unrefined semiconductor",
                    "Smelt in a furnace to obtain Refined Silicon."));

    // Crafting materials
    public static final class_1792 REFINED_SILICON = register("refined_silicon",
            new DescribedItem(new class_1792.class_1793(), "Processed semiconductor",
                    "Used to craft Circuit Boards and other electronic components."));

    public static final class_1792 CIRCUIT_BOARD = register("circuit_board",
            new DescribedItem(new class_1792.class_1793(), "Electronic hardware",
                    "The foundation of all cloud computing machines."));

    public static final class_1792 COPPER_WIRE = register("copper_wire",
            new DescribedItem(new class_1792.class_1793(), "Basic connectivity",
                    "Provides electrical connections between components."));

    public static final class_1792 DATA_CORE_BASIC = register("data_core_basic",
            new DescribedItem(new class_1792.class_1793(), "Basic processing unit",
                    "The brain of Low Tier machines. Handles simple workloads."));

    // Data system
    public static final class_1792 CORRUPTED_DATA_FRAGMENT = register("corrupted_data_fragment",
            new DescribedItem(new class_1792.class_1793(), "Corrupted legacy data",
                    "Found in abandoned structures. Smelt to recover usable data."));

    /**
     * DATA_FRAGMENT and CORRUPTED_DATA_FRAGMENT are separate items with separate ids. Nothing here
     * links one to the other beyond the wording of their notes.
     */
    public static final class_1792 DATA_FRAGMENT = register("data_fragment",
            new DescribedItem(new class_1792.class_1793(), "Recovered data",
                    "Clean data ready for use in cloud components."));

    // Sword cores
    public static final class_1792 INACTIVE_SWORD_CORE = register("inactive_sword_core",
            new DescribedItem(new class_1792.class_1793(), "Awaiting deployment",
                    "Place in a Cloud Deployer to activate."));

    /**
     * The basic and advanced active cores are distinct registered items, even though both notes
     * point to the Smithing Table.
     */
    public static final class_1792 ACTIVE_SWORD_CORE_BASIC = register("active_sword_core_basic",
            new DescribedItem(new class_1792.class_1793(), "Basic deployed core",
                    "Use in Smithing Table to forge Tier 1 swords."));

    public static final class_1792 ACTIVE_SWORD_CORE_ADVANCED = register("active_sword_core_advanced",
            new DescribedItem(new class_1792.class_1793(), "Advanced deployed core",
                    "Use in Smithing Table to forge Tier 2+ swords."));

    // Special items
    public static final class_1792 CLOUD_ENGINEER_LENS = register("cloud_engineer_lens",
            new CloudEngineerLens(new class_1792.class_1793()));

    // Currency
    public static final class_1792 CLOUD_CREDITS = register("cloud_credits",
            new DescribedItem(new class_1792.class_1793(), "Cloud computing credits",
                    "Currency for Master-level villager trades."));

    /**
     * CLOUD_GUIDE is declared last and added last, so it ends this batch in the group. Like the
     * lens, it gets only a fresh settings object.
     */
    public static final class_1792 CLOUD_GUIDE = register("cloud_guide",
            new CloudGuideItem(new class_1792.class_1793()));

    /**
     * Forms "evsavex:" + name and returns the given item for the field to hold. The name must not
     * repeat one used by another item class, since all of them register in this namespace.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("evsavex", name), item);
    }

    public static void register() {
        // The listener runs when the group is filled. Because ModIngots and ModMaterialsT2 add to
        // the same group, the order between these batches follows the order in which their
        // register() methods attach listeners. A second call here would add all fourteen again.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(CLOUD_SHARD);
            entries.method_45421(RAW_SILICON);
            entries.method_45421(REFINED_SILICON);
            entries.method_45421(CIRCUIT_BOARD);
            entries.method_45421(COPPER_WIRE);
            entries.method_45421(DATA_CORE_BASIC);
            entries.method_45421(CORRUPTED_DATA_FRAGMENT);
            entries.method_45421(DATA_FRAGMENT);
            entries.method_45421(INACTIVE_SWORD_CORE);
            entries.method_45421(ACTIVE_SWORD_CORE_BASIC);
            entries.method_45421(ACTIVE_SWORD_CORE_ADVANCED);
            entries.method_45421(CLOUD_ENGINEER_LENS);
            entries.method_45421(CLOUD_CREDITS);
            entries.method_45421(CLOUD_GUIDE);
        });

        EvsaVexMod.LOGGER.info("Registered Cloud materials");
    }
}
