/*
 * Covers the three merchant entity types. It checks the base offers and texture of each type, and
 * star promotion as offers sell out, including across a save through method_5647 and a load
 * through method_5651. It also checks the spawn egg, which brings a merchant with a donkey and
 * chest loot, and the periodic caravan spawner with its placement limits. Each test starts its own
 * host. Tests that depend on chance fix the world random's seed first, so loot and spawn positions
 * repeat from run to run.
 */
package com.evsavex.merchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.evsavex.entity.merchant.CloudMerchantEntity;
import com.evsavex.entity.merchant.ModMerchants;
import com.evsavex.item.ModMaterials;
import com.evsavex.item.ModRunes;
import com.evsavex.item.ModTomes;
import com.evsavex.item.ModMaterialsT3;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1495;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_1937;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class MerchantsTest {
    @Test
    void eachKindFillsItsOwnBaseOffersAndTexture() {
        StandInLauncher host = StandInLauncher.start();
        // Three parallel lists indexed by i: the entity type, the item of its first offer and the
        // item of its fifth offer.
        List<class_1299<CloudMerchantEntity>> types = List.of(ModMerchants.PACKET_RUNNER, ModMerchants.PROTOCOL_BROKER, ModMerchants.QUANTUM_COURIER);
        List<class_1792> firstSold = List.of(ModMaterials.CLOUD_CREDITS, ModMaterials.CLOUD_CREDITS, ModRunes.QUANTUM_RUNE);
        List<class_1792> lastSold = List.of(ModMaterials.CIRCUIT_BOARD, com.evsavex.item.armor.ModArmors.QUANTUM_PLATING, ModTomes.THE_SERVERLESS_BIBLE);
        for (int i = 0; i < 3; i++) {
            CloudMerchantEntity merchant = types.get(i).method_5883(host.server.method_30002());
            List<class_1914> offers = merchant.method_8264();
            assertEquals(5, offers.size());
            assertEquals(firstSold.get(i), offers.get(0).method_8250().method_7909());
            assertEquals(lastSold.get(i), offers.get(4).method_8250().method_7909());
            // The expected texture is built from the type's registry path under the evsavex
            // namespace and compared with what a freshly created renderer returns for this
            // merchant.
            String path = class_7923.field_41177.method_10221(types.get(i)).method_12832();
            assertEquals("evsavex:textures/entity/" + path + ".png",
                    EntityRendererRegistry.create(types.get(i)).method_3931(merchant).toString());
        }
    }

    @Test
    void sellingOutFiveSevenAndNineOffersPromotesUpToThreeStarsAcrossSaveAndLoad() {
        StandInLauncher host = StandInLauncher.start();
        class_3218 world = host.server.method_30002();
        CloudMerchantEntity merchant = ModMerchants.PACKET_RUNNER.method_5883(world);
        world.method_8649(merchant);
        String one = "★ Packet Runner ★", two = "★★ Packet Runner ★★", three = "★★★ Packet Runner ★★★";
        // names[i] and sizes[i] are the expected name and offer count after the (i+1)th offer
        // sells out. The 5th, 7th and 9th sellouts each add a star and two offers (5 to 7 to 9 to
        // 11). The 10th and 11th sellouts change nothing, so three stars is the cap.
        String[] names = {null, null, null, null, one, one, two, two, three, three, three};
        int[] sizes = {5, 5, 5, 5, 7, 7, 9, 9, 11, 11, 11};
        for (int i = 0; i < names.length; i++) {
            // A fresh merchant loaded from the saved NBT must keep its one star, and the seventh
            // sellout on it must still promote. That shows the restored merchant remembers the six
            // offers already sold out.
            if (i == 6) { // one star and six sold-out offers: save and load into a fresh merchant
                class_2487 nbt = merchant.method_5647(new class_2487());
                merchant.method_31472();
                merchant = ModMerchants.PACKET_RUNNER.method_5883(world);
                merchant.method_5651(nbt);
                world.method_8649(merchant);
                assertEquals(one, merchant.method_5797().getString());
            }
            class_1914 offer = merchant.method_8264().get(i);
            // One trade per step, from method_8249() up to method_8248(), so the offer ends
            // exactly at its limit and promotion is checked right after.
            for (int use = offer.method_8249(); use < offer.method_8248(); use++) merchant.trade(offer);
            assertEquals(names[i], merchant.method_5797() == null ? null : merchant.method_5797().getString(), "sold out " + (i + 1));
            assertEquals(sizes[i], merchant.method_8264().size(), "sold out " + (i + 1));
        }
        // After three stars, method_8264 index 5, which is the first offer added by promotion,
        // sells the quantum cloud shard.
        assertTrue(merchant.method_5807());
        assertEquals(ModMaterialsT3.QUANTUM_CLOUD_SHARD, merchant.method_8264().get(5).method_8250().method_7909());
        // Particles are cleared so that only those made during the next 20 ticks count toward the
        // end_rod check.
        world.particles.clear();
        host.tick(20);
        assertTrue(world.particles.stream().anyMatch(p -> p.startsWith("minecraft:end_rod ")), world.particles.toString());
    }

    @Test
    void spawnEggBringsItsMerchantAndALeashedDonkeyWithItsChestLoot() {
        StandInLauncher host = StandInLauncher.start();
        class_3218 world = host.server.method_30002();
        // A fixed seed makes the donkey's loot count and items repeatable.
        world.method_8409().random().setSeed(58213);
        class_2338 ground = new class_2338(4, 63, 4);
        world.method_8501(ground, class_2246.field_10340.method_9564());
        host.player.method_31548().method_5447(host.player.method_31548().field_7545, new class_1799(ModMerchants.QUANTUM_COURIER_SPAWN_EGG, 2));
        host.tick(1);
        // Using the egg from the client player spawns nothing: the server world still holds only
        // the player, and the client world has no merchant.
        host.client.field_1724.useItemOnBlock(class_1268.field_5808, ground, class_2350.field_11036);
        assertEquals(List.of(host.player), world.getEntityList());
        assertTrue(host.client.field_1687.getEntityList().stream().noneMatch(e -> e instanceof CloudMerchantEntity));

        // The server-side use consumes one of the two eggs and appends the merchant at index 1 and
        // the donkey at index 2.
        host.player.useItemOnBlock(class_1268.field_5808, ground, class_2350.field_11036);
        assertEquals(1, host.player.method_6047().method_7947());
        CloudMerchantEntity merchant = (CloudMerchantEntity) world.getEntityList().get(1);
        class_1495 donkey = (class_1495) world.getEntityList().get(2);
        assertEquals(CloudMerchantEntity.MerchantType.QUANTUM_COURIER, merchant.getMerchantType());
        // The merchant stands at the block centre one above the stone at y 63, and the donkey is
        // one block further along x.
        assertEquals("4.5 64.0 4.5 / 5.5", merchant.method_23317() + " " + merchant.method_23318() + " " + merchant.method_23321() + " / " + donkey.method_23317());
        assertSame(merchant, donkey.method_5933());
        assertTrue(donkey.method_6703());
        Set<String> table = Set.of("quantum_cloud_shard", "quantum_rune", "cloud_credits", "compiled_rune", "deployed_rune");
        List<class_1799> loot = donkey.chestItems.stream().filter(s -> !s.method_7960()).toList();
        // Between 3 and 6 non-empty stacks, each matched by registry path against the five-item
        // table.
        assertTrue(loot.size() >= 3 && loot.size() <= 6, loot.toString());
        for (class_1799 stack : loot) assertTrue(table.contains(class_7923.field_41178.method_10221(stack.method_7909()).method_12832()));
    }

    @Test
    void caravanComesEvery72000TicksFarFromAnOverworldPlayerOnGroundOutsideOceans() {
        StandInLauncher host = StandInLauncher.start();
        // The host player stays in the overworld and Visitor is the only player in the nether, so
        // each world's entity list starts with one player.
        class_3218 overworld = host.server.method_30002(), nether = host.server.method_3847(class_1937.field_25180);
        host.server.addPlayer("Visitor", nether, 0.5, 64, 0.5);
        // Stone under every column the spawner can draw; only the server ticks, so each tick stays cheap.
        for (class_3218 world : List.of(overworld, nether))
            for (int x = -96; x <= 96; x++)
                for (int z = -96; z <= 96; z++) world.method_8652(new class_2338(x, 63, z), class_2246.field_10340.method_9564(), 16);
        overworld.setBiome(class_1972.key("ocean")); // excluded: the roll passes but no column does
        overworld.method_8409().random().setSeed(4101);
        for (int i = 0; i < 72000; i++) host.server.tick();
        // Only the host player remains after the first 72000 ticks, so the ocean biome blocked the
        // spawn.
        assertEquals(1, overworld.getEntityList().size());

        overworld.setBiome(class_1972.key("plains"));
        // Both worlds are reseeded to 4101 so that the second window replays the same roll, this
        // time on plains.
        for (class_3218 world : List.of(overworld, nether)) world.method_8409().random().setSeed(4101);
        for (int i = 0; i < 72000; i++) host.server.tick();
        // The nether still holds only Visitor, so caravans spawn in the overworld only.
        assertEquals(1, nether.getEntityList().size());
        Set<CloudMerchantEntity.MerchantType> kinds = new HashSet<>();
        List<class_1297> donkeys = new ArrayList<>();
        for (class_1297 e : overworld.getEntityList()) {
            if (e instanceof class_1495 donkey) {
                assertTrue(donkey.method_6703() && donkey.method_5933() instanceof CloudMerchantEntity);
                assertEquals(15, donkey.chestItems.size()); // a chest that can hold items
                donkeys.add(donkey.method_5933());
            } else if (e instanceof CloudMerchantEntity merchant) {
                kinds.add(merchant.getMerchantType());
                double dx = Math.abs(merchant.method_23317()), dz = Math.abs(merchant.method_23321());
                // Each merchant is at least 48 from the origin on one axis, less than 102 on x and
                // less than 98 on z, and stands at y 64 on the stone at 63.
                assertTrue((dx >= 48 || dz >= 48) && dx < 102 && dz < 98 && merchant.method_23318() == 64, dx + " " + dz);
            }
        }
        // The caravan brings one merchant of every type, and each of three distinct merchants
        // holds a donkey.
        assertEquals(Set.of(CloudMerchantEntity.MerchantType.values()), kinds);
        assertEquals(3, new HashSet<>(donkeys).size());
    }
}
