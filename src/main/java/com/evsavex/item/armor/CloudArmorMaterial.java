/*
 * Defines four armor materials as enum constants, each bundling per-slot durability and
 * protection, enchantability, equip sound, toughness, knockback resistance and a repair
 * ingredient. Slot-dependent values are looked up by the slot type's ordinal. The four-element
 * arrays must therefore follow that enum's constant order, which the column comment gives as
 * helmet, chestplate, leggings, boots.
 */
package com.evsavex.item.armor;

import com.evsavex.item.ModIngots;

import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

public enum CloudArmorMaterial implements class_1741 {
    //                  name       durability   protection (helmet, chestplate, leggings, boots)  enchant equip     toughness knockback repair
    DATAFLOW  ("dataflow",  25, new int[]{3, 7, 5, 3}, 15, class_3417.field_14862, 1.5F, 0.0F, () -> class_1856.method_8091(ModIngots.DATAFLOW_INGOT)),
    NETHERLINK("netherlink", 33, new int[]{3, 8, 6, 3}, 12, class_3417.field_15103, 2.5F, 0.1F, () -> class_1856.method_8091(ModIngots.NETHERLINK_INGOT)),
    /**
     * QUANTUM and CLOUDSTEEL share the same protection values and sound. They differ only in
     * durability, enchantability, toughness, knockback resistance and repair item.
     */
    QUANTUM   ("quantum",  40, new int[]{4, 9, 7, 4}, 18, class_3417.field_21866, 3.5F, 0.15F, () -> class_1856.method_8091(ModIngots.QUANTUM_ALLOY)),
    CLOUDSTEEL("cloudsteel", 45, new int[]{4, 9, 7, 4}, 20, class_3417.field_21866, 4.0F, 0.2F, () -> class_1856.method_8091(ModIngots.CLOUDSTEEL));

    /**
     * This per-slot base is multiplied by each constant's durabilityMultiplier. For example,
     * DATAFLOW's chestplate gets 16 * 25 = 400 and CLOUDSTEEL's boots get 13 * 45 = 585.
     */
    private static final int[] BASE_DURABILITY = new int[]{11, 16, 15, 13};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] protection;
    private final int enchantability;
    private final class_3414 equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Stored as a supplier so the ModIngots field is read only when method_7695 asks for it, not
     * while this enum is being initialized.
     */
    private final Supplier<class_1856> repairIngredient;

    CloudArmorMaterial(String name, int durabilityMultiplier, int[] protection, int enchantability,
                       class_3414 equipSound, float toughness, float knockbackResistance,
                       Supplier<class_1856> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int method_48402(class_1738.class_8051 type) {
        // An ordinal of 4 or more would fall outside this four-entry array.
        return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier;
    }

    @Override
    public int method_48403(class_1738.class_8051 type) {
        return protection[type.ordinal()];
    }

    @Override
    public int method_7699() {
        return enchantability;
    }

    @Override
    public class_3414 method_7698() {
        return equipSound;
    }

    @Override
    public class_1856 method_7695() {
        return repairIngredient.get();
    }

    @Override
    public String method_7694() {
        // Example: "evsavex_dataflow".
        return "evsavex_" + name;
    }

    @Override
    public float method_7700() {
        return toughness;
    }

    @Override
    public float method_24355() {
        return knockbackResistance;
    }
}
