/*
 * Creates the Data Melter multiblock pieces: a casing block, a light-emitting bandwidth block and
 * a controller block, each with a DescribedBlockItem, plus a block entity type hosted only by the
 * controller and a screen handler type. The static fields initialise top to bottom when register()
 * first touches the class, so the blocks come before the items and the entity type that reference
 * them. register() then queues a listener that adds the three items to the creative tab
 * class_7706.field_40197.
 */
package com.evsavex.block;

import com.evsavex.EvsaVexMod;
import com.evsavex.item.DescribedBlockItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Holds only static fields and one static method.
 */
public class ModDataMelter {
    /**
     * The casing sets a map colour through method_31710 with class_3620.field_16005 and calls
     * method_29292. It sets no method_9631 function.
     */
    public static final class_2248 DATA_MELTER_CASING = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "data_melter_casing"),
            new DataMelterCasingBlock(class_4970.class_2251.method_9637()
                    .method_9632(4.0f)
                    .method_29292()
                    .method_31710(class_3620.field_16005)));

    /**
     * A plain class_2248 with no subclass, block entity or method_29292 call. Its method_9631
     * function returns 12 for every state.
     */
    public static final class_2248 BANDWIDTH_BLOCK = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "bandwidth_block"),
            new class_2248(class_4970.class_2251.method_9637()
                    .method_9632(1.0f)
                    .method_9631(state -> 12)
                    .method_31710(class_3620.field_16026)));

    /**
     * The controller's method_9631 function returns a constant 5 regardless of state.
     */
    public static final class_2248 DATA_MELTER_CONTROLLER = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "data_melter_controller"),
            new DataMelterControllerBlock(class_4970.class_2251.method_9637()
                    .method_9632(4.0f)
                    .method_29292()
                    .method_9631(state -> 5)));

    /**
     * The casing item wraps DATA_MELTER_CASING. Its description gives the multiblock size as
     * 3x3x3.
     */
    public static final class_1747 DATA_MELTER_CASING_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "data_melter_casing"),
            new DescribedBlockItem(DATA_MELTER_CASING, new class_1792.class_1793(),
                    "Multiblock structure",
                    "Used to build the Data Melter (3x3x3)."));

    /**
     * The bandwidth item must follow BANDWIDTH_BLOCK, which it wraps.
     */
    public static final class_1747 BANDWIDTH_BLOCK_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "bandwidth_block"),
            new DescribedBlockItem(BANDWIDTH_BLOCK, new class_1792.class_1793(),
                    "Digital processing fluid",
                    "Place in the center of the Data Melter. Glows with bandwidth energy."));

    /**
     * Declared after DATA_MELTER_CONTROLLER, which it wraps.
     */
    public static final class_1747 DATA_MELTER_CONTROLLER_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "data_melter_controller"),
            new DescribedBlockItem(DATA_MELTER_CONTROLLER, new class_1792.class_1793(),
                    "Data Melter interface",
                    "The brain of the Data Melter multiblock. Place on top center."));

    /**
     * DATA_MELTER_CONTROLLER is the only host block listed, so the casing and bandwidth blocks
     * carry no block entity of this type.
     */
    public static final class_2591<DataMelterControllerBlockEntity> DATA_MELTER_CONTROLLER_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_43902("evsavex", "data_melter_controller"),
            class_2591.class_2592.method_20528(DataMelterControllerBlockEntity::new,
                    DATA_MELTER_CONTROLLER).method_11034(null));

    /**
     * Registered under data_melter rather than data_melter_controller, so this identifier differs
     * from the controller's block, item and block entity paths.
     */
    public static final class_3917<DataMelterScreenHandler> DATA_MELTER_SCREEN_HANDLER = class_2378.method_10230(
            class_7923.field_41187,
            class_2960.method_43902("evsavex", "data_melter"),
            new class_3917<>(DataMelterScreenHandler::new, class_7701.field_40182));

    /**
     * Calling this first initialises the class, which registers every field above before the
     * listener is added.
     */
    public static void register() {
        // Targets the same creative tab as ModBlocks.register(), so both listeners add entries to
        // one tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            // The entries appear in call order: casing, bandwidth block, controller.
            entries.method_45421(DATA_MELTER_CASING_ITEM);
            // The bandwidth block sits between the casing and the controller.
            entries.method_45421(BANDWIDTH_BLOCK_ITEM);
            // The controller item is the last entry this listener adds.
            entries.method_45421(DATA_MELTER_CONTROLLER_ITEM);
        });
        // Logs right away. The listener above runs only when the tab's entries are collected.
        EvsaVexMod.LOGGER.info("Registered Data Melter blocks");
    }
}
