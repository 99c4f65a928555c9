/*
 * Registers five rune items as DescribedItem instances and lists them in the item group
 * class_7706.field_41062. The private helper sets the fields during class initialization, and
 * register() only attaches the group listener, so calling it is what forces that initialization.
 */
package com.evsavex.item;

import com.evsavex.EvsaVexMod;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModRunes {

    /**
     * The descriptions tie three runes to spell tiers 1 to 3 and two runes to tome upgrades. The
     * code here only stores that text and does not enforce it.
     */
    public static final class_1792 PACKET_RUNE = register("packet_rune",
            new DescribedItem(new class_1792.class_1793(), "Data packet rune",
                    "Consumed when casting Tier 1 spells. A basic unit of cloud transmission."));

    public static final class_1792 PROTOCOL_RUNE = register("protocol_rune",
            new DescribedItem(new class_1792.class_1793(), "Network protocol rune",
                    "Consumed when casting Tier 2 spells. Structured cloud communication."));

    public static final class_1792 QUANTUM_RUNE = register("quantum_rune",
            new DescribedItem(new class_1792.class_1793(), "Quantum entanglement rune",
                    "Consumed when casting Tier 3 spells. Instantaneous connection."));

    public static final class_1792 COMPILED_RUNE = register("compiled_rune",
            new DescribedItem(new class_1792.class_1793(), "Compiled code rune",
                    "Used to upgrade Tier 1 tomes to Tier 2."));

    public static final class_1792 DEPLOYED_RUNE = register("deployed_rune",
            new DescribedItem(new class_1792.class_1793(), "Deployed artifact rune",
                    "Used to upgrade Tier 2 tomes to Tier 3."));

    /**
     * All the item classes share the "evsavex" namespace, so a name reused here would collide
     * with an item from another class.
     */
    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("evsavex", name), item);
    }

    public static void register() {
        // The lambda runs later, when the group's entries are built, and the five runes appear in
        // the order of these calls.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(PACKET_RUNE);
            entries.method_45421(PROTOCOL_RUNE);
            entries.method_45421(QUANTUM_RUNE);
            entries.method_45421(COMPILED_RUNE);
            entries.method_45421(DEPLOYED_RUNE);
        });

        EvsaVexMod.LOGGER.info("Registered Cloud runes");
    }
}
