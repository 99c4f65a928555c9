package com.evsavex.block;

import com.evsavex.energy.EnergyProvider;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Every 10 ticks on the server, it drains the EnergyProvider directly below into each
 * EnergyReceiverBlockEntity within 8 blocks on every axis. Each receiver gets at most 50 units per
 * pass, and the loop stops once the provider is empty. The transmitter itself stores nothing.
 */
public class EnergyTransmitterBlockEntity extends class_2586 {
    /**
     * With a range of 8, the scan covers a 17 by 17 by 17 cube of 4913 positions on each run.
     */
    private static final int RANGE = 8;
    private static final long TRANSFER_RATE = 50;

    public EnergyTransmitterBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.ENERGY_TRANSMITTER_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, EnergyTransmitterBlockEntity entity) {
        if (world.field_9236) return;
        // Work runs only on ticks where the world time is divisible by 10.
        if (world.method_8510() % 10 != 0) return;

        class_2586 below = world.method_8321(pos.method_10074());
        if (!(below instanceof EnergyProvider provider)) return;

        if (provider.getStoredEnergy() <= 0) return;

        // Positions are visited from nearest to farthest, so closer receivers are served first
        // when energy runs short.
        for (class_2338 checkPos : class_2338.method_25996(pos, RANGE, RANGE, RANGE)) {
            if (provider.getStoredEnergy() <= 0) break;

            class_2586 blockEntity = world.method_8321(checkPos);
            if (blockEntity instanceof EnergyReceiverBlockEntity receiver) {
                if (!receiver.needsEnergy()) continue;

                long space = receiver.getSpace();
                // Example: space 30 and stored 200 give min(50, min(30, 200)) = 30.
                long toSend = Math.min(TRANSFER_RATE, Math.min(space, provider.getStoredEnergy()));
                if (toSend <= 0) continue;

                long extracted = provider.extractEnergy(toSend);
                // The amount actually extracted is forwarded, and it can be less than toSend.
                receiver.receiveEnergy(extracted);
            }
        }
    }
}
