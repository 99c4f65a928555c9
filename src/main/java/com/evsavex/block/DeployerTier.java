/*
 * Pairs each deployer tier with a processing time and the item it produces; higher tiers take less
 * time, from 300 down to 60.
 */
package com.evsavex.block;

import com.evsavex.item.ModMaterials;
import com.evsavex.item.ModMaterialsT3;

import net.minecraft.class_1792;

public enum DeployerTier {
    LOW(300, ModMaterials.ACTIVE_SWORD_CORE_BASIC),
    MEDIUM(160, ModMaterials.ACTIVE_SWORD_CORE_ADVANCED),
    HIGH(60, ModMaterialsT3.ACTIVE_SWORD_CORE_ELITE);

    public final int processTime;
    public final class_1792 output;

    DeployerTier(int processTime, class_1792 output) {
        this.processTime = processTime;
        this.output = output;
    }
}
