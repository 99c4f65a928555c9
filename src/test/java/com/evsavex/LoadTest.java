/*
 * Starts the mod through the launcher once and checks it: the generator's block, item, block
 * entity type and screen handler share one id in their registries, the low console leads one
 * creative tab, the cloud shard sits in another, and six EMI categories exist in a fixed order.
 */
package com.evsavex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.evsavex.block.ModBlocks;
import com.evsavex.item.ModMaterials;

import dev.emi.emi.api.EmiRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadingThroughTheLauncherRegistersTheModsContent() {
        StandInLauncher.start();
        class_2960 id = class_2960.method_43902("evsavex", "cloud_generator");
        // All four registry lookups use the same id, evsavex:cloud_generator.
        assertEquals(ModBlocks.CLOUD_GENERATOR, class_7923.field_41175.method_10223(id));
        assertEquals(ModBlocks.CLOUD_GENERATOR_ITEM, class_7923.field_41178.method_10223(id));
        assertEquals(ModBlocks.CLOUD_GENERATOR_ENTITY, class_7923.field_41181.method_10223(id));
        assertEquals(ModBlocks.CLOUD_GENERATOR_SCREEN_HANDLER, class_7923.field_41187.method_10223(id));

        List<class_1799> functional = ItemGroupEvents.buildEntries(class_7706.field_40197);
        // Index 0 pins the low console as the very first entry of that tab, not just present in
        // it.
        assertEquals(ModBlocks.CLOUD_CONSOLE_LOW_ITEM, functional.get(0).method_7909());
        // Here presence anywhere in the tab is enough.
        assertTrue(ItemGroupEvents.buildEntries(class_7706.field_41062).stream()
                .anyMatch(stack -> stack.method_7909() == ModMaterials.CLOUD_SHARD));

        // List equality also checks the order the categories were registered in, not just which
        // exist.
        assertEquals(List.of("deploying", "refining", "generating", "melting", "rune_crafting", "merchant_trades"),
                EmiRegistry.STAND_IN.getCategories().stream().map(c -> c.getId().method_12832()).toList());
    }
}
