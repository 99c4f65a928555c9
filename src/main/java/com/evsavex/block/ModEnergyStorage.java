/*
 * Registers a fiber cable and three tiers of energy storage block, each with a described block
 * item. Each tier also gets its own block entity type and entity subclass, and all tiers share one
 * screen handler type. Every object is registered from a static field initializer under the
 * evsavex namespace, so registration happens when the class first loads; register() triggers that
 * load and then lists the four items in a creative tab. A tier's block, item and entity type share
 * one id, and tiers differ only in their builder numbers and in the capacity and name each entity
 * subclass passes to EnergyStorageBlockEntity.
 */
package com.evsavex.block;

import com.evsavex.EvsaVexMod;
import com.evsavex.item.DescribedBlockItem;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Fiber cable and the three tiers of Cloud Energy storage blocks, together with
 * their block items, block entity types and the shared storage screen handler.
 *
 * NETWORK BUFFER (T1) : 10 GB
 * BANDWIDTH ACCUMULATOR (T2) : 50 GB
 * CLOUD GATEWAY CORE (T3) : 200 GB
 */
public class ModEnergyStorage {

    // ── Cable ─────────────────────────────────────────────────────────────

    public static final class_2248 FIBER_INTERNET_CABLE = class_2378.method_10230(class_7923.field_41175,
        class_2960.method_43902("evsavex", "fiber_internet_cable"),
        new FiberInternetCableBlock(class_4970.class_2251.method_9637()
            .method_9632(0.5f).method_22488()));

    /**
     * Declared after FIBER_INTERNET_CABLE because static fields initialize in text order; placed
     * above it, the item would be built around a still-null block.
     */
    public static final class_1747 FIBER_INTERNET_CABLE_ITEM = class_2378.method_10230(class_7923.field_41178,
        class_2960.method_43902("evsavex", "fiber_internet_cable"),
        new DescribedBlockItem(
            FIBER_INTERNET_CABLE,
            new class_1792.class_1793(),
            "High-speed energy cable",
            "2x transfer rate vs Internet Cable. Connects to all energy blocks."
        ));

    // ── Blocks ────────────────────────────────────────────────────────────

    /** T1 — Network Buffer: 10 GB. */
    public static final class_2248 NETWORK_BUFFER = class_2378.method_10230(class_7923.field_41175,
        class_2960.method_43902("evsavex", "network_buffer"),
        new SimpleEnergyStorageBlock(class_4970.class_2251.method_9637()
            .method_9632(3.0f).method_29292()
            .method_9631(state -> 3),
            (pos, state) -> new NetworkBufferEntity(pos, state)));

    /** T2 — Bandwidth Accumulator: 50 GB. */
    public static final class_2248 BANDWIDTH_ACCUMULATOR = class_2378.method_10230(class_7923.field_41175,
        class_2960.method_43902("evsavex", "bandwidth_accumulator"),
        new SimpleEnergyStorageBlock(class_4970.class_2251.method_9637()
            .method_9632(3.5f).method_29292()
            .method_9631(state -> 5),
            (pos, state) -> new BandwidthAccumulatorEntity(pos, state)));

    /** T3 — Cloud Gateway Core: 200 GB. */
    public static final class_2248 CLOUD_GATEWAY_CORE = class_2378.method_10230(class_7923.field_41175,
        class_2960.method_43902("evsavex", "cloud_gateway_core"),
        new SimpleEnergyStorageBlock(class_4970.class_2251.method_9637()
            .method_9632(4.0f).method_29292()
            .method_9631(state -> 8),
            (pos, state) -> new CloudGatewayCoreEntity(pos, state)));

    // ── Block Items ───────────────────────────────────────────────────────

    /**
     * BlockItem registrations, each with a short description and a detail line.
     */
    public static final class_1747 NETWORK_BUFFER_ITEM = class_2378.method_10230(class_7923.field_41178,
        class_2960.method_43902("evsavex", "network_buffer"),
        new DescribedBlockItem(
            NETWORK_BUFFER,
            new class_1792.class_1793(),
            "T1 Energy Storage (10 GB)",
            "Small cache buffer. Stores and distributes Cloud Energy."
        ));

    /**
     * Each tier's item takes the same id as its block, and the GB size in its label is plain text
     * that is not read from the entity capacity.
     */
    public static final class_1747 BANDWIDTH_ACCUMULATOR_ITEM = class_2378.method_10230(class_7923.field_41178,
        class_2960.method_43902("evsavex", "bandwidth_accumulator"),
        new DescribedBlockItem(
            BANDWIDTH_ACCUMULATOR,
            new class_1792.class_1793(),
            "T2 Energy Storage (50 GB)",
            "Regional storage. Accumulates bandwidth for distribution."
        ));

    /**
     * The three tier blocks above rise with tier in both builder numbers: 3.0, 3.5 and 4.0 for
     * method_9632, and a value of 3, 5 and 8 returned for every state through method_9631.
     */
    public static final class_1747 CLOUD_GATEWAY_CORE_ITEM = class_2378.method_10230(class_7923.field_41178,
        class_2960.method_43902("evsavex", "cloud_gateway_core"),
        new DescribedBlockItem(
            CLOUD_GATEWAY_CORE,
            new class_1792.class_1793(),
            "T3 Energy Storage (200 GB)",
            "Massive central hub. The ultimate energy storage."
        ));

    // ── Block Entities ────────────────────────────────────────────────────

    public static final class_2591<NetworkBufferEntity> NETWORK_BUFFER_ENTITY =
        class_2378.method_10230(class_7923.field_41181,
            class_2960.method_43902("evsavex", "network_buffer"),
            class_2591.class_2592.method_20528(NetworkBufferEntity::new, NETWORK_BUFFER).method_11034(null));

    /**
     * Each entity type is built from a constructor reference and the one block it attaches to, so
     * it must come after that block's field; the block separately creates the same class through
     * the lambda given to SimpleEnergyStorageBlock.
     */
    public static final class_2591<BandwidthAccumulatorEntity> BANDWIDTH_ACCUMULATOR_ENTITY =
        class_2378.method_10230(class_7923.field_41181,
            class_2960.method_43902("evsavex", "bandwidth_accumulator"),
            class_2591.class_2592.method_20528(BandwidthAccumulatorEntity::new, BANDWIDTH_ACCUMULATOR).method_11034(null));

    public static final class_2591<CloudGatewayCoreEntity> CLOUD_GATEWAY_CORE_ENTITY =
        class_2378.method_10230(class_7923.field_41181,
            class_2960.method_43902("evsavex", "cloud_gateway_core"),
            class_2591.class_2592.method_20528(CloudGatewayCoreEntity::new, CLOUD_GATEWAY_CORE).method_11034(null));

    // ── Screen Handler ────────────────────────────────────────────────────

    public static final class_3917<EnergyStorageScreenHandler> STORAGE_SCREEN_HANDLER =
        class_2378.method_10230(class_7923.field_41187,
            class_2960.method_43902("evsavex", "energy_storage"),
            new class_3917<>(EnergyStorageScreenHandler::new, class_7701.field_40182));

    // ── Register ──────────────────────────────────────────────────────────

    public static void register() {

        // The four items are appended to one creative tab in this order, which is the order they
        // appear there; the ores go to a different tab in ModOres.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.method_45421(FIBER_INTERNET_CABLE_ITEM);
            entries.method_45421(NETWORK_BUFFER_ITEM);
            entries.method_45421(BANDWIDTH_ACCUMULATOR_ITEM);
            entries.method_45421(CLOUD_GATEWAY_CORE_ITEM);
        });
        // By the time this runs, every static registration above has already happened, because
        // calling register() loads the class first.
        EvsaVexMod.LOGGER.info("Registered Energy Storage blocks");
    }

    // ── Block Entity Classes ──────────────────────────────────────────────

    public static class NetworkBufferEntity extends EnergyStorageBlockEntity {
        /**
         * Entities are only constructed after the class has finished loading, so
         * NETWORK_BUFFER_ENTITY is already set when this constructor reads it.
         */
        public NetworkBufferEntity(class_2338 pos, class_2680 state) {
            // A capacity of 10_000 is a thousand times the 10 GB in the item label; the same ratio
            // holds for 50_000 and 50 GB, and for 200_000 and 200 GB below.
            super(NETWORK_BUFFER_ENTITY, pos, state, 10_000L, "Network Buffer");
        }
    }

    /**
     * Same pattern with its own entity type, a capacity of 50_000 and its own display name.
     */
    public static class BandwidthAccumulatorEntity extends EnergyStorageBlockEntity {
        public BandwidthAccumulatorEntity(class_2338 pos, class_2680 state) {
            super(BANDWIDTH_ACCUMULATOR_ENTITY, pos, state, 50_000L, "Bandwidth Accumulator");
        }
    }

    /**
     * The largest tier holds 200_000, twenty times the Network Buffer's 10_000.
     */
    public static class CloudGatewayCoreEntity extends EnergyStorageBlockEntity {
        public CloudGatewayCoreEntity(class_2338 pos, class_2680 state) {
            super(CLOUD_GATEWAY_CORE_ENTITY, pos, state, 200_000L, "Cloud Gateway Core");
        }
    }
}
