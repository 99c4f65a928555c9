/*
 * Reports whether a player has a given item equipped through the Accessories capability, and
 * answers false when the player has no capability.
 */
package com.evsavex.compat.accessories;

import io.wispforest.accessories.api.AccessoriesCapability;

import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1792;

/**
 * Compatibility layer for the Accessories mod.
 */
public class AccessoriesCompat {

    public static boolean hasItemEquipped(class_1657 player, class_1792 item) {
        Optional<AccessoriesCapability> capOpt = AccessoriesCapability.getOptionally(player);
        return capOpt.map(cap -> cap.isEquipped(item)).orElse(false);
    }
}
