/*
 * Checks the mod's seven villager professions after StandInLauncher.start(): which workstation
 * block each profession claims, how many trades each level offers and what some of them are, which
 * way three workstations face when a player places them, and that five village house pools gain
 * the office building. The first two tests walk NAMES in the same order as their own arrays, so
 * entries with the same index belong to the same profession.
 */
package com.evsavex.villager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.evsavex.block.ModBlocks;
import com.evsavex.block.WorkstationBlock;

import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1914;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_3781;
import net.minecraft.class_3784;
import net.minecraft.class_3785;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_4158;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

class VillagersTest {
    /**
     * Order matters: the blocks array in the first test and the sizes array in the second follow
     * this order, so entry i of each refers to the same profession.
     */
    private static final String[] NAMES = {"software_developer", "cloud_architect", "security_engineer", "ai_engineer",
            "devops_engineer", "sysadmin", "data_engineer"};

    @Test
    void eachWorkstationBlockIsThePointOfInterestOfItsOwnProfessionOnly() {
        StandInLauncher.start();
        class_2248[] blocks = {ModBlocks.CLOUD_DEPLOYER, ModBlocks.CLOUD_CONSOLE_LOW, ModBlocks.SECURITY_TERMINAL,
                ModBlocks.AI_WORKBENCH, ModBlocks.CLOUD_GENERATOR, ModBlocks.SERVER_RACK, ModBlocks.CLOUD_REFINERY};
        for (int i = 0; i < blocks.length; i++) {
            // Looks up the point of interest for the block's default state; orElseThrow fails the
            // test if the block has none.
            class_6880<class_4158> poi = class_4158.forState(blocks[i].method_9564()).orElseThrow();
            assertEquals("evsavex:" + NAMES[i], poi.key().method_29177().toString());
            for (int j = 0; j < NAMES.length; j++) {
                class_3852 profession = class_7923.field_41195.method_10223(id("evsavex", NAMES[j]));
                // Only i == j expects true, so a profession must accept its own block for both the
                // held and acquirable checks and reject the other six; software_developer tested
                // on SERVER_RACK's point of interest, for example, expects false.
                assertEquals(i == j, profession.heldWorkstation().test(poi), NAMES[j] + " on " + NAMES[i]);
                assertEquals(i == j, profession.acquirableWorkstation().test(poi), NAMES[j] + " on " + NAMES[i]);
            }
        }
        // The block class_2246.field_10340 must give no point of interest, which shows forState
        // does not match just any block.
        assertTrue(class_4158.forState(class_2246.field_10340.method_9564()).isEmpty());
    }

    @Test
    void tradeTablesHoldEveryLevelsOffersAsWritten() {
        StandInLauncher.start();
        // One digit per level, novice to master, counting offers; for security_engineer "23233"
        // means 2, 3, 2, 3 and 3 offers.
        String[] sizes = {"33333", "33333", "23233", "23233", "32333", "23333", "33333"};
        class_5819 random = class_5819.method_43049(734);
        for (int p = 0; p < NAMES.length; p++) {
            Map<Integer, List<class_3853.class_1652>> levels =
                    class_3853.field_17067.get(class_7923.field_41195.method_10223(id("evsavex", NAMES[p])));
            StringBuilder counts = new StringBuilder();
            // Joining the sizes assumes each level holds fewer than ten offers; a level with ten
            // would add two digits and break the comparison.
            for (int level = 1; level <= 5; level++) counts.append(levels.get(level).size());
            assertEquals(sizes[p], counts.toString(), NAMES[p]);
            // Every Master level opens with the same 30 emeralds for one credit.
            assertEquals("30 emerald|0 air|1 cloud_credits|4|30|0.05", describe(levels.get(5).get(0).create(null, random)));
        }
        List<class_3853.class_1652> novice = class_3853.field_17067.get(ModVillagers.SOFTWARE_DEVELOPER).get(1);
        class_1914 first = novice.get(0).create(null, random);
        // describe() gives the three stacks as count and item path, then the offer's three
        // numbers; the empty second buy slot shows as "0 air".
        assertEquals("10 cloud_shard|0 air|1 emerald|12|2|0.05", describe(first));
        // Two create() calls from the same factory must give distinct result stacks, so one
        // offer's stack is never shared with another.
        assertNotSame(first.method_8250(), novice.get(0).create(null, random).method_8250());
        assertEquals("1 emerald|0 air|2 refined_silicon|12|2|0.05", describe(novice.get(2).create(null, random)));
    }

    private static String describe(class_1914 offer) {
        return stack(offer.method_8246()) + "|" + stack(offer.method_8247()) + "|" + stack(offer.method_8250()) + "|"
                + offer.method_8248() + "|" + offer.method_19279() + "|" + offer.method_19278();
    }

    private static String stack(class_1799 stack) {
        return (stack.method_7960() ? 0 : stack.method_7947()) + " " + class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
    }

    @Test
    void workstationsPlacedByAPlayerFaceBackTowardThePlayer() {
        StandInLauncher host = StandInLauncher.start();
        var world = host.server.method_30002();
        host.player.method_36456(270f); // looking east
        class_2248[] blocks = {ModBlocks.SECURITY_TERMINAL, ModBlocks.AI_WORKBENCH, ModBlocks.SERVER_RACK};
        for (int i = 0; i < blocks.length; i++) {
            class_2338 ground = new class_2338(3, 63, 2 * i);
            world.method_8501(ground, class_2246.field_10340.method_9564());
            // Puts one of the block's items into the inventory slot at field_7545, so that
            // useItemOnBlock below places it.
            host.player.method_31548().method_5447(host.player.method_31548().field_7545, new class_1799(blocks[i].method_8389(), 1));
            // Using the item on the top face places the block one above the ground, which is where
            // it is read back.
            host.player.useItemOnBlock(class_1268.field_5808, ground, class_2350.field_11036);
            // The expected state is the default with only FACING set to field_11039, so a change
            // to any other property also fails.
            assertEquals(blocks[i].method_9564().method_11657(WorkstationBlock.FACING, class_2350.field_11039),
                    world.method_8320(ground.method_10093(class_2350.field_11036)));
        }
    }

    @Test
    void serverStartAddsTheOfficeTenTimesToEachVillageHousePool() {
        StandInLauncher host = StandInLauncher.start();
        var pools = host.server.method_30611().<class_3785>method_30530(class_7924.field_41249);
        for (String village : new String[]{"plains", "desert", "savanna", "taiga", "snowy"}) {
            List<class_3784> elements = pools.method_10223(id("minecraft", "village/" + village + "/houses")).field_16680;
            // Exactly ten entries, each checked below to be the office, means no other element may
            // be in the pool and no eleventh copy.
            assertEquals(10, elements.size(), village);
            for (class_3784 element : elements) {
                assertEquals("evsavex:village/cloud_office", ((class_3781) element).location);
                assertEquals(class_3785.class_3786.field_16687, element.projection);
            }
        }
    }

    private static class_2960 id(String ns, String path) {
        return class_2960.method_43902(ns, path);
    }
}
