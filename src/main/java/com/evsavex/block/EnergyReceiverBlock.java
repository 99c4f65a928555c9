/*
 * Defines a block with a block entity that faces back toward the player who placed it and renders
 * as a plain model with a smaller outline box. It can only stand on a solid block. Each placed
 * block gets an EnergyReceiverBlockEntity, which EnergyTransmitterBlockEntity looks for when it
 * sends energy.
 */
package com.evsavex.block;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class EnergyReceiverBlock extends class_2237 {
    /**
     * FACING is a horizontal direction property. It is added to the state in method_9515, which is
     * what lets the constructor and method_9605 set it.
     */
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * The outline box is in pixels: 12 wide and 12 deep, inset 2 from each side, and 12 tall from
     * the floor.
     */
    private static final class_265 SHAPE = class_2248.method_9541(2, 0, 2, 14, 12, 14);

    public EnergyReceiverBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043));
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new EnergyReceiverBlockEntity(pos, state);
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    // Needs a sturdy block underneath
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Only the block one position down is tested, and it must be solid against that same
        // position.
        return world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074());
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // Facing is the opposite of the player's horizontal facing, so the front points back at
        // the placer.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    public void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }
}
