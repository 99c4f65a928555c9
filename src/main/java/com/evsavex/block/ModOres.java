/*
 * Registers four ore blocks and a described block item for each under the evsavex namespace, all
 * from static initializers that run when the class loads; register() then adds the items to a
 * creative tab. The three cloud ores are class_2431 blocks given a range with bounds 2 and 5,
 * while silicon ore is a plain class_2248 with no range. Otherwise only the first settings number
 * differs, with the End ore using 4.0 where the others use 3.0.
 */
package com.evsavex.block;

import com.evsavex.EvsaVexMod;
import com.evsavex.item.DescribedBlockItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2431;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_6019;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * All ore blocks and their BlockItem representations for Cloud natural resources.
 */
public class ModOres {

    public static final class_2248 CLOUD_ORE = class_2378.method_10230(class_7923.field_41175,
        class_2960.method_43902("evsavex", "cloud_ore"),
        new class_2431(class_4970.class_2251.method_9637()
            .method_9632(3.0f).method_29292(),
            class_6019.method_35017(2, 5)));

    /**
     * Silicon ore passes settings alone, so unlike the cloud ores it carries no class_6019 range.
     */
    public static final class_2248 SILICON_ORE = class_2378.method_10230(class_7923.field_41175,
        class_2960.method_43902("evsavex", "silicon_ore"),
        new class_2248(class_4970.class_2251.method_9637()
            .method_9632(3.0f).method_29292()));

    /**
     * Each ore item is declared after its block because static fields initialize in text order; a
     * block declared later would still be null here.
     */
    public static final class_1747 CLOUD_ORE_ITEM = class_2378.method_10230(class_7923.field_41178,
        class_2960.method_43902("evsavex", "cloud_ore"),
        new DescribedBlockItem(
            CLOUD_ORE,
            new class_1792.class_1793(),
            "Overworld cloud resource",
            "Drops Cloud Shards. Found at Y=0-30. Fortune compatible."
        ));

    /**
     * The Y levels and drops in these tooltips are plain text; nothing in this class places the
     * ores or sets what they drop.
     */
    public static final class_1747 SILICON_ORE_ITEM = class_2378.method_10230(class_7923.field_41178,
        class_2960.method_43902("evsavex", "silicon_ore"),
        new DescribedBlockItem(
            SILICON_ORE,
            new class_1792.class_1793(),
            "Semiconductor source",
            "Drops Raw Silicon. Found at Y=-20 to 20. Smelt to refine."
        ));

    /** Nether variant */
    public static final class_2248 NETHER_CLOUD_ORE = class_2378.method_10230(class_7923.field_41175,
        class_2960.method_43902("evsavex", "nether_cloud_ore"),
        new class_2431(class_4970.class_2251.method_9637()
            .method_9632(3.0f).method_29292(),
            class_6019.method_35017(2, 5)));

    public static final class_1747 NETHER_CLOUD_ORE_ITEM = class_2378.method_10230(class_7923.field_41178,
        class_2960.method_43902("evsavex", "nether_cloud_ore"),
        new DescribedBlockItem(
            NETHER_CLOUD_ORE,
            new class_1792.class_1793(),
            "Nether cloud resource",
            "Drops Blazing Cloud Shards. Found in the Nether at Y=30-90."
        ));

    /** End variant */
    public static final class_2248 END_CLOUD_ORE = class_2378.method_10230(class_7923.field_41175,
        class_2960.method_43902("evsavex", "end_cloud_ore"),
        new class_2431(class_4970.class_2251.method_9637()
            .method_9632(4.0f).method_29292(),
            class_6019.method_35017(2, 5)));

    /**
     * Kept below END_CLOUD_ORE for the same initialization-order reason.
     */
    public static final class_1747 END_CLOUD_ORE_ITEM = class_2378.method_10230(class_7923.field_41178,
        class_2960.method_43902("evsavex", "end_cloud_ore"),
        new DescribedBlockItem(
            END_CLOUD_ORE,
            new class_1792.class_1793(),
            "End cloud resource",
            "Drops Quantum Cloud Shards. Found in End Highlands/Midlands."
        ));

    // ── Register ──────────────────────────────────────────────────────────

    public static void register() {
        // The ore items go to a different creative tab from the storage blocks, listed in the
        // order overworld cloud, silicon, Nether, End.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.method_45421(CLOUD_ORE_ITEM);
            entries.method_45421(SILICON_ORE_ITEM);
            entries.method_45421(NETHER_CLOUD_ORE_ITEM);
            entries.method_45421(END_CLOUD_ORE_ITEM);
        });
        // This logs once the listener is attached; the tab entries themselves are added only when
        // that event fires later.
        EvsaVexMod.LOGGER.info("Registered Cloud ores");
    }
}
