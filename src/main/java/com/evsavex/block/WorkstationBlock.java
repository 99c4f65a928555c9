package com.evsavex.block;

import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Workstation block base class.
 * Provides a horizontal-facing property; when placed, the block faces the placing player.
 */
public class WorkstationBlock extends class_2248 {

    /** The direction the workstation "faces" */
    public static final class_2753 FACING = class_2741.field_12481;

    public WorkstationBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default is north. This line works only because method_9515 has already added FACING
        // during the superclass constructor, and setting an unknown property would throw.
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The player's facing is reversed so the block's front points back toward the player.
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Removing this line breaks both the default state set in the constructor and the
        // placement state.
        builder.method_11667(FACING);
    }
}
