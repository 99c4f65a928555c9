/*
 * Declares the transmitter block. It has the receiver's footprint, facing rule and solid-floor
 * rule, but creates an EnergyTransmitterBlockEntity and registers a server-side ticker that runs
 * EnergyTransmitterBlockEntity.tick.
 */
package com.evsavex.block;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class EnergyTransmitterBlock extends class_2237 {
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * The outline box is in pixels: 12 by 12, inset 2 from each side, and 12 tall.
     */
    private static final class_265 SHAPE = class_2248.method_9541(2, 0, 2, 14, 12, 14);

    public EnergyTransmitterBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043));
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new EnergyTransmitterBlockEntity(pos, state);
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /**
     * The helper returns the tick reference, cast to T, only when the requested type is
     * ENERGY_TRANSMITTER_ENTITY. Any other type gets null.
     */
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker on the client. tick() checks the same flag, so it stays server-only if called
        // another way.
        return world.field_9236 ? null : method_31618(type, ModBlocks.ENERGY_TRANSMITTER_ENTITY,
                EnergyTransmitterBlockEntity::tick);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Placement requires the block directly below to be solid against that position.
        return world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074());
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // Facing is the opposite of the player's horizontal facing.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    public void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }
}
