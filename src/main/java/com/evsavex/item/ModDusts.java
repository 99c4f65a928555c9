/*
 * Registers nine dust items under the evsavex namespace as each static field initializes, and
 * register() adds them to a creative tab. Every dust is a DescribedItem with a short and a long
 * tooltip text. DataPipeline compares against these field instances, so they must be the exact
 * objects that were registered.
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
 * Dust item registry.
 * Dust items → smelt/furnace/refinery → ingots with 2x yield from refinery.
 */
public class ModDusts {

    /**
     * Field order sets registration order, and each call gets a fresh settings object with no
     * stack limit changed.
     */
    public static final class_1792 CLOUD_DUST = register("cloud_dust",
            new DescribedItem(new class_1792.class_1793(), "Pulverized cloud ore",
                    "Smelt to obtain Cloud Shards. 2x yield from Cloud Refinery."));

    public static final class_1792 SILICON_DUST = register("silicon_dust",
            new DescribedItem(new class_1792.class_1793(), "Pulverized silicon",
                    "Refinery: Refined Silicon direct. Furnace: Raw Silicon."));

    public static final class_1792 BLAZING_CLOUD_DUST = register("blazing_cloud_dust",
            new DescribedItem(new class_1792.class_1793(), "Pulverized nether cloud ore",
                    "Smelt to obtain Blazing Cloud Shards. 2x yield from Cloud Refinery."));

    public static final class_1792 IRON_DUST = register("iron_dust",
            new DescribedItem(new class_1792.class_1793(), "Pulverized iron ore",
                    "Smelt to obtain Iron Ingots. 2x yield from Cloud Refinery."));

    public static final class_1792 GOLD_DUST = register("gold_dust",
            new DescribedItem(new class_1792.class_1793(), "Pulverized gold ore",
                    "Smelt to obtain Gold Ingots. 2x yield from Cloud Refinery."));

    public static final class_1792 COPPER_DUST = register("copper_dust",
            new DescribedItem(new class_1792.class_1793(), "Pulverized copper ore",
                    "Smelt to obtain Copper Ingots. 2x yield from Cloud Refinery."));

    public static final class_1792 DIAMOND_DUST = register("diamond_dust",
            new DescribedItem(new class_1792.class_1793(), "Pulverized diamond ore",
                    "Smelt to obtain Diamonds. 2x yield from Cloud Refinery."));

    public static final class_1792 EMERALD_DUST = register("emerald_dust",
            new DescribedItem(new class_1792.class_1793(), "Pulverized emerald ore",
                    "Smelt to obtain Emeralds. 2x yield from Cloud Refinery."));

    public static final class_1792 QUANTUM_CLOUD_DUST = register("quantum_cloud_dust",
            new DescribedItem(new class_1792.class_1793(), "Pulverized end cloud ore",
                    "Smelt to obtain Quantum Cloud Shards. 2x yield from Cloud Refinery."));

    /**
     * Registers the item under evsavex:name and returns it, so each field holds the registered
     * instance in one expression.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("evsavex", name), item);
    }

    /**
     * Calling this first loads the class, which runs all nine registrations. The listener adds the
     * dusts only when the tab's entries are built, in the order listed.
     */
    public static void register() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062)
                .register(entries -> {
                    entries.method_45421(CLOUD_DUST);
                    entries.method_45421(SILICON_DUST);
                    entries.method_45421(BLAZING_CLOUD_DUST);
                    entries.method_45421(IRON_DUST);
                    entries.method_45421(GOLD_DUST);
                    entries.method_45421(COPPER_DUST);
                    entries.method_45421(DIAMOND_DUST);
                    entries.method_45421(EMERALD_DUST);
                    entries.method_45421(QUANTUM_CLOUD_DUST);
                });
        EvsaVexMod.LOGGER.info("Registered Cloud dusts");
    }
}
