/*
 * Creates and registers three merchant entity types, a spawn egg item for each, and a chest loot
 * table id for each, all under the evsavex namespace. The static fields register during class
 * initialization, in declaration order, so each entity type exists before the egg built from it.
 * register() is the entry point. Calling it first forces that initialization. It then attaches
 * default attributes, adds the eggs through a creative tab listener, and passes spawning on to
 * CaravanSpawner. getChestLootTable maps a merchant type to its loot table id.
 */
package com.evsavex.entity.merchant;

import com.evsavex.EvsaVexMod;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3989;
import net.minecraft.class_4048;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registers Cloud Caravan Merchants and spawning for Cloud Swords.
 */
public class ModMerchants {
    // ── Entity Types ──────────

    public static final class_1299<CloudMerchantEntity> PACKET_RUNNER = (class_1299) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_43902("evsavex", "packet_runner"),
            FabricEntityTypeBuilder.create(class_1311.field_6294,
                            (type, world) -> new CloudMerchantEntity(type, world, CloudMerchantEntity.MerchantType.PACKET_RUNNER))
                    .dimensions(class_4048.method_18385(0.6f, 1.95f))
                    .build()
    );

    /**
     * The factory lambda fixes the MerchantType for every entity this type creates, so one
     * CloudMerchantEntity class serves all three merchants, told apart only by that argument.
     * Width 0.6 and height 1.95 are the same for all three types.
     */
    public static final class_1299<CloudMerchantEntity> PROTOCOL_BROKER = (class_1299) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_43902("evsavex", "protocol_broker"),
            FabricEntityTypeBuilder.create(class_1311.field_6294,
                            (type, world) -> new CloudMerchantEntity(type, world, CloudMerchantEntity.MerchantType.PROTOCOL_BROKER))
                    .dimensions(class_4048.method_18385(0.6f, 1.95f))
                    .build()
    );

    public static final class_1299<CloudMerchantEntity> QUANTUM_COURIER = (class_1299) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_43902("evsavex", "quantum_courier"),
            FabricEntityTypeBuilder.create(class_1311.field_6294,
                            (type, world) -> new CloudMerchantEntity(type, world, CloudMerchantEntity.MerchantType.QUANTUM_COURIER))
                    .dimensions(class_4048.method_18385(0.6f, 1.95f))
                    .build()
    );

    // ── Spawn Eggs ──

    public static final class_1792 PACKET_RUNNER_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_43902("evsavex", "packet_runner_spawn_egg"),
            new CaravanSpawnEgg(PACKET_RUNNER, 0xCED1, 0x20B2AA, new FabricItemSettings())
    );

    /**
     * Egg fields come after the entity type fields because each egg is built from an already
     * registered type, and static fields initialize in declaration order.
     */
    public static final class_1792 PROTOCOL_BROKER_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_43902("evsavex", "protocol_broker_spawn_egg"),
            new CaravanSpawnEgg(PROTOCOL_BROKER, 0xFF4500, 0xFF8C00, new FabricItemSettings())
    );

    public static final class_1792 QUANTUM_COURIER_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_43902("evsavex", "quantum_courier_spawn_egg"),
            new CaravanSpawnEgg(QUANTUM_COURIER, 0x8A2BE2, 0xDA70D6, new FabricItemSettings())
    );

    // ── Loot Table IDs ──

    public static final class_2960 PACKET_RUNNER_CHEST_LOOT =
            class_2960.method_43902("evsavex", "entities/packet_runner_chest");

    /**
     * These ids are only constructed, not registered, in this class; getChestLootTable is how
     * callers reach them by merchant type.
     */
    public static final class_2960 PROTOCOL_BROKER_CHEST_LOOT =
            class_2960.method_43902("evsavex", "entities/protocol_broker_chest");

    public static final class_2960 QUANTUM_COURIER_CHEST_LOOT =
            class_2960.method_43902("evsavex", "entities/quantum_courier_chest");

    // ── Helpers ──

    public static class_2960 getChestLootTable(CloudMerchantEntity.MerchantType type) {
        // The switch over the enum is exhaustive, so a new MerchantType without a case here stops
        // compilation, and a null type throws NullPointerException. Example: QUANTUM_COURIER
        // yields evsavex:entities/quantum_courier_chest.
        return switch (type) {
            case PACKET_RUNNER -> PACKET_RUNNER_CHEST_LOOT;
            case PROTOCOL_BROKER -> PROTOCOL_BROKER_CHEST_LOOT;
            case QUANTUM_COURIER -> QUANTUM_COURIER_CHEST_LOOT;
        };
    }

    // ── Register ──

    public static void register() {
        // Each entity type gets a default attribute set, and all three share the set built by
        // class_3989.method_26828. Referencing these fields first loads the class and so runs the
        // registrations above.
        FabricDefaultAttributeRegistry.register(PACKET_RUNNER,
                class_3989.method_26828());
        FabricDefaultAttributeRegistry.register(PROTOCOL_BROKER,
                class_3989.method_26828());
        FabricDefaultAttributeRegistry.register(QUANTUM_COURIER,
                class_3989.method_26828());

        // Add spawn eggs to Spawn Eggs creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> {
            // The listener runs when the tab's entries are built, later than register(), and the
            // eggs appear in this order.
            entries.method_45421(PACKET_RUNNER_SPAWN_EGG);
            entries.method_45421(PROTOCOL_BROKER_SPAWN_EGG);
            entries.method_45421(QUANTUM_COURIER_SPAWN_EGG);
        });

        // Spawning is delegated once the types and their attributes are in place.
        CaravanSpawner.register();
        EvsaVexMod.LOGGER.info("Registered Cloud Caravan Merchants");
    }
}
