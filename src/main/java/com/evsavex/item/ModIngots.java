/*
 * Registers eight DescribedItem items as static fields when the class loads, each holding the item
 * that the private helper returns after binding it to an "evsavex" id. The public register() then
 * hooks a listener that appends them to a creative-tab group and logs. Calling register() loads
 * the class first, so all fields are set before the listener reads them. This group is the same
 * one the ModMaterials and ModMaterialsT2 listeners add to.
 */
package com.evsavex.item;

import com.evsavex.EvsaVexMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModIngots {

    /**
     * DescribedItem receives the settings and two texts. Here the first is a short label and the
     * second is a longer note about use.
     */
    public static final class_1792 BANDWIDTH_BUCKET = register("bandwidth_bucket",
            new DescribedItem(new class_1792.class_1793(), "Digital bandwidth fluid",
                    "Place in Data Melter center. Crafted from bucket + internet cables."));

    public static final class_1792 DATA_INFUSED_CLOUD_SHARD = register("data_infused_cloud_shard",
            new DescribedItem(new class_1792.class_1793(), "Infused cloud resource",
                    "Cloud Shard processed in the Data Melter. Used for Dataflow Ingot."));

    public static final class_1792 DATA_INFUSED_BLAZING_SHARD = register("data_infused_blazing_shard",
            new DescribedItem(new class_1792.class_1793(), "Infused nether resource",
                    "Blazing Shard processed in the Data Melter. Used for Netherlink Ingot."));

    public static final class_1792 DATA_INFUSED_QUANTUM_SHARD = register("data_infused_quantum_shard",
            new DescribedItem(new class_1792.class_1793(), "Infused quantum resource",
                    "Quantum Shard processed in the Data Melter. Used for Quantum Alloy."));

    /**
     * The § pairs are Minecraft formatting codes inside the label. For example, "§aTier 1 §7cloud
     * metal" shows "Tier 1" in green and the rest in gray. CLOUDSTEEL's "§c§l" stacks red and bold
     * before switching to gray.
     */
    public static final class_1792 DATAFLOW_INGOT = register("dataflow_ingot",
            new DescribedItem(new class_1792.class_1793(), "§aTier 1 §7cloud metal",
                    "Processed data in metallic form. Between Iron and Diamond."));

    public static final class_1792 NETHERLINK_INGOT = register("netherlink_ingot",
            new DescribedItem(new class_1792.class_1793(), "§eTier 2 §7cloud metal",
                    "Nether-forged connection metal. Between Diamond and Netherite."));

    public static final class_1792 QUANTUM_ALLOY = register("quantum_alloy",
            new DescribedItem(new class_1792.class_1793(), "§dTier 3 §7cloud metal",
                    "Quantum-entangled alloy. Surpasses Netherite."));

    public static final class_1792 CLOUDSTEEL = register("cloudsteel",
            new DescribedItem(new class_1792.class_1793(), "§c§lTier 4 §7legendary metal",
                    "The ultimate cloud metal. Beyond anything known."));

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("evsavex", name), item);
    }

    public static void register() {
        // Items are appended in the order written, so BANDWIDTH_BUCKET comes first and CLOUDSTEEL
        // last within this batch. A second register() call would attach another listener and add
        // all eight again.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(BANDWIDTH_BUCKET);
            entries.method_45421(DATA_INFUSED_CLOUD_SHARD);
            entries.method_45421(DATA_INFUSED_BLAZING_SHARD);
            entries.method_45421(DATA_INFUSED_QUANTUM_SHARD);
            entries.method_45421(DATAFLOW_INGOT);
            entries.method_45421(NETHERLINK_INGOT);
            entries.method_45421(QUANTUM_ALLOY);
            entries.method_45421(CLOUDSTEEL);
        });

        EvsaVexMod.LOGGER.info("Registered Cloud ingots");
    }
}
