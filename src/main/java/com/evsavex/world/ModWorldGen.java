/*
 * Adds four ore placed features to world generation, all in one shared generation step. Two are
 * added across all Overworld biomes, one across Nether biomes and one in two specific End biomes.
 */
package com.evsavex.world;

import com.evsavex.EvsaVexMod;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1972;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public class ModWorldGen {

    // Placed features keys
    public static final class_5321<class_6796> CLOUD_ORE_PLACED = class_5321.method_29179(class_7924.field_41245, class_2960.method_43902("evsavex", "cloud_ore"));
    /**
     * These keys only name placed features by id. The actual feature and its placement are looked
     * up in the placed-feature registry under these ids, so each id needs a matching entry there.
     */
    public static final class_5321<class_6796> SILICON_ORE_PLACED = class_5321.method_29179(class_7924.field_41245, class_2960.method_43902("evsavex", "silicon_ore"));
    public static final class_5321<class_6796> NETHER_CLOUD_ORE_PLACED = class_5321.method_29179(class_7924.field_41245, class_2960.method_43902("evsavex", "nether_cloud_ore"));
    /**
     * The End ore uses includeByKey with two biome keys rather than a dimension-wide selector, so
     * other End biomes never get it.
     */
    public static final class_5321<class_6796> END_CLOUD_ORE_PLACED = class_5321.method_29179(class_7924.field_41245, class_2960.method_43902("evsavex", "end_cloud_ore"));

    /**
     * Each addFeature call queues a biome modification with Fabric rather than changing biomes
     * immediately.
     */
    public static void register() {
        // Cloud Ore generation in the Overworld
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                CLOUD_ORE_PLACED
        );

        // Silicon Ore generation in the Overworld
        BiomeModifications.addFeature(
                BiomeSelectors.foundInOverworld(),
                class_2893.class_2895.field_13176,
                SILICON_ORE_PLACED
        );

        // Nether Cloud Ore generation in the Nether
        BiomeModifications.addFeature(
                BiomeSelectors.foundInTheNether(),
                class_2893.class_2895.field_13176,
                NETHER_CLOUD_ORE_PLACED
        );

        // End Cloud Ore generation in two End biomes
        BiomeModifications.addFeature(
                BiomeSelectors.includeByKey(class_1972.field_9442, class_1972.field_9447),
                class_2893.class_2895.field_13176,
                END_CLOUD_ORE_PLACED
        );

        EvsaVexMod.LOGGER.info("Registered Cloud ore generation");
    }
}
