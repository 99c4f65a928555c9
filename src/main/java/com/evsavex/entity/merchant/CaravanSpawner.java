/*
 * Periodically spawns merchant caravans near players in the overworld. A single static counter
 * advances on each end of server tick. On reaching 72000 it resets, and for the overworld, when it
 * has players, the handler rolls a 15 percent chance and picks a random player. It then looks for
 * a surface spot around that player and spawns one to three merchants, each with a chested,
 * leashed donkey. A failed roll or search waits for the next full interval.
 */
package com.evsavex.entity.merchant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1495;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_6908;

public class CaravanSpawner {
    private static int tickCounter = 0;
    private static final int SPAWN_INTERVAL = 72000; // ~1 hour in ticks
    private static final double SPAWN_CHANCE = 0.15;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            tickCounter++;
            // The counter lives only in memory and starts at zero when the class loads, so
            // progress toward an interval is not kept across restarts.
            if (tickCounter < SPAWN_INTERVAL) return;
            tickCounter = 0;

            for (class_3218 world : server.method_3738()) {
                if (!world.method_27983().equals(class_1937.field_25179)) continue;

                List<class_3222> players = world.method_18456();
                if (players.isEmpty()) continue;

                class_5819 random = world.method_8409();
                // Random double below 1; values above 0.15 skip, so roughly 15 in 100 intervals
                // spawn a caravan.
                if (random.method_43058() > SPAWN_CHANCE) continue;

                // Pick random player and spawn caravan near them
                class_3222 player = players.get(random.method_43048(players.size()));
                class_2338 spawnPos = findSpawnPos(world, player.method_24515(), random);
                if (spawnPos == null) continue;

                spawnCaravan(world, spawnPos, random);
            }
        });
    }

    /**
     * Tries up to 10 random columns and returns null when all are rejected, which makes the caller
     * skip this interval.
     */
    private static class_2338 findSpawnPos(class_3218 world, class_2338 playerPos, class_5819 random) {
        for (int attempt = 0; attempt < 10; attempt++) {
            // random.method_43048(193) - 96 gives an offset from -96 to 96 on each axis.
            int x = playerPos.method_10263() + random.method_43048(193) - 96;
            int z = playerPos.method_10260() + random.method_43048(193) - 96;

            // Minimum 48 blocks from player
            if (Math.abs(x - playerPos.method_10263()) < 48 && Math.abs(z - playerPos.method_10260()) < 48) continue;

            // The heightmap lookup replaces the Y of 0 with the top of that column, so the
            // starting Y does not matter.
            class_2338 surface = new class_2338(x, 0, z);
            surface = world.method_8598(class_2902.class_2903.field_13202, surface);

            // Skip excluded biomes and require solid ground
            class_6880<class_1959> biome = world.method_23753(surface);
            if (biome.method_40220(class_6908.field_36509) || biome.method_40220(class_6908.field_36508)) continue;
            if (!world.method_8320(surface.method_10074()).method_26212(world, surface.method_10074())) continue;

            return surface;
        }
        return null;
    }

    private static void spawnCaravan(class_3218 world, class_2338 pos, class_5819 random) {
        int caravanSize = 1 + random.method_43048(3); // 1-3 merchants
        CloudMerchantEntity.MerchantType[] types = CloudMerchantEntity.MerchantType.values();
        // A shuffled copy of every type gives each merchant in a caravan a different type; with
        // three types and at most three merchants, the modulo never wraps.
        List<CloudMerchantEntity.MerchantType> available = new ArrayList<>(List.of(types));
        Collections.shuffle(available);

        for (int i = 0; i < caravanSize; i++) {
            CloudMerchantEntity.MerchantType type = available.get(i % available.size());
            // The switch expression must cover every MerchantType, so adding a type means adding a
            // case here or the code will not compile.
            class_1299<CloudMerchantEntity> entityType = switch (type) {
                case PACKET_RUNNER -> ModMerchants.PACKET_RUNNER;
                case PROTOCOL_BROKER -> ModMerchants.PROTOCOL_BROKER;
                case QUANTUM_COURIER -> ModMerchants.QUANTUM_COURIER;
            };

            // Merchants line up 2.5 blocks apart on X; the third sits at x + 5.5 and its donkey at
            // x + 6.5, z + 1.5.
            double offsetX = i * 2.5;
            CloudMerchantEntity merchant = entityType.method_5883(world);
            // A merchant that cannot be created is skipped along with its donkey, so a caravan may
            // be smaller than rolled.
            if (merchant == null) continue;
            merchant.method_5814(pos.method_10263() + 0.5 + offsetX, pos.method_10264(), pos.method_10260() + 0.5);
            world.method_8649(merchant);

            // Spawn a chested donkey beside the merchant
            class_1495 donkey = class_1299.field_6067.method_5883(world);
            if (donkey != null) {
                donkey.method_5814(pos.method_10263() + 1.5 + offsetX, pos.method_10264(), pos.method_10260() + 1.5);
                donkey.method_6766(true);
                donkey.method_6704(true);
                // The flag alone leaves the donkey's inventory without chest slots. Reading its own
                // NBT back sizes the inventory for the chest, as CaravanSpawnEgg's NBT path does.
                donkey.method_5651(donkey.method_5647(new class_2487()));
                // Marked persistent, like the merchant in its constructor, so the donkey is kept
                // with the caravan.
                donkey.method_5971();
                world.method_8649(donkey);
                // Link donkey to merchant
                donkey.method_5954(merchant, true);
            }
        }
    }
}
