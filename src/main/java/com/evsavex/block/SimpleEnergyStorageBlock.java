/*
 * Serves all three storage tiers with one block class. The tier's entity comes from the factory
 * passed at construction. A server-side use opens that entity's screen. No ticker is supplied
 * here.
 */
package com.evsavex.block;

import java.util.function.BiFunction;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * One block class for the three storage tiers; the factory picks the tier's block entity.
 */
public class SimpleEnergyStorageBlock extends class_2237 {
    /**
     * Called once per created block entity with its position and state; the result decides the
     * tier.
     */
    private final BiFunction<class_2338, class_2680, EnergyStorageBlockEntity> factory;

    public SimpleEnergyStorageBlock(class_4970.class_2251 settings, BiFunction<class_2338, class_2680, EnergyStorageBlockEntity> factory) {
        super(settings);
        this.factory = factory;
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Whatever the factory builds is returned as is, so each tier's capacity lives in the
        // entity it makes.
        return factory.apply(pos, state);
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Matching on EnergyStorageBlockEntity lets one check cover every tier the factory can
        // produce.
        if (!world.field_9236 && world.method_8321(pos) instanceof EnergyStorageBlockEntity entity) {
            player.method_17355(entity);
        }
        return class_1269.field_5812;
    }
}
