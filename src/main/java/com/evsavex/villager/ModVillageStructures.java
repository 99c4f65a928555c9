package com.evsavex.villager;

import com.evsavex.EvsaVexMod;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3781;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * Appends one structure element to the house pools of several village variants each time a server
 * starts.
 */
public class ModVillageStructures {

    public static void register() {
        // Hook into the server starting event to inject the village structure dynamically
        ServerLifecycleEvents.SERVER_STARTING.register(ModVillageStructures::inject);
    }

    /**
     * Runs on every server start, before worlds load, so village generation already sees the
     * appended entries.
     */
    private static void inject(MinecraftServer server) {
        // Get the dynamic registry for template pools (Village houses)
        class_2378<class_3785> pools = server.method_30611().method_30530(class_7924.field_41249);

        // The custom office blueprint as a rigid legacy single pool element
        class_3784 elementToInject = class_3781.method_30434(class_2960.method_43902("evsavex", "village/cloud_office").toString()).apply(class_3785.class_3786.field_16687);

        // Inject into each biome variation of the vanilla village houses
        String[] biomes = {"plains", "desert", "savanna", "taiga", "snowy"};
        
        // Only these five variant names are tried; a village type not listed never receives the
        // office.
        for (String biome : biomes) {
            // Target vanilla houses pool key
            class_5321<class_3785> targetPoolKey = class_5321.method_29179(class_7924.field_41249, class_2960.method_43902("minecraft", "village/" + biome + "/houses"));
            // A key absent from the registry gives null and that variant is silently skipped.
            class_3785 vanillaPool = pools.method_29107(targetPoolKey);

            if (vanillaPool != null) {
                // Inject our structure template 10 times into the pool to increase its spawn rate
                for (int i = 0; i < 10; i++) {
                    vanillaPool.field_16680.add(elementToInject);
                }
            }
        }
        
        // Logged even if every lookup returned null, so it does not prove anything was added.
        EvsaVexMod.LOGGER.info("Injected Cloud Office into village pools");
    }
}
