package com.evsavex.block;

import net.minecraft.class_4970;

/**
 * Connects, shapes and updates exactly as InternetCableBlock does. It adds no members of its own.
 */
public class FiberInternetCableBlock extends InternetCableBlock {
    public FiberInternetCableBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
