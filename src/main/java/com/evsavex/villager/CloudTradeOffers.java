/*
 * Registers fixed villager trade offers for seven custom professions through the Fabric
 * TradeOfferHelper, with five levels per profession. register() calls one private method per
 * profession, and each of those makes five registerVillagerOffers calls, for levels 1 to 5,
 * passing a consumer that appends factories to the list Fabric supplies. Every factory is a lambda
 * that ignores its entity and random arguments and builds a new class_1914 from two class_1799
 * values, two integers and the float 0.05f. The class keeps no state of its own; it reads only the
 * profession fields of ModVillagers and the item fields of the Mod* item classes.
 */
package com.evsavex.villager;

import com.evsavex.item.ModDusts;
import com.evsavex.item.ModMasterItems;
import com.evsavex.item.ModMaterials;
import com.evsavex.item.ModMaterialsT2;
import com.evsavex.item.ModMaterialsT3;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;

/**
 * Defines all villager trade offers for Cloud Swords professions.
 */
public class CloudTradeOffers {

    /**
     * Entry point that runs the seven profession methods once each. Nothing here guards against a
     * second call, and each call hands TradeOfferHelper another full set of factories for every
     * profession and level.
     */
    public static void register() {
        // The order of these calls only decides the order in which factories reach
        // TradeOfferHelper, because no profession method reads anything another one sets. Each
        // method reads its ModVillagers field at call time, so those fields must already hold
        // their professions before register() runs.
        registerSoftwareDeveloper();
        registerCloudArchitect();
        registerSecurityEngineer();
        registerAIEngineer();
        registerDevOpsEngineer();
        registerSysAdmin();
        registerDataEngineer();
    }

    // ── Software Developer ──────────────────────────────────────
    private static void registerSoftwareDeveloper() {
        // Novice: basic materials
        TradeOfferHelper.registerVillagerOffers(ModVillagers.SOFTWARE_DEVELOPER, 1, factories -> {
            // Every factory in the class has this shape. The lambda builds new class_1799 and
            // class_1914 objects on each call, so it returns fresh objects rather than a shared
            // instance. Because entity and random are never read, the offer built is identical on
            // every call. The same float, 0.05f, appears in every factory of the class.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_SHARD, 10),
                new class_1799(class_1802.field_8687, 1), 12, 2, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 3),
                new class_1799(ModMaterials.INACTIVE_SWORD_CORE, 1), 6, 5, 0.05f));
            // REFINED_SILICON is paired with class_1802.field_8687 at two levels with different
            // ratios: here 2 silicon go with 1, and at level 2 (next block) 5 silicon go with 1.
            // The two factories are independent, so changing one amount does not change the other.
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 1),
                new class_1799(ModMaterials.REFINED_SILICON, 2), 12, 2, 0.05f));
        });

        // Apprentice
        TradeOfferHelper.registerVillagerOffers(ModVillagers.SOFTWARE_DEVELOPER, 2, factories -> {
            // The second integer rises with level across every profession: 2 to 5 at level 1, 5 to
            // 10 at level 2, 8 to 15 at level 3, 15 to 20 at level 4, and 30 in every level-5
            // factory. A new factory that keeps this banding fits the existing levels.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.REFINED_SILICON, 5),
                new class_1799(class_1802.field_8687, 1), 12, 5, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 8),
                new class_1799(ModMaterials.ACTIVE_SWORD_CORE_BASIC, 1), 4, 10, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 5),
                new class_1799(ModMaterials.CIRCUIT_BOARD, 2), 8, 5, 0.05f));
        });

        // Journeyman
        TradeOfferHelper.registerVillagerOffers(ModVillagers.SOFTWARE_DEVELOPER, 3, factories -> {
            // CIRCUIT_BOARD appears at level 2 as 5 class_1802.field_8687 with 2 boards, which is
            // 2.5 per board. Here it is 3 boards with 2, which is about 0.67 per board.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CIRCUIT_BOARD, 3),
                new class_1799(class_1802.field_8687, 2), 8, 10, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 12),
                new class_1799(ModMaterials.ACTIVE_SWORD_CORE_ADVANCED, 1), 3, 15, 0.05f));
            // LAMBDA_CHIP costs 6 class_1802.field_8687 here and 7 at AI Engineer level 2. At
            // Expert level (next block) one chip is paired with 3.
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 6),
                new class_1799(ModMaterialsT2.LAMBDA_CHIP, 1), 4, 10, 0.05f));
        });

        // Expert
        TradeOfferHelper.registerVillagerOffers(ModVillagers.SOFTWARE_DEVELOPER, 4, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterialsT2.LAMBDA_CHIP, 1),
                new class_1799(class_1802.field_8687, 3), 6, 15, 0.05f));
            // The two level-4 factories that end with a ModMaterialsT3 item carry the largest
            // class_1802.field_8687 amounts below level 5: 20 and 15. Both have 2 as the first
            // integer and 20 as the second.
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 20),
                new class_1799(ModMaterialsT3.CLOUD_EDGE_PEARL, 1), 2, 20, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 15),
                new class_1799(ModMaterialsT3.ACTIVE_SWORD_CORE_ELITE, 1), 2, 20, 0.05f));
        });

        // Master
        TradeOfferHelper.registerVillagerOffers(ModVillagers.SOFTWARE_DEVELOPER, 5, factories -> {
            // Each profession's level 5 starts with this same factory: 30 class_1802.field_8687
            // with 1 CLOUD_CREDITS, first integer 4, second 30. The other two level-5 factories
            // are priced in CLOUD_CREDITS. At this rate, a price of n credits equals 30·n of
            // class_1802.field_8687.
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 30),
                new class_1799(ModMaterials.CLOUD_CREDITS, 1), 4, 30, 0.05f));
            // 8 CLOUD_CREDITS at 30 apiece comes to 240 class_1802.field_8687. In six professions
            // the first integer of the level-5 factories runs 4, 1, 2 in that order, and this is
            // the 1.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 8),
                new class_1799(class_1802.field_8288, 1), 1, 30, 0.05f));
            // 5 CLOUD_CREDITS equals 150 class_1802.field_8687 through the level-5 rate above. The
            // master items in all seven professions cost 3 to 5 credits, which is 90 to 150.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 5),
                new class_1799(ModMasterItems.SERVERLESS_FUNCTION, 1), 2, 30, 0.05f));
        });
    }

    // ── Cloud Architect ─────────────────────────────────────────
    private static void registerCloudArchitect() {
        // Cloud Architect follows the same five-level layout. COPPER_WIRE is paired both ways at
        // level 1: 8 wire with 1 class_1802.field_8687, which is 8 per unit, and 2
        // class_1802.field_8687 with 6 wire, which is 3 per unit.
        TradeOfferHelper.registerVillagerOffers(ModVillagers.CLOUD_ARCHITECT, 1, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.COPPER_WIRE, 8),
                new class_1799(class_1802.field_8687, 1), 12, 2, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 4),
                new class_1799(ModMaterialsT2.VPC_FRAME, 1), 6, 5, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 2),
                new class_1799(ModMaterials.COPPER_WIRE, 6), 12, 2, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.CLOUD_ARCHITECT, 2, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterialsT2.NETWORK_CABLE, 4),
                new class_1799(class_1802.field_8687, 1), 12, 5, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 8),
                new class_1799(ModMaterialsT2.DATA_CORE_MEDIUM, 1), 4, 10, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 5),
                new class_1799(ModMaterialsT2.NETWORK_CABLE, 4), 8, 5, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.CLOUD_ARCHITECT, 3, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.DATA_CORE_BASIC, 2),
                new class_1799(class_1802.field_8687, 2), 8, 10, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 10),
                new class_1799(ModMaterialsT3.FIBER_OPTIC_CORE, 1), 3, 15, 0.05f));
            // VPC_FRAME has the same ratio here as at level 1, 4 class_1802.field_8687 per frame
            // (8 for 2 here, 4 for 1 there). Only the integers differ: 4 and 10 here against 6 and
            // 5.
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 8),
                new class_1799(ModMaterialsT2.VPC_FRAME, 2), 4, 10, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.CLOUD_ARCHITECT, 4, factories -> {
            // DISTRIBUTED_DATA_CORE is paired with 5 class_1802.field_8687 here. SysAdmin level 4
            // pairs 10 class_1802.field_8687 with one.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterialsT3.DISTRIBUTED_DATA_CORE, 1),
                new class_1799(class_1802.field_8687, 5), 4, 15, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 15),
                new class_1799(ModMaterialsT3.CDN_CACHE, 1), 2, 20, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 12),
                new class_1799(ModMaterialsT3.LOAD_BALANCER, 1), 3, 20, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.CLOUD_ARCHITECT, 5, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 30),
                new class_1799(ModMaterials.CLOUD_CREDITS, 1), 4, 30, 0.05f));
            // 10 CLOUD_CREDITS, or 300 class_1802.field_8687 at the 30-to-1 rate, is the highest
            // credit amount anywhere in the class.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 10),
                new class_1799(class_1802.field_8833, 1), 1, 30, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 5),
                new class_1799(ModMasterItems.MULTI_REGION_BACKUP, 1), 2, 30, 0.05f));
        });
    }

    // ── Security Engineer ───────────────────────────────────────
    private static void registerSecurityEngineer() {
        // Security Engineer registers only two factories at levels 1 and 3 and three at the other
        // levels. The consumer adds whatever it lists, so a level may hold any number of
        // factories.
        TradeOfferHelper.registerVillagerOffers(ModVillagers.SECURITY_ENGINEER, 1, factories -> {
            // class_1802.field_8620 appears here as 6 with 1 class_1802.field_8687. SysAdmin level
            // 2 pairs 3 class_1802.field_8687 with 4 of it.
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8620, 6),
                new class_1799(class_1802.field_8687, 1), 12, 2, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 3),
                new class_1799(ModMaterialsT2.FIREWALL_MODULE, 1), 6, 5, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.SECURITY_ENGINEER, 2, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.DATA_FRAGMENT, 4),
                new class_1799(class_1802.field_8687, 1), 12, 5, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 5),
                new class_1799(ModMaterialsT2.ENCRYPTED_DATA_FRAGMENT, 1), 4, 10, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 3),
                new class_1799(class_1802.field_8255, 1), 6, 5, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.SECURITY_ENGINEER, 3, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterialsT2.FIREWALL_MODULE, 2),
                new class_1799(class_1802.field_8687, 2), 8, 10, 0.05f));
            // GLOBAL_NETWORK_KEY is paired with 8 class_1802.field_8687 here. At level 4 one key
            // goes with 4.
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 8),
                new class_1799(ModMaterialsT3.GLOBAL_NETWORK_KEY, 1), 2, 15, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.SECURITY_ENGINEER, 4, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterialsT3.GLOBAL_NETWORK_KEY, 1),
                new class_1799(class_1802.field_8687, 4), 4, 15, 0.05f));
            // CLOUD_EDGE_PEARL costs 12 class_1802.field_8687 here and 20 at Software Developer
            // level 4. Both factories use 2 and 20 for the integers.
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 12),
                new class_1799(ModMaterialsT3.CLOUD_EDGE_PEARL, 1), 2, 20, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 10),
                new class_1799(class_1802.field_8463, 4), 3, 15, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.SECURITY_ENGINEER, 5, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 30),
                new class_1799(ModMaterials.CLOUD_CREDITS, 1), 4, 30, 0.05f));
            // 3 CLOUD_CREDITS, or 90 class_1802.field_8687, ties with Data Engineer for the lowest
            // credit amount paired with a class_1802 item at level 5.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 3),
                new class_1799(class_1802.field_8367, 1), 1, 30, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 5),
                new class_1799(ModMasterItems.ZERO_DOWNTIME_SHIELD, 1), 2, 30, 0.05f));
        });
    }

    // ── AI Engineer ─────────────────────────────────────────────
    private static void registerAIEngineer() {
        // AI Engineer has two factories at levels 1 and 3 and three at the other levels.
        TradeOfferHelper.registerVillagerOffers(ModVillagers.AI_ENGINEER, 1, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8725, 10),
                new class_1799(class_1802.field_8687, 1), 12, 2, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 4),
                new class_1799(ModMaterialsT2.PROCESSOR_CORE, 1), 6, 5, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.AI_ENGINEER, 2, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterialsT2.PROCESSOR_CORE, 3),
                new class_1799(class_1802.field_8687, 2), 8, 5, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 7),
                new class_1799(ModMaterialsT2.LAMBDA_CHIP, 1), 4, 10, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 5),
                new class_1799(class_1802.field_8529, 3), 8, 5, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.AI_ENGINEER, 3, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterialsT2.LAMBDA_CHIP, 2),
                new class_1799(class_1802.field_8687, 3), 6, 10, 0.05f));
            // AUTO_SCALING_MODULE is paired with 10 class_1802.field_8687 here. At level 4 one
            // module goes with 4.
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 10),
                new class_1799(ModMaterialsT3.AUTO_SCALING_MODULE, 1), 3, 15, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.AI_ENGINEER, 4, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterialsT3.AUTO_SCALING_MODULE, 1),
                new class_1799(class_1802.field_8687, 4), 4, 15, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 15),
                new class_1799(ModMaterialsT3.AVAILABILITY_ZONE_CHIP, 1), 2, 20, 0.05f));
            // This factory and the AI level-1 class_1802.field_8725 factory are the only ones in
            // this profession built entirely from class_1802 items.
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 10),
                new class_1799(class_1802.field_8287, 8), 4, 15, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.AI_ENGINEER, 5, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 30),
                new class_1799(ModMaterials.CLOUD_CREDITS, 1), 4, 30, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 5),
                new class_1799(class_1802.field_8137, 1), 1, 30, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 3),
                new class_1799(ModMasterItems.TRAINING_DATASET, 1), 2, 30, 0.05f));
        });
    }

    // ── DevOps Engineer ─────────────────────────────────────────
    private static void registerDevOpsEngineer() {
        TradeOfferHelper.registerVillagerOffers(ModVillagers.DEVOPS_ENGINEER, 1, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8713, 8),
                new class_1799(class_1802.field_8687, 1), 16, 2, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 2),
                new class_1799(ModMaterials.COPPER_WIRE, 4), 12, 3, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 1),
                new class_1799(ModMaterials.CLOUD_SHARD, 3), 12, 2, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.DEVOPS_ENGINEER, 2, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_SHARD, 4),
                new class_1799(class_1802.field_8687, 1), 12, 5, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 5),
                new class_1799(ModMaterialsT2.NETWORK_CABLE, 4), 6, 8, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.DEVOPS_ENGINEER, 3, factories -> {
            // BLAZING_CLOUD_SHARD appears only in this factory, and only in the first class_1799
            // position.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterialsT2.BLAZING_CLOUD_SHARD, 2),
                new class_1799(class_1802.field_8687, 2), 8, 10, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 6),
                new class_1799(class_1802.field_8249, 4), 6, 8, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 8),
                new class_1799(class_1802.field_8537, 2), 4, 10, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.DEVOPS_ENGINEER, 4, factories -> {
            // FIBER_OPTIC_CORE is paired with 10 class_1802.field_8687 at Cloud Architect level 3.
            // Here one core is paired with 4.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterialsT3.FIBER_OPTIC_CORE, 1),
                new class_1799(class_1802.field_8687, 4), 4, 15, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 10),
                new class_1799(class_1802.field_8239, 4), 4, 15, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 12),
                new class_1799(class_1802.field_8357, 4), 3, 15, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.DEVOPS_ENGINEER, 5, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 30),
                new class_1799(ModMaterials.CLOUD_CREDITS, 1), 4, 30, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 5),
                new class_1799(class_1802.field_22020, 1), 1, 30, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 3),
                new class_1799(ModMasterItems.INFINITE_BANDWIDTH_TOKEN, 1), 2, 30, 0.05f));
        });
    }

    // ── SysAdmin ────────────────────────────────────────────────
    private static void registerSysAdmin() {
        // SysAdmin has only two factories at level 1 and three at every other level.
        TradeOfferHelper.registerVillagerOffers(ModVillagers.SYSADMIN, 1, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.RAW_SILICON, 6),
                new class_1799(class_1802.field_8687, 1), 12, 2, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 2),
                new class_1799(ModMaterials.REFINED_SILICON, 4), 12, 3, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.SYSADMIN, 2, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CIRCUIT_BOARD, 3),
                new class_1799(class_1802.field_8687, 1), 8, 5, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 4),
                new class_1799(ModMaterials.DATA_CORE_BASIC, 1), 6, 8, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 3),
                new class_1799(class_1802.field_8620, 4), 12, 5, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.SYSADMIN, 3, factories -> {
            // ModDusts.SILICON_DUST appears only in this factory.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModDusts.SILICON_DUST, 5),
                new class_1799(class_1802.field_8687, 1), 12, 10, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 6),
                new class_1799(ModMaterials.CIRCUIT_BOARD, 2), 6, 12, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 8),
                new class_1799(ModMaterialsT2.PROCESSOR_CORE, 1), 4, 10, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.SYSADMIN, 4, factories -> {
            // QUANTUM_CLOUD_SHARD is paired here as 2 shards with 3 class_1802.field_8687. At Data
            // Engineer level 4, 8 class_1802.field_8687 go with 2 shards.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterialsT3.QUANTUM_CLOUD_SHARD, 2),
                new class_1799(class_1802.field_8687, 3), 6, 15, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 10),
                new class_1799(ModMaterialsT3.DISTRIBUTED_DATA_CORE, 1), 2, 20, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 8),
                new class_1799(class_1802.field_8477, 2), 3, 15, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.SYSADMIN, 5, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 30),
                new class_1799(ModMaterials.CLOUD_CREDITS, 1), 4, 30, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 5),
                new class_1799(class_1802.field_22020, 1), 1, 30, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 4),
                new class_1799(ModMasterItems.OVERCLOCKED_PROCESSOR, 1), 2, 30, 0.05f));
        });
    }

    // ── Data Engineer ───────────────────────────────────────────
    private static void registerDataEngineer() {
        TradeOfferHelper.registerVillagerOffers(ModVillagers.DATA_ENGINEER, 1, factories -> {
            // CLOUD_DUST appears both ways at this level: 10 dust with 1 class_1802.field_8687,
            // and 1 class_1802.field_8687 with 4 dust. That is 10 per unit against 4 per unit.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModDusts.CLOUD_DUST, 10),
                new class_1799(class_1802.field_8687, 1), 16, 2, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 1),
                new class_1799(ModDusts.CLOUD_DUST, 4), 12, 3, 0.05f));
            // CORRUPTED_DATA_FRAGMENT is paired as 2 with 1 class_1802.field_8687 here, which is 2
            // per unit. At level 3 it is 3 with 2, which is 1.5 per unit.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CORRUPTED_DATA_FRAGMENT, 2),
                new class_1799(class_1802.field_8687, 1), 12, 2, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.DATA_ENGINEER, 2, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.DATA_FRAGMENT, 5),
                new class_1799(class_1802.field_8687, 1), 12, 5, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 3),
                new class_1799(ModMaterialsT2.ENCRYPTED_DATA_FRAGMENT, 1), 6, 8, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 4),
                new class_1799(ModMaterialsT2.S3_STORAGE_CELL, 1), 4, 8, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.DATA_ENGINEER, 3, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CORRUPTED_DATA_FRAGMENT, 3),
                new class_1799(class_1802.field_8687, 2), 8, 10, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 5),
                new class_1799(ModMaterialsT2.S3_STORAGE_CELL, 1), 4, 12, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 4),
                new class_1799(class_1802.field_8106, 4), 8, 8, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.DATA_ENGINEER, 4, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModDusts.QUANTUM_CLOUD_DUST, 2),
                new class_1799(class_1802.field_8687, 3), 6, 15, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 8),
                new class_1799(ModMaterialsT3.QUANTUM_CLOUD_SHARD, 2), 3, 20, 0.05f));
            // The second class_1799 here holds 1 of class_1802.field_8466. It is one of two
            // level-4 factories in the class whose first integer is 2 with a class_1802 item in
            // that position.
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 6),
                new class_1799(class_1802.field_8466, 1), 2, 15, 0.05f));
        });

        TradeOfferHelper.registerVillagerOffers(ModVillagers.DATA_ENGINEER, 5, factories -> {
            factories.add((entity, random) -> new class_1914(
                new class_1799(class_1802.field_8687, 30),
                new class_1799(ModMaterials.CLOUD_CREDITS, 1), 4, 30, 0.05f));
            // Data Engineer is the only profession whose second level-5 factory uses 2 as the
            // first integer. The other six professions use 1 there.
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 3),
                new class_1799(class_1802.field_8545, 1), 2, 30, 0.05f));
            factories.add((entity, random) -> new class_1914(
                new class_1799(ModMaterials.CLOUD_CREDITS, 4),
                new class_1799(ModMasterItems.DATA_PIPELINE, 1), 2, 30, 0.05f));
        });
    }
}
