/*
 * Appends extra loot pools to a handful of built-in loot tables as they load: corrupted data
 * fragments, firewall modules and a global network key, plus a shared six-sword pool at differing
 * chances. A single listener on Fabric's loot table modify event receives every table id, compares
 * it against constant ids, and adds pools to the matching builder. Tables that match no branch
 * pass through unchanged.
 */
package com.evsavex.world;

import com.evsavex.item.ModItems;
import com.evsavex.item.ModMaterials;
import com.evsavex.item.ModMaterialsT2;
import com.evsavex.item.ModMaterialsT3;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_141;
import net.minecraft.class_219;
import net.minecraft.class_39;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_77;

public class ModLootInjection {

    /**
     * Each call adds another listener, so calling this twice would append every pool twice.
     */
    public static void register() {
        // The lambda never checks source, so tables supplied or replaced by data packs are
        // modified as well.
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {

            // 1. Corrupted Data Fragments and Deprecated Swords
            if (class_39.field_472.equals(id) || class_39.field_356.equals(id)) {
                // Added pools sit beside the table's existing pools, and each has its own chance
                // gate, so a chest can get fragments, a sword, both or neither. Here a 0.35 gate
                // passes about one time in three, and on success a count from 1.0 to 2.0 is set.
                tableBuilder.method_336(class_55.method_347()
                        .method_351(class_77.method_411(ModMaterials.CORRUPTED_DATA_FRAGMENT))
                        .method_353(class_141.method_621(class_5662.method_32462(1.0f, 2.0f)))
                        .method_356(class_219.method_932(0.35f))
                );
                // All six swords carry weight 1, so once the 0.12 gate passes each sword is
                // equally likely. That gives 0.12 / 6 = 0.02, a 2% chance per sword. The same list
                // is repeated in each branch below with only the chance changed.
                tableBuilder.method_336(class_55.method_347()
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_LAMBDA).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_S3).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_EC2).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_CLOUDWATCH).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_IAM).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_DYNAMODB).method_437(1))
                        .method_356(class_219.method_932(0.12f))
                );
            }

            // 2. Firewall Modules and Deprecated Swords
            if (class_39.field_24046.equals(id) || class_39.field_24047.equals(id) || class_39.field_24048.equals(id) || class_39.field_24049.equals(id)) {
                tableBuilder.method_336(class_55.method_347()
                        .method_351(class_77.method_411(ModMaterialsT2.FIREWALL_MODULE))
                        .method_356(class_219.method_932(0.25f))
                );
                // At 0.15 the per-sword chance is 0.15 / 6 = 0.025. Editing one sword list but not
                // the others makes the branches drift apart.
                tableBuilder.method_336(class_55.method_347()
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_LAMBDA).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_S3).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_EC2).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_CLOUDWATCH).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_IAM).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_DYNAMODB).method_437(1))
                        .method_356(class_219.method_932(0.15f))
                );
            }

            // 3. Deprecated Swords
            if (class_39.field_615.equals(id)) {
                // With a 0.1 gate, each sword lands at about 0.0167 per table.
                tableBuilder.method_336(class_55.method_347()
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_LAMBDA).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_S3).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_EC2).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_CLOUDWATCH).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_IAM).method_437(1))
                        .method_351(class_77.method_411(ModItems.DEPRECATED_SWORD_OF_DYNAMODB).method_437(1))
                        .method_356(class_219.method_932(0.1f))
                );
            }

            // 4. Global Network Key
            if (class_39.field_274.equals(id)) {
                // This pool has no count function, so a success yields a single key, at a 0.2
                // chance.
                tableBuilder.method_336(class_55.method_347()
                        .method_351(class_77.method_411(ModMaterialsT3.GLOBAL_NETWORK_KEY))
                        .method_356(class_219.method_932(0.2f))
                );
            }
        });
    }
}
