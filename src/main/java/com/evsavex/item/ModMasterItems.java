/*
 * Creates seven item fields when the class loads, each holding the item returned by the private
 * helper after it is bound to an "evsavex" id. TrainingDataset and DataPipeline are used as
 * classes from this package; the other five are nested types of MasterItems. The public register()
 * later appends all seven to the creative-tab group shared with the swords and tomes, then logs.
 */
package com.evsavex.item;

import com.evsavex.EvsaVexMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registry for master-tier items.
 */
public class ModMasterItems {

    /**
     * Every constructor here receives only a fresh settings object, so anything else these items
     * need is set within their own classes.
     */
    public static final class_1792 TRAINING_DATASET = register("training_dataset",
            new TrainingDataset(new class_1792.class_1793()));

    public static final class_1792 DATA_PIPELINE = register("data_pipeline",
            new DataPipeline(new class_1792.class_1793()));

    public static final class_1792 INFINITE_BANDWIDTH_TOKEN = register("infinite_bandwidth_token",
            new MasterItems.InfiniteBandwidthToken(new class_1792.class_1793()));

    public static final class_1792 SERVERLESS_FUNCTION = register("serverless_function",
            new MasterItems.ServerlessFunction(new class_1792.class_1793()));

    public static final class_1792 ZERO_DOWNTIME_SHIELD = register("zero_downtime_shield",
            new MasterItems.ZeroDowntimeShield(new class_1792.class_1793()));

    public static final class_1792 MULTI_REGION_BACKUP = register("multi_region_backup",
            new MasterItems.MultiRegionBackup(new class_1792.class_1793()));

    public static final class_1792 OVERCLOCKED_PROCESSOR = register("overclocked_processor",
            new MasterItems.OverclockedProcessor(new class_1792.class_1793()));

    // ══════════════════════════════════════════════════════════════════════════════
    // REGISTRATION
    // ══════════════════════════════════════════════════════════════════════════════

    private static class_1792 register(String name, class_1792 item) {
        // This uses the same id scheme as the other item classes, so these names must stay
        // distinct from theirs.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("evsavex", name), item);
    }

    public static void register() {
        // The seven adds run in the order written when the group is filled. A second register()
        // call would attach a second listener and add them again.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(TRAINING_DATASET);
            entries.method_45421(DATA_PIPELINE);
            entries.method_45421(INFINITE_BANDWIDTH_TOKEN);
            entries.method_45421(SERVERLESS_FUNCTION);
            entries.method_45421(ZERO_DOWNTIME_SHIELD);
            entries.method_45421(MULTI_REGION_BACKUP);
            entries.method_45421(OVERCLOCKED_PROCESSOR);
        });

        EvsaVexMod.LOGGER.info("Registered Cloud master items");
    }
}
