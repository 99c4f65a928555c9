/*
 * Registers four plain plating items and sixteen armor pieces, a helmet, chestplate, leggings and
 * boots for each CloudArmorMaterial, and lists all twenty in the item group
 * class_7706.field_40202. Field initializers run in source order when the class initializes, each
 * passing through the private helper. The first call to register() has therefore registered every
 * item before it attaches the group listener. CloudArmorSetBonus inspects these armor pieces: it
 * reads the material back from each worn class_1738 and grants a bonus only when all pieces share
 * one of these four materials.
 */
package com.evsavex.item.armor;

import com.evsavex.EvsaVexMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModArmors {

    // ─── Placas ──────────────────────────────────────────────────────────────
    public static final class_1792 DATAFLOW_PLATING = register("dataflow_plating",
            new class_1792(new class_1792.class_1793()));
    public static final class_1792 NETHERLINK_PLATING = register("netherlink_plating",
            new class_1792(new class_1792.class_1793()));
    public static final class_1792 QUANTUM_PLATING = register("quantum_plating",
            new class_1792(new class_1792.class_1793()));
    public static final class_1792 CLOUDSTEEL_PLATING = register("cloudsteel_plating",
            new class_1792(new class_1792.class_1793()));

    // ─── Dataflow Armor ──────────────────────────────────────────────────────
    public static final class_1792 DATAFLOW_HELMET = register("dataflow_helmet",
            new class_1738(CloudArmorMaterial.DATAFLOW, class_1738.class_8051.field_41934, new class_1792.class_1793()));
    public static final class_1792 DATAFLOW_CHESTPLATE = register("dataflow_chestplate",
            new class_1738(CloudArmorMaterial.DATAFLOW, class_1738.class_8051.field_41935, new class_1792.class_1793()));
    public static final class_1792 DATAFLOW_LEGGINGS = register("dataflow_leggings",
            new class_1738(CloudArmorMaterial.DATAFLOW, class_1738.class_8051.field_41936, new class_1792.class_1793()));
    public static final class_1792 DATAFLOW_BOOTS = register("dataflow_boots",
            new class_1738(CloudArmorMaterial.DATAFLOW, class_1738.class_8051.field_41937, new class_1792.class_1793()));

    // ─── Netherlink Armor ────────────────────────────────────────────────────
    public static final class_1792 NETHERLINK_HELMET = register("netherlink_helmet",
            new class_1738(CloudArmorMaterial.NETHERLINK, class_1738.class_8051.field_41934, new class_1792.class_1793()));
    public static final class_1792 NETHERLINK_CHESTPLATE = register("netherlink_chestplate",
            new class_1738(CloudArmorMaterial.NETHERLINK, class_1738.class_8051.field_41935, new class_1792.class_1793()));
    public static final class_1792 NETHERLINK_LEGGINGS = register("netherlink_leggings",
            new class_1738(CloudArmorMaterial.NETHERLINK, class_1738.class_8051.field_41936, new class_1792.class_1793()));
    public static final class_1792 NETHERLINK_BOOTS = register("netherlink_boots",
            new class_1738(CloudArmorMaterial.NETHERLINK, class_1738.class_8051.field_41937, new class_1792.class_1793()));

    // ─── Quantum Armor ───────────────────────────────────────────────────────
    public static final class_1792 QUANTUM_HELMET = register("quantum_helmet",
            new class_1738(CloudArmorMaterial.QUANTUM, class_1738.class_8051.field_41934, new class_1792.class_1793()));
    public static final class_1792 QUANTUM_CHESTPLATE = register("quantum_chestplate",
            new class_1738(CloudArmorMaterial.QUANTUM, class_1738.class_8051.field_41935, new class_1792.class_1793()));
    public static final class_1792 QUANTUM_LEGGINGS = register("quantum_leggings",
            new class_1738(CloudArmorMaterial.QUANTUM, class_1738.class_8051.field_41936, new class_1792.class_1793()));
    public static final class_1792 QUANTUM_BOOTS = register("quantum_boots",
            new class_1738(CloudArmorMaterial.QUANTUM, class_1738.class_8051.field_41937, new class_1792.class_1793()));

    // ─── CloudSteel Armor ────────────────────────────────────────────────────
    public static final class_1792 CLOUDSTEEL_HELMET = register("cloudsteel_helmet",
            new class_1738(CloudArmorMaterial.CLOUDSTEEL, class_1738.class_8051.field_41934, new class_1792.class_1793()));
    public static final class_1792 CLOUDSTEEL_CHESTPLATE = register("cloudsteel_chestplate",
            new class_1738(CloudArmorMaterial.CLOUDSTEEL, class_1738.class_8051.field_41935, new class_1792.class_1793()));
    public static final class_1792 CLOUDSTEEL_LEGGINGS = register("cloudsteel_leggings",
            new class_1738(CloudArmorMaterial.CLOUDSTEEL, class_1738.class_8051.field_41936, new class_1792.class_1793()));
    public static final class_1792 CLOUDSTEEL_BOOTS = register("cloudsteel_boots",
            new class_1738(CloudArmorMaterial.CLOUDSTEEL, class_1738.class_8051.field_41937, new class_1792.class_1793()));

    /**
     * Uses the same id scheme as the other item classes. Every piece lands under
     * "evsavex:<name>".
     */
    private static class_1792 register(String name, class_1792 item) {
        // This uses the same "evsavex:<name>" scheme as the other item classes, so ids must be
        // unique across all of them, not just within this class.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("evsavex", name), item);
    }

    public static void register() {
        // The callback runs when the group's entries are built. It adds the sets one at a time,
        // each set's plating first and then its four pieces, and this becomes the display order
        // within the group.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(DATAFLOW_PLATING);
            entries.method_45421(DATAFLOW_HELMET);
            entries.method_45421(DATAFLOW_CHESTPLATE);
            entries.method_45421(DATAFLOW_LEGGINGS);
            entries.method_45421(DATAFLOW_BOOTS);
            entries.method_45421(NETHERLINK_PLATING);
            entries.method_45421(NETHERLINK_HELMET);
            entries.method_45421(NETHERLINK_CHESTPLATE);
            entries.method_45421(NETHERLINK_LEGGINGS);
            entries.method_45421(NETHERLINK_BOOTS);
            entries.method_45421(QUANTUM_PLATING);
            entries.method_45421(QUANTUM_HELMET);
            entries.method_45421(QUANTUM_CHESTPLATE);
            entries.method_45421(QUANTUM_LEGGINGS);
            entries.method_45421(QUANTUM_BOOTS);
            entries.method_45421(CLOUDSTEEL_PLATING);
            entries.method_45421(CLOUDSTEEL_HELMET);
            entries.method_45421(CLOUDSTEEL_CHESTPLATE);
            entries.method_45421(CLOUDSTEEL_LEGGINGS);
            entries.method_45421(CLOUDSTEEL_BOOTS);
        });

        // This is logged once the listener is attached. The entries are added later, when the
        // callback fires.
        EvsaVexMod.LOGGER.info("Registered Cloud Armors");
    }
}
