/*
 * Checks the mod's world content after StandInLauncher.start(): that creative tabs list every
 * registered mod item exactly once, that ores and machines drop the right items and experience for
 * each tool, that ore features reach the right biomes and their data files point back at the ore
 * blocks, and that chosen chest loot tables carry the expected pools. Mining goes through mine(),
 * which returns the drops and leaves the experience gained in the static experience field, so that
 * field must be read right after each call.
 */
package com.evsavex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.evsavex.block.ModBlocks;
import com.evsavex.block.ModDataMelter;
import com.evsavex.block.ModEnergyStorage;
import com.evsavex.block.ModOres;
import com.evsavex.entity.merchant.ModMerchants;
import com.evsavex.item.ModDusts;
import com.evsavex.item.ModEmpoweredTomes;
import com.evsavex.item.ModIngots;
import com.evsavex.item.ModItems;
import com.evsavex.item.ModMasterItems;
import com.evsavex.item.ModMaterials;
import com.evsavex.item.ModMaterialsT2;
import com.evsavex.item.ModMaterialsT3;
import com.evsavex.item.ModRunes;
import com.evsavex.item.ModTomes;
import com.evsavex.item.armor.ModArmors;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_39;
import net.minecraft.class_55;
import net.minecraft.class_5321;
import net.minecraft.class_5662;
import net.minecraft.class_60;
import net.minecraft.class_6796;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

class WorldTest {
    /**
     * Entry paths joined by commas exactly as describe(class_55) joins a pool's entries, so it can
     * be compared with a whole pool.
     */
    private static final String SWORDS = "deprecated_sword_of_lambda,deprecated_sword_of_s3,deprecated_sword_of_ec2,"
            + "deprecated_sword_of_cloudwatch,deprecated_sword_of_iam,deprecated_sword_of_dynamodb";

    private static String path(class_1792 item) {
        return class_7923.field_41178.method_10221(item).method_12832();
    }

    /**
     * Builds the tab's entries through ItemGroupEvents, checks the count and the item at each
     * given index, and returns the items so the test can gather all tabs.
     */
    private static List<class_1792> tab(class_5321<class_1761> key, int size, Map<Integer, class_1792> firstOfEachRegister) {
        List<class_1792> items = ItemGroupEvents.buildEntries(key).stream().map(class_1799::method_7909).toList();
        assertEquals(size, items.size(), key.toString());
        firstOfEachRegister.forEach((index, item) -> assertEquals(item, items.get(index), key + " at " + index));
        return items;
    }

    private static JsonObject json(String path) throws Exception {
        // A path not on the test classpath gives a null stream, and InputStreamReader then throws
        // NullPointerException, failing the test.
        try (var in = new InputStreamReader(WorldTest.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    @Test
    void creativeTabsListEveryModItemOnceInRegisterOrder() {
        StandInLauncher.start();
        List<class_1792> all = new ArrayList<>();
        // The five tabs hold 22 + 4 + 58 + 55 + 3 = 142 items; each map names indexes where a
        // class's items are expected to begin.
        all.addAll(tab(class_7706.field_40197, 22, Map.of(0, ModBlocks.CLOUD_CONSOLE_LOW_ITEM,
                15, ModDataMelter.DATA_MELTER_CASING_ITEM, 18, ModEnergyStorage.FIBER_INTERNET_CABLE_ITEM)));
        all.addAll(tab(class_7706.field_40743, 4, Map.of(0, ModOres.CLOUD_ORE_ITEM, 1, ModOres.SILICON_ORE_ITEM,
                2, ModOres.NETHER_CLOUD_ORE_ITEM, 3, ModOres.END_CLOUD_ORE_ITEM)));
        all.addAll(tab(class_7706.field_40202, 58, Map.of(0, ModItems.SWORD_OF_LAMBDA, 13, ModMasterItems.TRAINING_DATASET,
                20, ModTomes.HACKERS_NOTEBOOK, 29, ModEmpoweredTomes.EMPOWERED_HACKERS_NOTEBOOK, 38, ModArmors.DATAFLOW_PLATING)));
        all.addAll(tab(class_7706.field_41062, 55, Map.of(0, ModMaterials.CLOUD_SHARD, 14, ModMaterialsT2.BLAZING_CLOUD_SHARD,
                23, ModMaterialsT3.QUANTUM_CLOUD_SHARD, 33, ModDusts.CLOUD_DUST, 42, ModRunes.PACKET_RUNE, 47, ModIngots.BANDWIDTH_BUCKET)));
        all.addAll(tab(class_7706.field_40205, 3, Map.of(0, ModMerchants.PACKET_RUNNER_SPAWN_EGG,
                1, ModMerchants.PROTOCOL_BROKER_SPAWN_EGG, 2, ModMerchants.QUANTUM_COURIER_SPAWN_EGG)));
        List<class_1792> registered = new ArrayList<>();
        for (class_1792 item : class_7923.field_41178)
            if (class_7923.field_41178.method_10221(item).method_12836().equals("evsavex")) registered.add(item);
        // No item may appear in two tabs or twice in one, since a set made from the list must be
        // as large as the list.
        assertEquals(all.size(), Set.copyOf(all).size());
        // Every item registered under the evsavex namespace must be in some tab and no tab may
        // hold anything else; with the line above, each appears exactly once.
        assertEquals(Set.copyOf(registered), Set.copyOf(all));
    }

    private static final class_2338 GROUND = new class_2338(3, 63, 0), MINED = GROUND.method_10069(0, 1, 0);
    /**
     * Set by every mine() call and read right after it; the next call overwrites it.
     */
    private static int experience;

    /** Places the block by its item, breaks it with the tool in the main hand, and gives the drops as "path xCount". */
    private static List<String> mine(StandInLauncher host, String path, class_1799 tool) {
        var world = host.player.method_37908();
        // Puts the ground block back on each call, so a placement always has a surface whatever an
        // earlier call left there.
        world.method_8652(GROUND, class_2246.field_10340.method_9564(), 3);
        host.player.method_6122(class_1268.field_5808, new class_1799(class_7923.field_41178.method_10223(new class_2960("evsavex", path))));
        host.player.useItemOnBlock(class_1268.field_5808, GROUND, class_2350.field_11036);
        host.player.method_6122(class_1268.field_5808, tool);
        // The counter spans all calls, so only the difference across breakBlock counts as this
        // block's experience.
        int before = world.experienceDropped;
        host.player.breakBlock(MINED);
        experience = world.experienceDropped - before;
        assertTrue(world.method_8320(MINED).method_26215());
        // Drops are gathered from the mined block's box grown by one in each direction, so items
        // landing beside it still count.
        List<class_1542> drops = world.method_8390(class_1542.class, new class_238(MINED).method_1014(1), e -> true);
        // Each drop found is passed to method_31472, so the next mine() call collects only its own
        // drops.
        drops.forEach(class_1542::method_31472);
        return drops.stream().map(d -> class_7923.field_41178.method_10221(d.method_6983().method_7909()).method_12832() + " x" + d.method_6983().method_7947()).toList();
    }

    /**
     * A null enchantment gives a plain iron pickaxe; otherwise one entry with id and lvl is
     * written into the stack's Enchantments list, so pickaxe("minecraft:fortune", 3) asks for
     * Fortune at level 3.
     */
    private static class_1799 pickaxe(String enchantment, int level) {
        class_1799 pickaxe = new class_1799(class_7923.field_41178.method_10223(new class_2960("minecraft:iron_pickaxe")));
        if (enchantment == null) return pickaxe;
        class_2487 entry = new class_2487();
        entry.method_10582("id", enchantment);
        entry.method_10569("lvl", level);
        class_2499 list = new class_2499();
        list.add(entry);
        pickaxe.method_7948().method_10566("Enchantments", list);
        return pickaxe;
    }

    @Test
    void oresGiveTheirDropsAndExperienceOnlyToAPickaxeAndOtherBlocksDropThemselves() {
        StandInLauncher host = StandInLauncher.start();
        Map<String, String> ores = Map.of("cloud_ore", "cloud_shard", "silicon_ore", "raw_silicon",
                "nether_cloud_ore", "blazing_cloud_shard", "end_cloud_ore", "quantum_cloud_shard");
        for (Map.Entry<String, String> ore : ores.entrySet()) {
            Set<Integer> gained = new HashSet<>();
            // Twenty tries per ore, each of which must give exactly one of the mapped drop, while
            // each try's experience is collected.
            for (int i = 0; i < 20; i++) {
                assertEquals(List.of(ore.getValue() + " x1"), mine(host, ore.getKey(), pickaxe(null, 0)));
                gained.add(experience);
            }
            // silicon_ore must give no experience on any try; each other ore must show more than
            // two distinct amounts, all from 2 to 5, so a fixed amount fails.
            if (ore.getKey().equals("silicon_ore")) assertEquals(Set.of(0), gained);
            else assertTrue(gained.size() > 2 && gained.stream().allMatch(xp -> xp >= 2 && xp <= 5), ore + " " + gained);
            assertEquals(List.of(ore.getKey() + " x1"), mine(host, ore.getKey(), pickaxe("minecraft:silk_touch", 1)));
            assertEquals(0, experience);
            assertEquals(List.of(), mine(host, ore.getKey(), class_1799.field_8037));
            assertEquals(0, experience);
        }
        Set<String> fortune = new HashSet<>();
        // Forty Fortune III tries must between them give every count from one to four shards and
        // no other; a count never rolled in forty tries fails.
        for (int i = 0; i < 40; i++) fortune.addAll(mine(host, "cloud_ore", pickaxe("minecraft:fortune", 3)));
        assertEquals(Set.of("cloud_shard x1", "cloud_shard x2", "cloud_shard x3", "cloud_shard x4"), fortune);
        assertEquals(List.of("raw_silicon x1"), mine(host, "silicon_ore", pickaxe("minecraft:fortune", 3)));
        // The machine block drops itself to a pickaxe but nothing by hand, while internet_cable
        // drops itself by hand as well.
        assertEquals(List.of("cloud_generator x1"), mine(host, "cloud_generator", pickaxe(null, 0)));
        assertEquals(List.of(), mine(host, "cloud_generator", class_1799.field_8037));
        assertEquals(List.of("internet_cable x1"), mine(host, "internet_cable", class_1799.field_8037));
    }

    @Test
    void oreFeaturesAreAddedToTheirBiomesAndExistAsData() throws Exception {
        StandInLauncher host = StandInLauncher.start();
        class_2378<class_1959> biomes = host.server.method_30611().method_30530(class_7924.field_41236);
        // Joins the three biome lists into one, so each biome is checked whether or not it should
        // gain a feature.
        for (class_5321<class_1959> key : Stream.of(class_1972.OVERWORLD, class_1972.NETHER, class_1972.END).flatMap(List::stream).toList()) {
            List<String> added = new ArrayList<>();
            biomes.method_29107(key).features.forEach((step, features) ->
                    features.forEach(f -> added.add(step + " " + f.method_29177())));
            String biome = key.method_29177().method_12832();
            // Overworld biomes expect both ores in that order, nether biomes the nether ore,
            // end_highlands and end_midlands the end ore, and any other biome nothing.
            List<String> want = class_1972.OVERWORLD.contains(key) ? List.of("cloud_ore", "silicon_ore")
                    : class_1972.NETHER.contains(key) ? List.of("nether_cloud_ore")
                    : biome.equals("end_highlands") || biome.equals("end_midlands") ? List.of("end_cloud_ore") : List.of();
            // Each added feature is rendered as its step and id, every expected one in step
            // field_13176; the list comparison also checks order and that nothing else was added.
            assertEquals(want.stream().map(f -> "field_13176 evsavex:" + f).toList(), added, biome);
        }
        for (class_5321<class_6796> placed : List.of(ModWorldGen.CLOUD_ORE_PLACED, ModWorldGen.SILICON_ORE_PLACED,
                ModWorldGen.NETHER_CLOUD_ORE_PLACED, ModWorldGen.END_CLOUD_ORE_PLACED)) {
            String name = placed.method_29177().method_12832();
            String configured = json("data/evsavex/worldgen/placed_feature/" + name + ".json").get("feature").getAsString();
            // substring(8) drops the eight characters of "evsavex:", turning evsavex:cloud_ore
            // into cloud_ore for the configured feature's file path.
            JsonObject target = json("data/evsavex/worldgen/configured_feature/" + configured.substring(8) + ".json")
                    .getAsJsonObject("config").getAsJsonArray("targets").get(0).getAsJsonObject();
            // The first target's state must be the mod block named like the placed feature, so
            // each placed feature spawns its own ore.
            assertEquals("evsavex:" + name, target.getAsJsonObject("state").get("Name").getAsString());
        }
    }

    @Test
    void namedVanillaChestTablesGetTheInjectedPoolsAndOtherTablesDoNot() {
        class_60 loot = StandInLauncher.start().server.method_3857();
        Map<class_2960, List<String>> want = new HashMap<>();
        // Pools are written as describe(class_55) renders them: "corrupted_data_fragment x1-2
        // @0.35" is one entry, a count function from 1 to 2 and a chance condition of 0.35.
        for (class_2960 id : List.of(class_39.field_472, class_39.field_356))
            want.put(id, List.of("corrupted_data_fragment x1-2 @0.35", SWORDS + " @0.12"));
        for (class_2960 id : List.of(class_39.field_24046, class_39.field_24047, class_39.field_24048, class_39.field_24049))
            want.put(id, List.of("firewall_module @0.25", SWORDS + " @0.15"));
        want.put(class_39.field_615, List.of(SWORDS + " @0.1"));
        want.put(class_39.field_274, List.of("global_network_key @0.2"));
        want.put(ModMerchants.PACKET_RUNNER_CHEST_LOOT, List.of("cloud_shard,cloud_credits,packet_rune,cloud_dust,"
                + "refined_silicon,dataflow_ingot,circuit_board"));
        // The whole pool list of each table must match, so an extra, missing or reordered pool
        // fails.
        want.forEach((id, pools) -> assertEquals(pools, loot.getLootTable(id).pools.stream().map(WorldTest::describe).toList(), id.toString()));
    }

    private static String describe(class_55 pool) {
        StringBuilder s = new StringBuilder(String.join(",", pool.entries.stream().map(e -> path(e.item)).toList()));
        // The cast assumes every function's count is a class_5662; its min and max are rounded to
        // whole numbers.
        pool.functions.forEach(f -> s.append(" x").append(Math.round(((class_5662) f.count).min)).append('-')
                .append(Math.round(((class_5662) f.count).max)));
        pool.conditions.forEach(c -> s.append(" @").append(c.chance));
        return s.toString();
    }
}
