/*
 * Registers seven custom villager workstations and seven professions tied to them, then hooks up
 * trades. Each point of interest is registered through Fabric's helper with a single block. A
 * separate registry key is built from the same id, and each profession is registered with
 * predicates that match only that key. All of this registration runs in the static initializers
 * when the class is first initialized, which calling register() forces; register() itself only
 * sets up trades and logs.
 */
package com.evsavex.villager;

import com.evsavex.EvsaVexMod;
import com.evsavex.block.ModBlocks;
import com.google.common.collect.ImmutableSet;

import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_4158;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModVillagers {

    // --- Professions & Points of Interest ---

    public static final class_4158 SOFTWARE_DEVELOPER_POI = PointOfInterestHelper.register(class_2960.method_43902("evsavex", "software_developer"), 1, 1, ModBlocks.CLOUD_DEPLOYER);
    /**
     * Each point of interest gets ticket count 1 and search distance 1, so one villager at a time
     * can claim a given block. The block passed in is the only block that counts as that
     * workstation.
     */
    public static final class_4158 CLOUD_ARCHITECT_POI = PointOfInterestHelper.register(class_2960.method_43902("evsavex", "cloud_architect"), 1, 1, ModBlocks.CLOUD_CONSOLE_LOW);
    public static final class_4158 SECURITY_ENGINEER_POI = PointOfInterestHelper.register(class_2960.method_43902("evsavex", "security_engineer"), 1, 1, ModBlocks.SECURITY_TERMINAL);
    public static final class_4158 AI_ENGINEER_POI = PointOfInterestHelper.register(class_2960.method_43902("evsavex", "ai_engineer"), 1, 1, ModBlocks.AI_WORKBENCH);
    public static final class_4158 DEVOPS_ENGINEER_POI = PointOfInterestHelper.register(class_2960.method_43902("evsavex", "devops_engineer"), 1, 1, ModBlocks.CLOUD_GENERATOR);
    public static final class_4158 SYSADMIN_POI = PointOfInterestHelper.register(class_2960.method_43902("evsavex", "sysadmin"), 1, 1, ModBlocks.SERVER_RACK);
    public static final class_4158 DATA_ENGINEER_POI = PointOfInterestHelper.register(class_2960.method_43902("evsavex", "data_engineer"), 1, 1, ModBlocks.CLOUD_REFINERY);

    /**
     * These keys repeat the point-of-interest ids as strings rather than reading them from the
     * registered objects, so renaming one id without the other leaves the profession matching no
     * workstation. They must stay declared above the profession fields: static fields initialize
     * top to bottom, and a key declared later would still be null when registerProfession reads
     * it.
     */
    private static final class_5321<class_4158> SOFTWARE_DEVELOPER_POI_KEY = class_5321.method_29179(class_7924.field_41212, class_2960.method_43902("evsavex", "software_developer"));
    private static final class_5321<class_4158> CLOUD_ARCHITECT_POI_KEY = class_5321.method_29179(class_7924.field_41212, class_2960.method_43902("evsavex", "cloud_architect"));
    private static final class_5321<class_4158> SECURITY_ENGINEER_POI_KEY = class_5321.method_29179(class_7924.field_41212, class_2960.method_43902("evsavex", "security_engineer"));
    private static final class_5321<class_4158> AI_ENGINEER_POI_KEY = class_5321.method_29179(class_7924.field_41212, class_2960.method_43902("evsavex", "ai_engineer"));
    private static final class_5321<class_4158> DEVOPS_ENGINEER_POI_KEY = class_5321.method_29179(class_7924.field_41212, class_2960.method_43902("evsavex", "devops_engineer"));
    private static final class_5321<class_4158> SYSADMIN_POI_KEY = class_5321.method_29179(class_7924.field_41212, class_2960.method_43902("evsavex", "sysadmin"));
    private static final class_5321<class_4158> DATA_ENGINEER_POI_KEY = class_5321.method_29179(class_7924.field_41212, class_2960.method_43902("evsavex", "data_engineer"));

    /**
     * Each profession is registered in the evsavex namespace under the same name string as its
     * point of interest. For example, SYSADMIN pairs with the sysadmin key and so with the server
     * rack block.
     */
    public static final class_3852 SOFTWARE_DEVELOPER = registerProfession("software_developer", SOFTWARE_DEVELOPER_POI_KEY);
    public static final class_3852 CLOUD_ARCHITECT = registerProfession("cloud_architect", CLOUD_ARCHITECT_POI_KEY);
    public static final class_3852 SECURITY_ENGINEER = registerProfession("security_engineer", SECURITY_ENGINEER_POI_KEY);
    public static final class_3852 AI_ENGINEER = registerProfession("ai_engineer", AI_ENGINEER_POI_KEY);
    public static final class_3852 DEVOPS_ENGINEER = registerProfession("devops_engineer", DEVOPS_ENGINEER_POI_KEY);
    public static final class_3852 SYSADMIN = registerProfession("sysadmin", SYSADMIN_POI_KEY);
    public static final class_3852 DATA_ENGINEER = registerProfession("data_engineer", DATA_ENGINEER_POI_KEY);

    /**
     * Both workstation predicates test the same key, so the block a villager must hold and the
     * block it may acquire are identical. The two empty sets leave those options unused, and the
     * method returns the instance that was registered.
     */
    private static class_3852 registerProfession(String name, class_5321<class_4158> poiKey) {
        return class_2378.method_10230(class_7923.field_41195, class_2960.method_43902("evsavex", name),
                new class_3852(name,
                        entry -> entry.method_40225(poiKey),
                        entry -> entry.method_40225(poiKey),
                        ImmutableSet.of(), ImmutableSet.of(),
                        class_3417.field_20680));
    }

    /**
     * Calling this static method has already initialized the class, so every point of interest and
     * profession above is registered before CloudTradeOffers.register() runs.
     */
    public static void register() {
        CloudTradeOffers.register();
        EvsaVexMod.LOGGER.info("Registered Cloud villager professions");
    }
}
