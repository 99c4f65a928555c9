/*
 * Registers nine more DescribedItem materials as static fields when the class loads, each holding
 * the item returned by the private helper after it is bound to an "evsavex" id. The public
 * register() attaches a listener that appends them to the creative-tab group also used by
 * ModMaterials and ModIngots, then logs. Calling register() loads the class first, so all nine
 * exist before the listener reads them.
 */
package com.evsavex.item;

import com.evsavex.EvsaVexMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModMaterialsT2 {

    /**
     * Each DescribedItem gets fresh settings, a short label and a longer note. Unlike the ingot
     * tier labels, none of these texts uses § formatting codes.
     */
    public static final class_1792 BLAZING_CLOUD_SHARD = register("blazing_cloud_shard",
            new DescribedItem(new class_1792.class_1793(), "Nether cloud resource",
                    "A supercharged Cloud Shard forged in the Nether's heat."));

    public static final class_1792 NETWORK_CABLE = register("network_cable",
            new DescribedItem(new class_1792.class_1793(), "High-speed fiber optic",
                    "Enables fast data transfer between cloud services."));

    public static final class_1792 ENCRYPTED_DATA_FRAGMENT = register("encrypted_data_fragment",
            new DescribedItem(new class_1792.class_1793(), "KMS-encrypted data",
                    "Data secured with encryption at rest. Used in storage components."));

    public static final class_1792 PROCESSOR_CORE = register("processor_core",
            new DescribedItem(new class_1792.class_1793(), "Compute processing unit",
                    "Powerful CPU for running cloud workloads."));

    public static final class_1792 DATA_CORE_MEDIUM = register("data_core_medium",
            new DescribedItem(new class_1792.class_1793(), "Medium processing unit",
                    "The brain of Medium Tier machines. Handles complex workloads."));

    public static final class_1792 LAMBDA_CHIP = register("lambda_chip",
            new DescribedItem(new class_1792.class_1793(), "Serverless compute chip",
                    "Executes code on demand without managing servers."));

    public static final class_1792 S3_STORAGE_CELL = register("s3_storage_cell",
            new DescribedItem(new class_1792.class_1793(), "Object storage unit",
                    "Durable, scalable storage for any amount of data."));

    public static final class_1792 VPC_FRAME = register("vpc_frame",
            new DescribedItem(new class_1792.class_1793(), "Virtual network frame",
                    "An isolated network to securely connect cloud resources."));

    /**
     * A new field added here is registered on load but appears in the group only if a matching add
     * is also written in register(). Nothing links the field list to the add list.
     */
    public static final class_1792 FIREWALL_MODULE = register("firewall_module",
            new DescribedItem(new class_1792.class_1793(), "Security Group module",
                    "Controls inbound and outbound traffic to your resources."));

    /**
     * Ids are "evsavex:" plus the name, shared with the other item classes. A name reused from
     * any of them would collide.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("evsavex", name), item);
    }

    public static void register() {
        // The nine items are appended in the order written when the group is filled, after any
        // batch whose listener was attached earlier. Calling register() twice would add them all a
        // second time.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(BLAZING_CLOUD_SHARD);
            entries.method_45421(NETWORK_CABLE);
            entries.method_45421(ENCRYPTED_DATA_FRAGMENT);
            entries.method_45421(PROCESSOR_CORE);
            entries.method_45421(DATA_CORE_MEDIUM);
            entries.method_45421(LAMBDA_CHIP);
            entries.method_45421(S3_STORAGE_CELL);
            entries.method_45421(VPC_FRAME);
            entries.method_45421(FIREWALL_MODULE);
        });

        EvsaVexMod.LOGGER.info("Registered Cloud materials T2");
    }
}
