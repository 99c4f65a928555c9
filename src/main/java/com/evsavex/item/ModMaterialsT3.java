/*
 * Creates and registers ten tier-three material items: nine DescribedItem instances, each with a
 * short title and a longer description, plus one CloudEdgePearl. The private register helper fills
 * each static field when the class initializes, so every item is in the registry before any method
 * here runs. The public register() then attaches a listener that places all ten in the item group
 * class_7706.field_41062, which is the same group ModRunes fills.
 */
package com.evsavex.item;

import com.evsavex.EvsaVexMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModMaterialsT3 {

    /**
     * The first string is the registry name. The two strings given to DescribedItem are display
     * text only and have no effect on the id.
     */
    public static final class_1792 QUANTUM_CLOUD_SHARD = register("quantum_cloud_shard",
            new DescribedItem(new class_1792.class_1793(), "Quantum cloud resource",
                    "Obtained from End Cloud Ore. The most powerful cloud material."));

    /**
     * This is the only entry here that is not a DescribedItem. It is built from its own class with
     * default settings.
     */
    public static final class_1792 CLOUD_EDGE_PEARL = register("cloud_edge_pearl",
            new CloudEdgePearl(new class_1792.class_1793()));

    public static final class_1792 FIBER_OPTIC_CORE = register("fiber_optic_core",
            new DescribedItem(new class_1792.class_1793(), "Ultra-low latency connection",
                    "AWS Direct Connect — dedicated high-speed link to the cloud."));

    public static final class_1792 DISTRIBUTED_DATA_CORE = register("distributed_data_core",
            new DescribedItem(new class_1792.class_1793(), "High Tier processing unit",
                    "The brain of High Tier machines. Handles global distributed workloads."));

    public static final class_1792 AUTO_SCALING_MODULE = register("auto_scaling_module",
            new DescribedItem(new class_1792.class_1793(), "Dynamic scaling unit",
                    "Auto Scaling — automatically adjusts capacity to demand."));

    public static final class_1792 LOAD_BALANCER = register("load_balancer",
            new DescribedItem(new class_1792.class_1793(), "Traffic distribution unit",
                    "ELB — distributes incoming traffic across multiple targets."));

    public static final class_1792 CDN_CACHE = register("cdn_cache",
            new DescribedItem(new class_1792.class_1793(), "Edge content cache",
                    "CloudFront — delivers content from the nearest edge location."));

    public static final class_1792 AVAILABILITY_ZONE_CHIP = register("availability_zone_chip",
            new DescribedItem(new class_1792.class_1793(), "Redundancy module",
                    "Multi-AZ — ensures high availability across failure domains."));

    public static final class_1792 GLOBAL_NETWORK_KEY = register("global_network_key",
            new DescribedItem(new class_1792.class_1793(), "Global routing credential",
                    "Route 53 — DNS and traffic routing across regions. Found in End Cities."));

    public static final class_1792 ACTIVE_SWORD_CORE_ELITE = register("active_sword_core_elite",
            new DescribedItem(new class_1792.class_1793(), "Elite deployed core",
                    "Use in Smithing Table to forge Tier 3 swords."));

    /**
     * Registers the item under "evsavex:<name>" and returns it, so each field holds the
     * registered instance. Changing the string changes the item id.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("evsavex", name), item);
    }

    /**
     * Calling this static method first initializes the class, which runs every field initializer
     * above, so all ten items are registered before the listener is added. The lambda does not run
     * now. Fabric invokes it when that group's entries are collected, and each method_45421 call
     * appends in the order written, which becomes the order shown in the group.
     */
    public static void register() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(QUANTUM_CLOUD_SHARD);
            entries.method_45421(CLOUD_EDGE_PEARL);
            entries.method_45421(FIBER_OPTIC_CORE);
            entries.method_45421(DISTRIBUTED_DATA_CORE);
            entries.method_45421(AUTO_SCALING_MODULE);
            entries.method_45421(LOAD_BALANCER);
            entries.method_45421(CDN_CACHE);
            entries.method_45421(AVAILABILITY_ZONE_CHIP);
            entries.method_45421(GLOBAL_NETWORK_KEY);
            entries.method_45421(ACTIVE_SWORD_CORE_ELITE);
        });

        // This is logged once the listener is attached, not when the entries are actually added.
        EvsaVexMod.LOGGER.info("Registered Cloud materials T3");
    }
}
