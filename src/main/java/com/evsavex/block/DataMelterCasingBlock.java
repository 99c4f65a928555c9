package com.evsavex.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

/**
 * Casing of the Data Melter. The controller checks for it by block; it holds no state.
 */
public class DataMelterCasingBlock extends class_2248 {
    public DataMelterCasingBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
