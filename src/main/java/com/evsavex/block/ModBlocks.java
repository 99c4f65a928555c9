/*
 * Creates the Cloud machine blocks and their DescribedBlockItems, and for some of them a block
 * entity type and a screen handler type. Each object is registered under the evsavex namespace and
 * stored in a static final field. Java runs these field initialisers top to bottom the first time
 * the class is initialised, and the first call to register() triggers that, so every item, block
 * entity type and screen handler exists before the tab listener is queued. register() queues one
 * creative-tab listener that lists the items in a fixed order, then logs.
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
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_7701;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Registers the Cloud Swords machine blocks together with their block items,
 * block entity types and screen handlers.
 */
public class ModBlocks {

    // ========== CLOUD CONSOLES (4 Tiers) ==========

    // Creative Cloud Console
    public static final class_2248 CLOUD_CONSOLE = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "cloud_console"),
            new CloudConsoleBlock(class_4970.class_2251.method_9637()
                    .method_9632(3.5f)
                    .method_29292()
                    .method_9631(state -> 7),
                    ConsoleTier.CREATIVE));

    // Low Tier Cloud Console
    public static final class_2248 CLOUD_CONSOLE_LOW = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "cloud_console_low"),
            new CloudConsoleBlock(class_4970.class_2251.method_9637()
                    .method_9632(3.5f)
                    .method_29292()
                    .method_9631(state -> 5),
                    ConsoleTier.LOW));

    // Medium Tier Cloud Console
    public static final class_2248 CLOUD_CONSOLE_MEDIUM = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "cloud_console_medium"),
            new CloudConsoleBlock(class_4970.class_2251.method_9637()
                    .method_9632(3.5f)
                    .method_29292()
                    .method_9631(state -> 9),
                    ConsoleTier.MEDIUM));

    // High Tier Cloud Console
    public static final class_2248 CLOUD_CONSOLE_HIGH = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "cloud_console_high"),
            new CloudConsoleBlock(class_4970.class_2251.method_9637()
                    .method_9632(4.0f)
                    .method_29292()
                    .method_9631(state -> 11),
                    ConsoleTier.HIGH));

    // Creative console item
    public static final class_1747 CLOUD_CONSOLE_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "cloud_console"),
            new DescribedBlockItem(CLOUD_CONSOLE, new class_1792.class_1793(),
                    "Creative Cloud Console",
                    "Modify sword stats. Unlimited range. Not craftable."));

    // Low Tier console item
    public static final class_1747 CLOUD_CONSOLE_LOW_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "cloud_console_low"),
            new DescribedBlockItem(CLOUD_CONSOLE_LOW, new class_1792.class_1793(),
                    "Low Tier Cloud Console",
                    "Modify sword stats with limited range. DMG: +5, SPD: +1, CD: -2s."));

    // Medium Tier console item
    public static final class_1747 CLOUD_CONSOLE_MEDIUM_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "cloud_console_medium"),
            new DescribedBlockItem(CLOUD_CONSOLE_MEDIUM, new class_1792.class_1793(),
                    "Medium Tier Cloud Console",
                    "Modify sword stats with extended range. DMG: +10, SPD: +2, CD: -4s."));

    // High Tier console item
    public static final class_1747 CLOUD_CONSOLE_HIGH_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "cloud_console_high"),
            new DescribedBlockItem(CLOUD_CONSOLE_HIGH, new class_1792.class_1793(),
                    "High Tier Cloud Console",
                    "Modify sword stats with maximum range. DMG: +15, SPD: +3, CD: -5s."));

    // Shared block entity type for all console blocks
    public static final class_2591<CloudConsoleBlockEntity> CLOUD_CONSOLE_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_43902("evsavex", "cloud_console"),
            class_2591.class_2592.method_20528(CloudConsoleBlockEntity::new,
                    CLOUD_CONSOLE, CLOUD_CONSOLE_LOW, CLOUD_CONSOLE_MEDIUM, CLOUD_CONSOLE_HIGH)
                    .method_11034(null));

    /**
     * One screen handler type, built from CloudConsoleScreenHandler's constructor and
     * class_7701.field_40182, serves all four console tiers. The block, item, block entity type
     * and this handler all reuse the path cloud_console, but each goes into a different class_7923
     * registry field.
     */
    public static final class_3917<CloudConsoleScreenHandler> CLOUD_CONSOLE_SCREEN_HANDLER =
            class_2378.method_10230(class_7923.field_41187,
                    class_2960.method_43902("evsavex", "cloud_console"),
                    new class_3917<>(CloudConsoleScreenHandler::new, class_7701.field_40182));

    // ========== CLOUD DEPLOYERS (3 Tiers) ==========

    // Low Tier Cloud Deployer — deploys Basic cores, 15-second build
    public static final class_2248 CLOUD_DEPLOYER = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "cloud_deployer"),
            new CloudDeployerBlock(class_4970.class_2251.method_9637()
                    .method_9632(3.5f)
                    .method_29292()
                    .method_9631(state -> 5),
                    DeployerTier.LOW));

    // Medium Tier Cloud Deployer — deploys Advanced cores, 8-second build
    public static final class_2248 CLOUD_DEPLOYER_MEDIUM = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "cloud_deployer_medium"),
            new CloudDeployerBlock(class_4970.class_2251.method_9637()
                    .method_9632(3.5f)
                    .method_29292()
                    .method_9631(state -> 7),
                    DeployerTier.MEDIUM));

    // High Tier Cloud Deployer — deploys Elite cores, 3-second build
    public static final class_2248 CLOUD_DEPLOYER_HIGH = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "cloud_deployer_high"),
            new CloudDeployerBlock(class_4970.class_2251.method_9637()
                    .method_9632(4.0f)
                    .method_29292()
                    .method_9631(state -> 9),
                    DeployerTier.HIGH));

    /**
     * Each deployer item wraps the block field declared above it, so these fields must stay below
     * the three deployer blocks. The compiler rejects a static initialiser that names a field
     * declared further down as an illegal forward reference.
     */
    public static final class_1747 CLOUD_DEPLOYER_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "cloud_deployer"),
            new DescribedBlockItem(CLOUD_DEPLOYER, new class_1792.class_1793(),
                    "Low Tier Cloud Deployer",
                    "Deploys Basic Sword Cores in 15 seconds."));

    /**
     * DescribedBlockItem takes the display name first and the description second. The build times
     * in the description are plain text, and no code in this class reads them.
     */
    public static final class_1747 CLOUD_DEPLOYER_MEDIUM_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "cloud_deployer_medium"),
            new DescribedBlockItem(CLOUD_DEPLOYER_MEDIUM, new class_1792.class_1793(),
                    "Medium Tier Cloud Deployer",
                    "Deploys Advanced Sword Cores in 8 seconds."));

    /**
     * The High deployer item follows the same pattern and references CLOUD_DEPLOYER_HIGH, which
     * was created with DeployerTier.HIGH.
     */
    public static final class_1747 CLOUD_DEPLOYER_HIGH_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "cloud_deployer_high"),
            new DescribedBlockItem(CLOUD_DEPLOYER_HIGH, new class_1792.class_1793(),
                    "High Tier Cloud Deployer",
                    "Deploys Elite Sword Cores in 3 seconds."));

    // Shared block entity type for all deployer blocks
    public static final class_2591<CloudDeployerBlockEntity> CLOUD_DEPLOYER_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_43902("evsavex", "cloud_deployer"),
            class_2591.class_2592.method_20528(CloudDeployerBlockEntity::new,
                    CLOUD_DEPLOYER, CLOUD_DEPLOYER_MEDIUM, CLOUD_DEPLOYER_HIGH)
                    .method_11034(null));

    /**
     * One deployer screen handler type serves all three tiers, just as CLOUD_DEPLOYER_ENTITY lists
     * all three deployer blocks as hosts.
     */
    public static final class_3917<CloudDeployerScreenHandler> CLOUD_DEPLOYER_SCREEN_HANDLER =
            class_2378.method_10230(class_7923.field_41187,
                    class_2960.method_43902("evsavex", "cloud_deployer"),
                    new class_3917<>(CloudDeployerScreenHandler::new, class_7701.field_40182));

    // ========== CLOUD GENERATOR ==========

    public static final class_2248 CLOUD_GENERATOR = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "cloud_generator"),
            new CloudGeneratorBlock(class_4970.class_2251.method_9637()
                    .method_9632(3.5f)
                    .method_29292()
                    .method_9631(state -> state.method_11654(CloudGeneratorBlock.LIT) ? 13 : 0)));

    /**
     * The figures in the description are text only. The generator's behaviour lives in
     * CloudGeneratorBlock and its block entity, not in these strings.
     */
    public static final class_1747 CLOUD_GENERATOR_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "cloud_generator"),
            new DescribedBlockItem(CLOUD_GENERATOR, new class_1792.class_1793(),
                    "Energy generator",
                    "Burns fuel to generate Cloud Energy (100 MB/s). Stores 45 GB."));

    /**
     * Only the generator is listed, so no other block can host this block entity type. The
     * field has to follow CLOUD_GENERATOR for the same initialisation-order reason as the items.
     */
    public static final class_2591<CloudGeneratorBlockEntity> CLOUD_GENERATOR_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_43902("evsavex", "cloud_generator"),
            class_2591.class_2592.method_20528(CloudGeneratorBlockEntity::new,
                    CLOUD_GENERATOR)
                    .method_11034(null));

    /**
     * Registered under cloud_generator in the screen handler registry, which matches the paths of
     * the generator's block, item and block entity type.
     */
    public static final class_3917<CloudGeneratorScreenHandler> CLOUD_GENERATOR_SCREEN_HANDLER =
            class_2378.method_10230(class_7923.field_41187,
                    class_2960.method_43902("evsavex", "cloud_generator"),
                    new class_3917<>(CloudGeneratorScreenHandler::new, class_7701.field_40182));

    // ========== CLOUD REFINERY ==========

    public static final class_2248 CLOUD_REFINERY = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "cloud_refinery"),
            new CloudRefineryBlock(class_4970.class_2251.method_9637()
                    .method_9632(3.5f)
                    .method_29292()
                    .method_9631(state -> state.method_11654(CloudRefineryBlock.LIT) ? 10 : 0)));

    /**
     * The refinery item must come after CLOUD_REFINERY because it passes that field to
     * DescribedBlockItem.
     */
    public static final class_1747 CLOUD_REFINERY_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "cloud_refinery"),
            new DescribedBlockItem(CLOUD_REFINERY, new class_1792.class_1793(),
                    "Ore processing machine",
                    "Grinds ores into dust for 2x yield. Slow but efficient."));

    /**
     * CLOUD_REFINERY is the only host block listed, so no other block can carry this block entity
     * type. Every block entity type in this class passes the same null to method_11034.
     */
    public static final class_2591<CloudRefineryBlockEntity> CLOUD_REFINERY_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_43902("evsavex", "cloud_refinery"),
            class_2591.class_2592.method_20528(CloudRefineryBlockEntity::new,
                    CLOUD_REFINERY)
                    .method_11034(null));

    /**
     * Built from CloudRefineryScreenHandler's constructor with the same class_7701.field_40182
     * argument that every screen handler type in this class uses.
     */
    public static final class_3917<CloudRefineryScreenHandler> CLOUD_REFINERY_SCREEN_HANDLER =
            class_2378.method_10230(class_7923.field_41187,
                    class_2960.method_43902("evsavex", "cloud_refinery"),
                    new class_3917<>(CloudRefineryScreenHandler::new, class_7701.field_40182));

    // ========== ENGINEER WORKSTATIONS ==========

    public static final class_2248 SECURITY_TERMINAL = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "security_terminal"),
            new WorkstationBlock(class_4970.class_2251.method_9637()
                    .method_9632(2.5f)
                    .method_29292()));

    /**
     * AI_WORKBENCH and SERVER_RACK use the same WorkstationBlock class and settings as
     * SECURITY_TERMINAL and differ only in identifier. None of the three gets a block entity type
     * or screen handler here, and none sets a method_9631 function.
     */
    public static final class_2248 AI_WORKBENCH = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "ai_workbench"),
            new WorkstationBlock(class_4970.class_2251.method_9637()
                    .method_9632(2.5f)
                    .method_29292()));

    /**
     * A third WorkstationBlock with a 2.5f method_9632 value, the same as the other two
     * workstations.
     */
    public static final class_2248 SERVER_RACK = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "server_rack"),
            new WorkstationBlock(class_4970.class_2251.method_9637()
                    .method_9632(2.5f)
                    .method_29292()));

    /**
     * The workstation items are declared after all three workstation blocks, so each can reference
     * its block without a forward reference.
     */
    public static final class_1747 SECURITY_TERMINAL_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "security_terminal"),
            new DescribedBlockItem(SECURITY_TERMINAL, new class_1792.class_1793(),
                    "Security workstation",
                    "Villager workstation for Security Engineers."));

    /**
     * Wraps AI_WORKBENCH with its own name and description strings.
     */
    public static final class_1747 AI_WORKBENCH_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "ai_workbench"),
            new DescribedBlockItem(AI_WORKBENCH, new class_1792.class_1793(),
                    "AI workstation",
                    "Villager workstation for AI Engineers."));

    /**
     * Wraps SERVER_RACK. It is the last item added to the creative tab in register().
     */
    public static final class_1747 SERVER_RACK_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "server_rack"),
            new DescribedBlockItem(SERVER_RACK, new class_1792.class_1793(),
                    "Server workstation",
                    "Villager workstation for SysAdmins."));

    // ========== INDUSTRIAL NETWORKING ==========

    public static final class_2248 ENERGY_TRANSMITTER = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "energy_transmitter"),
            new EnergyTransmitterBlock(class_4970.class_2251.method_9637()
                    .method_9632(0.5f)
                    .method_22488()));

    /**
     * Declared after ENERGY_TRANSMITTER, which it wraps.
     */
    public static final class_1747 ENERGY_TRANSMITTER_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "energy_transmitter"),
            new DescribedBlockItem(ENERGY_TRANSMITTER, new class_1792.class_1793(),
                    "Wireless energy sender",
                    "Place on top of a generator. Sends energy to receivers within 8 blocks."));

    /**
     * ENERGY_TRANSMITTER is the only host block for this type. The transmitter has no screen
     * handler type here.
     */
    public static final class_2591<EnergyTransmitterBlockEntity> ENERGY_TRANSMITTER_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_43902("evsavex", "energy_transmitter"),
            class_2591.class_2592.method_20528(EnergyTransmitterBlockEntity::new,
                    ENERGY_TRANSMITTER)
                    .method_11034(null));

    /**
     * The receiver's settings mirror the transmitter's: a 0.5f method_9632 value, a method_22488
     * call and no method_29292 call, unlike the machine blocks above.
     */
    public static final class_2248 ENERGY_RECEIVER = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "energy_receiver"),
            new EnergyReceiverBlock(class_4970.class_2251.method_9637()
                    .method_9632(0.5f)
                    .method_22488()));

    /**
     * The 8-block range in the description is text only and is not enforced by this class.
     */
    public static final class_1747 ENERGY_RECEIVER_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "energy_receiver"),
            new DescribedBlockItem(ENERGY_RECEIVER, new class_1792.class_1793(),
                    "Wireless energy receiver",
                    "Place on top of a machine. Receives energy from transmitters within 8 blocks."));

    /**
     * ENERGY_RECEIVER is the only host block for this type. Like the transmitter, it gets no
     * screen handler type.
     */
    public static final class_2591<EnergyReceiverBlockEntity> ENERGY_RECEIVER_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            class_2960.method_43902("evsavex", "energy_receiver"),
            class_2591.class_2592.method_20528(EnergyReceiverBlockEntity::new,
                    ENERGY_RECEIVER)
                    .method_11034(null));

    /**
     * Unlike the transmitter and receiver, the cable gets no block entity type or screen handler
     * here. It is a plain InternetCableBlock with the same light settings as those two.
     */
    public static final class_2248 INTERNET_CABLE = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_43902("evsavex", "internet_cable"),
            new InternetCableBlock(class_4970.class_2251.method_9637()
                    .method_9632(0.5f)
                    .method_22488()));

    /**
     * Wraps INTERNET_CABLE. The description's range claim is text and is not checked here.
     */
    public static final class_1747 INTERNET_CABLE_ITEM = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_43902("evsavex", "internet_cable"),
            new DescribedBlockItem(INTERNET_CABLE, new class_1792.class_1793(),
                    "Energy transmission cable",
                    "Connects Cloud Generator to machines over distance. Unlimited range."));

    // ========== Registration ==========

    public static void register() {
        // Add block items to the creative inventory
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            // Cloud Consoles (sorted low to high)
            entries.method_45421(CLOUD_CONSOLE_LOW_ITEM);
            // Each method_45421 call appends one entry, so the order of these calls is the order
            // shown in the tab.
            entries.method_45421(CLOUD_CONSOLE_MEDIUM_ITEM);
            // HIGH comes before the creative console even though CLOUD_CONSOLE is declared first
            // among the fields.
            entries.method_45421(CLOUD_CONSOLE_HIGH_ITEM);
            // The creative console item is still added to the tab, even though its description
            // says it cannot be crafted.
            entries.method_45421(CLOUD_CONSOLE_ITEM); // Creative last

            // Cloud Deployers (sorted low to high)
            entries.method_45421(CLOUD_DEPLOYER_ITEM);
            // The deployers follow the same LOW, MEDIUM, HIGH order. There is no creative deployer
            // tier.
            entries.method_45421(CLOUD_DEPLOYER_MEDIUM_ITEM);
            // HIGH ends the deployer group.
            entries.method_45421(CLOUD_DEPLOYER_HIGH_ITEM);

            // Cloud Generator
            entries.method_45421(CLOUD_GENERATOR_ITEM);

            // Cloud Refinery
            entries.method_45421(CLOUD_REFINERY_ITEM);

            // Industrial Networking (Power Grid)
            entries.method_45421(INTERNET_CABLE_ITEM);
            // The cable is listed before the transmitter and receiver even though it is declared
            // after them. Tab order comes from these calls alone, not from field order.
            entries.method_45421(ENERGY_TRANSMITTER_ITEM);
            // The receiver follows the transmitter, as the two are declared.
            entries.method_45421(ENERGY_RECEIVER_ITEM);

            // Engineer Workstations
            entries.method_45421(SECURITY_TERMINAL_ITEM);
            // The workstation items come last, in the same order as their fields.
            entries.method_45421(AI_WORKBENCH_ITEM);
            // SERVER_RACK_ITEM is the final entry this listener adds.
            entries.method_45421(SERVER_RACK_ITEM);
        });
        // This log line runs as soon as the listener is queued. The lambda above runs later, when
        // the tab's entries are collected, so the message does not mean the entries already exist.
        EvsaVexMod.LOGGER.info("Registered Cloud blocks");
    }
}
