/*
 * Declares a model-rendered block that keeps a supplier of a block entity type, given at
 * construction. Its block entity factory returns null, so this class creates no block entity for a
 * placed block.
 */
package com.evsavex.block;

import java.util.function.Supplier;

import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class EnergyStorageBlock extends class_2237 {
    private final Supplier<class_2591<?>> entityTypeSupplier;

    public EnergyStorageBlock(class_4970.class_2251 settings, Supplier<class_2591<?>> entityTypeSupplier) {
        super(settings);
        this.entityTypeSupplier = entityTypeSupplier;
    }

    @Nullable
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return null;
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
}
