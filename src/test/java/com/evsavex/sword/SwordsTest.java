/*
 * Exercises each sword's use or hit ability through shared helpers. start() replaces the host,
 * seeds the world's field_9229 random and puts the sword in the main hand, and every other helper
 * reads the host and world fields it sets. spawn() and drop() place entities at an offset from
 * (0.5, 64, 0.5), the point that the radius checks measure from. hitFresh() attacks a new zombie
 * and reports the health it lost, while lastMessage() reads the player's newest chat line.
 * Abilities that depend on timing are probed by ticking exactly to one side of a window's boundary
 * and then the other.
 */
package com.evsavex.sword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import com.evsavex.item.ModItems;

import net.fabricmc.loader.impl.launch.StandInLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1542;
import net.minecraft.class_1560;
import net.minecraft.class_1588;
import net.minecraft.class_1642;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

class SwordsTest {
    private StandInLauncher host;
    private class_3218 world;

    /**
     * A new host per call gives every seed in summonCounts a clean world with no leftover allies
     * or cooldown.
     */
    private void start(class_1792 sword, long seed) {
        host = StandInLauncher.start();
        world = host.server.method_30002();
        world.field_9229.random().setSeed(seed);
        host.player.method_6122(class_1268.field_5808, new class_1799(sword, 1));
    }

    private <T extends class_1309> T spawn(class_1299<T> type, double dx, double dz) {
        T mob = type.method_5883(world);
        mob.method_5814(0.5 + dx, 64, 0.5 + dz);
        world.method_8649(mob);
        return mob;
    }

    private List<class_1642> minions() {
        // Counts only zombies for which method_31481 is false, so removed allies or test zombies
        // never inflate the ally count.
        return world.getEntityList().stream().filter(e -> e instanceof class_1642 && !e.method_31481()).map(e -> (class_1642) e).toList();
    }

    private String lastMessage() {
        // Throws if the player has received no message yet.
        return host.player.messages.get(host.player.messages.size() - 1);
    }

    /** Hits a fresh zombie and returns the health it lost. */
    private float hitFresh() {
        // The zombie is removed through method_31472 right after the attack so it cannot be
        // counted by minions() later. Its health is still read afterwards, and the loss assumes a
        // starting health of 20.
        class_1642 zombie = spawn(class_1299.field_6051, 1, 0);
        host.player.method_7324(zombie);
        zombie.method_31472();
        return 20f - zombie.method_6032();
    }

    /** Uses the sword once per seed and returns the numbers of allies summoned. */
    private Set<Integer> summonCounts(class_1792 sword, String name, double radius, int lifetime) {
        Set<Integer> counts = new TreeSet<>();
        // Nine seeds, 11×7919 up to 19×7919. The TreeSet keeps only the distinct ally counts, so
        // every count in the range must turn up across these nine runs.
        for (long seed = 11; seed < 20; seed++) {
            start(sword, seed * 7919);
            assertTrue(host.player.useItem(class_1268.field_5808).method_5467().method_23665());
            List<class_1642> allies = minions();
            counts.add(allies.size());
            // The chat message must contain ": N " with N equal to the number of allies actually
            // found.
            assertTrue(lastMessage().contains(": " + allies.size() + " "), lastMessage());
            for (class_1642 ally : allies) {
                assertTrue(ally.method_6109());
                assertEquals(name, ally.method_5797().getString());
                // Each ally stands exactly radius away, horizontally, from (0.5, 0.5), within
                // 1e-6.
                assertEquals(radius, Math.hypot(ally.method_23317() - 0.5, ally.method_23321() - 0.5), 1e-6);
                // The three goals must be exactly these classes in this order, and the single
                // target goal must aim at class_1588. Its predicate rejects a fellow ally and
                // accepts a new class_1560.
                assertEquals(List.of(class_1366.class, class_1394.class, class_1361.class),
                        ally.field_6201.method_35115().stream().map(g -> g.goal().getClass()).toList());
                class_1400<?> rule = (class_1400<?>) ally.field_6185.method_35115().get(0).goal();
                assertEquals(1, ally.field_6185.method_35115().size());
                assertEquals(class_1588.class, rule.targetClass);
                assertFalse(rule.targetPredicate.test(allies.get(0)));
                assertTrue(rule.targetPredicate.test(new class_1560(class_1299.field_6091, world)));
            }
            // Allies live exactly lifetime ticks. For the sword of lambda all of them survive 99
            // ticks and are gone after the 100th.
            host.tick(lifetime - 1);
            assertEquals(allies.size(), minions().size());
            host.tick(1);
            assertTrue(minions().isEmpty());
        }
        return counts;
    }

    @Test
    void lambdaSummonsOneToThreeAlliesForAHundredTicks() {
        assertEquals(Set.of(1, 2, 3), summonCounts(ModItems.SWORD_OF_LAMBDA, "\u03BB Invocation", 2.0, 100));
    }

    @Test
    void greatswordOfLambdaSummonsThreeToFiveAllies() {
        assertEquals(Set.of(3, 4, 5), summonCounts(ModItems.GREATSWORD_OF_LAMBDA, "\u03BB Holy Invocation", 3.0, 160));
    }

    @Test
    void lambdaCooldownBlocksUseFor300Ticks() {
        start(ModItems.SWORD_OF_LAMBDA, 4242);
        host.player.useItem(class_1268.field_5808);
        // The first allies expire at tick 100, so an empty list at tick 299 proves that the
        // refused use summoned nothing. Tick 300 ends the cooldown.
        host.tick(299);
        assertFalse(host.player.useItem(class_1268.field_5808).method_5467().method_23665());
        assertTrue(minions().isEmpty());
        host.tick(1);
        assertTrue(host.player.useItem(class_1268.field_5808).method_5467().method_23665());
        assertFalse(minions().isEmpty());
    }

    private class_1542 drop(class_1792 item, double dx) {
        // Each drop holds a stack of 3 and sits dx along x from the player's point.
        class_1542 drop = new class_1542(world, 0.5 + dx, 64, 0.5, new class_1799(item, 3));
        world.method_8649(drop);
        return drop;
    }

    @Test
    void s3StoresTheNearestDropAndGivesBackTheNewestWhenSneaking() {
        start(ModItems.SWORD_OF_S3, 31);
        class_1542 far = drop(class_1802.field_8713, 3);
        // The near drop is 1 away and the far one 3 away. The first use must take the near one,
        // leaving the far one, and the second takes the far one.
        class_1542 near = drop(class_1802.field_8695, 1);
        class_2487 display = new class_2487();
        display.method_10582("Name", "Backup");
        // Names the near drop's stack "Backup" through its NBT, so its later download message can
        // be told apart from the coal's.
        near.method_6983().method_7948().method_10566("display", display);
        host.player.useItem(class_1268.field_5808);
        assertTrue(near.method_31481());
        assertFalse(far.method_31481());
        assertTrue(lastMessage().contains("uploaded (1/5)"), lastMessage());
        host.player.useItem(class_1268.field_5808);
        assertTrue(far.method_31481());
        class_1799 sword = host.player.method_6047();
        assertTrue(sword.method_7950(host.player, class_1836.field_41070).stream()
                .anyMatch(l -> l.getString().equals("Bucket: 2/5 objects")));

        // Sneaking retrieves the newest upload first. The coal comes back as a stack of 3 in
        // inventory slot 1, since slot 0 holds the sword, and "Backup" follows, leaving 0/5.
        host.player.method_5660(true);
        host.player.useItem(class_1268.field_5808);
        String coal = new class_1799(class_1802.field_8713).method_7964().getString();
        assertTrue(lastMessage().contains("GetObject: " + coal + " downloaded (1/5)"), lastMessage());
        assertEquals(class_1802.field_8713, host.player.method_31548().method_5438(1).method_7909());
        assertEquals(3, host.player.method_31548().method_5438(1).method_7947());
        host.player.useItem(class_1268.field_5808);
        assertTrue(lastMessage().contains("GetObject: Backup downloaded (0/5)"), lastMessage());
    }

    @Test
    void s3RefusesWhenNothingIsNearOrTheBucketIsFullOrEmpty() {
        start(ModItems.SWORD_OF_S3, 32);
        host.player.method_5660(true);
        host.player.useItem(class_1268.field_5808);
        assertTrue(lastMessage().contains("Bucket empty"), lastMessage());
        host.player.method_5660(false);
        // The drop at distance 6 is out of reach and stays. The five drops at distance 1 then fill
        // the bucket, and the sixth is refused at 5/5 and left in the world.
        class_1542 away = drop(class_1802.field_8695, 6);
        host.player.useItem(class_1268.field_5808);
        assertTrue(lastMessage().contains("No items nearby"), lastMessage());
        assertFalse(away.method_31481());
        for (int i = 0; i < 5; i++) {
            drop(class_1802.field_8713, 1);
            host.player.useItem(class_1268.field_5808);
        }
        class_1542 sixth = drop(class_1802.field_8713, 1);
        host.player.useItem(class_1268.field_5808);
        assertTrue(lastMessage().contains("Bucket full! (5/5"), lastMessage());
        assertFalse(sixth.method_31481());
    }

    @Test
    void ec2StacksAutoScalingOnTheSwordsAttackDamageUpToFiveAndSometimesSpotCrits() {
        start(ModItems.SWORD_OF_EC2, 987654321L);
        int crits = 0;
        // Six hits, with stacks capped at 5. For example, stack 3 without a crit expects 8 + 2.1 =
        // 10.1 lost, and with a crit 14.1.
        for (int stacks = 1; stacks <= 6; stacks++) {
            float lost = hitFresh();
            int expected = Math.min(stacks, 5);
            boolean crit = lastMessage().contains("SPOT CRIT!");
            if (crit) crits++;
            assertTrue(lastMessage().contains("Auto Scaling: " + expected + "/5 (+" + expected * 10 + "%)"), lastMessage());
            // 1 + 7 from the attack, then 10% of the sword's 7 attack damage per stack, then 4 on a spot crit.
            assertEquals(8f + 0.7f * expected + (crit ? 4f : 0f), lost, 1e-4);
            // Ticking 80 between hits keeps the stacks alive. The final tick(1) makes it 81 ticks
            // since the last hit, and the count falls back to 1/5.
            host.tick(80);
        }
        // The fixed seed must give at least one crit and at least one plain hit.
        assertTrue(crits > 0 && crits < 6, "crits: " + crits);
        host.tick(1);
        hitFresh();
        assertTrue(lastMessage().contains("Auto Scaling: 1/5"), lastMessage());
    }

    @Test
    void cloudWatchListsNearestEightAndGlowsAllThenReportsDps() {
        start(ModItems.SWORD_OF_CLOUDWATCH, 55);
        class_1642 poisoned = spawn(class_1299.field_6051, 1, 1);
        poisoned.method_6092(new class_1293(class_1294.field_5924, 200));
        // Ten zombies lie within range: the poisoned one at (1, 1) and nine along x from 5 to 25
        // in steps of 2.5. The one at 40 is outside.
        for (int i = 2; i <= 10; i++) spawn(class_1299.field_6051, i * 2.5, 0);
        class_1642 outside = spawn(class_1299.field_6051, 40, 0);
        host.player.useItem(class_1268.field_5808);

        List<String> lines = host.player.messages;
        // The last nine messages are a header line plus eight entries, so only the nearest eight
        // are listed even though all ten glow. The nearest, the poisoned zombie, is the only entry
        // with a bracketed part.
        int head = lines.size() - 9;
        assertTrue(lines.get(head).contains("10 entities detected"), lines.get(head));
        assertTrue(lines.get(head + 1).contains("20.0/20.0 ["), lines.get(head + 1));
        assertFalse(lines.get(head + 2).contains("["));
        long glowing = world.getEntityList().stream().filter(e -> e instanceof class_1642 && e.method_5767()).count();
        assertEquals(10, glowing);
        assertFalse(outside.method_5767());

        // One hit reads 3.7 DPS and a second reads 7.3. After 61 idle ticks the earlier hits no
        // longer count and a new hit reads 3.7 again.
        hitFresh();
        assertTrue(lastMessage().contains("Metrics: 3.7 DPS"), lastMessage());
        hitFresh();
        assertTrue(lastMessage().contains("Metrics: 7.3 DPS"), lastMessage());
        host.tick(61);
        hitFresh();
        assertTrue(lastMessage().contains("Metrics: 3.7 DPS"), lastMessage());
    }

    @Test
    void iamDeniesMobsWithinEightBlocksAndSlowsItsTarget() {
        start(ModItems.SWORD_OF_IAM, 77);
        // The zombie at 5 and the enderman at 6 fall inside eight blocks and the zombie at 12 does
        // not, so the use denies exactly 2.
        class_1642 zombie = spawn(class_1299.field_6051, 5, 0);
        class_1560 enderman = spawn(class_1299.field_6091, 0, -6);
        class_1642 away = spawn(class_1299.field_6051, 12, 0);
        host.player.useItem(class_1268.field_5808);
        assertTrue(lastMessage().contains("2 mobs denied"), lastMessage());
        assertEquals(4, zombie.method_6112(class_1294.field_5909).method_5578());
        assertEquals(2, zombie.method_6112(class_1294.field_5911).method_5578());
        assertEquals(160, zombie.method_6112(class_1294.field_5919).method_5584());
        assertEquals(127, enderman.method_6112(class_1294.field_5909).method_5578());
        assertTrue(away.method_6026().isEmpty());

        // Hitting the far zombie applies field_5909 at amplifier 2 for 40 ticks, separately from
        // the use.
        host.player.method_7324(away);
        assertEquals(2, away.method_6112(class_1294.field_5909).method_5578());
        assertEquals(40, away.method_6112(class_1294.field_5909).method_5584());
    }

    @Test
    void dynamoDbBurstsFiveHitsThenThrottlesHealing() {
        start(ModItems.SWORD_OF_DYNAMODB, 99);
        // The five burst hits lose 10, 12, 14, 16 and 18, which is 8 plus 2 per hit count.
        for (int hit = 1; hit <= 5; hit++) assertEquals(8f + 2 * hit, hitFresh(), 1e-4);
        assertTrue(host.player.messages.stream().anyMatch(m -> m.contains("Capacity exhausted")));
        host.tick(99);
        // Throttled: the 8 of the attack, then 5% of 20 healed back.
        assertEquals(7f, hitFresh(), 1e-4);
        assertTrue(lastMessage().contains("Throttled!"), lastMessage());
        // The throttle ends exactly 100 ticks after the fifth hit, and the next hit starts a new
        // burst at 10.
        host.tick(1);
        assertEquals(10f, hitFresh(), 1e-4);
    }

    @Test
    void dynamoDbWindowRunsSixtyTicksFromTheFirstHit() {
        start(ModItems.SWORD_OF_DYNAMODB, 100);
        hitFresh();
        host.tick(40);
        // A second hit 40 ticks after the first is still inside the window and loses 12. At 61
        // ticks the window has closed and the count restarts at 10.
        assertEquals(12f, hitFresh(), 1e-4);
        host.tick(21);
        assertEquals(10f, hitFresh(), 1e-4);
    }

    @Test
    void dynamoDbLastTargetTakesFourMoreLaterOnlyWhileTheSwordIsHeld() {
        start(ModItems.SWORD_OF_DYNAMODB, 101);
        class_1642 zombie = spawn(class_1299.field_6051, 1, 0);
        host.player.method_7324(zombie);
        float after = zombie.method_6032();
        host.tick(19);
        assertEquals(after, zombie.method_6032());
        // Selecting hotbar slot 1 through field_7545 for 40 ticks holds back the delayed damage.
        // Back on slot 0, one more tick (60 in all) applies the 4.
        host.player.method_31548().field_7545 = 1;
        host.tick(40);
        assertEquals(after, zombie.method_6032());
        host.player.method_31548().field_7545 = 0;
        host.tick(1);
        assertEquals(after - 4f, zombie.method_6032(), 1e-4);
    }

    @Test
    void deprecatedSwordsShowTheirLegacyLine() {
        // Only host is set here; world keeps no value, so the loop must touch nothing that reads
        // it.
        host = StandInLauncher.start();
        for (class_1792 sword : List.of(ModItems.DEPRECATED_SWORD_OF_LAMBDA, ModItems.DEPRECATED_SWORD_OF_S3,
                ModItems.DEPRECATED_SWORD_OF_EC2, ModItems.DEPRECATED_SWORD_OF_CLOUDWATCH,
                ModItems.DEPRECATED_SWORD_OF_IAM, ModItems.DEPRECATED_SWORD_OF_DYNAMODB)) {
            assertEquals("A legacy service awaiting migration...",
                    new class_1799(sword, 1).method_7950(host.player, class_1836.field_41070).get(1).getString());
        }
    }
}
