/*
 * Defines a sword item that stores dropped item stacks inside its own NBT and hands them back
 * later. On the server, method_7836 sends a sneaking player to getObject and any other player to
 * putObject. Both read the "s3bucket" list with getBucket, change it, and write it back with
 * setBucket. putObject copies the nearest item entity within 4 blocks into the list, up to
 * MAX_OBJECTS, and removes that entity. getObject pops the last entry, so stacks come back in the
 * reverse of the order they were stored.
 */
package com.evsavex.item.sword;

import com.evsavex.block.ConsoleStats;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * S3 SWORD — Cloud Storage
 *
 * Right-click:          PutObject   — slurp nearest item into the sword
 * Crouch + right-click: GetObject   — spit out the most recently stored item
 * Max 5 objects. 11 nines of durability.
 */
public class S3Sword extends class_1829 {

    /**
     * Only putObject checks this cap; getObject and the tooltip use it just for display.
     */
    private static final int MAX_OBJECTS = 5;

    public S3Sword(class_1792.class_1793 settings) {
        super(class_1834.field_22033, 3, -2.4f, settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 sword = player.method_5998(hand);
        // On the client the method returns method_22430 at once, which is also what makes the cast
        // below hold.
        if (world.field_9236) return class_1271.method_22430(sword);

        class_3218 server = (class_3218) world;
        if (player.method_5715()) {
            return getObject(server, player, sword);
        } else {
            return putObject(server, player, sword);
        }
    }

    // -------------------------------------------------------------------------
    // PutObject — upload nearest item to S3
    // -------------------------------------------------------------------------

    private class_1271<class_1799> putObject(class_3218 world, class_1657 player, class_1799 sword) {
        class_2499 bucket = getBucket(sword);

        // A size of 5 or more rejects with method_22431 before any search, so putObject never
        // grows the list past 5.
        if (bucket.size() >= MAX_OBJECTS) {
            player.method_7353(class_2561.method_43470("\u00a7c\u2717 Bucket full! (" + MAX_OBJECTS + "/" + MAX_OBJECTS + " objects)"), true);
            return class_1271.method_22431(sword);
        }

        // Find nearest item entity within 4 blocks
        List<class_1542> items = world.method_8390(
            class_1542.class,
            new class_238(player.method_24515()).method_1014(4.0),
            e -> !e.method_31481()
        );

        // With no item entity in range, the bucket is left untouched and the call fails.
        if (items.isEmpty()) {
            player.method_7353(class_2561.method_43470("\u00a77No items nearby to upload"), true);
            return class_1271.method_22431(sword);
        }

        // A linear scan for the smallest method_5858 value, seeded with the first entry; only a
        // strictly smaller value replaces the current pick, so ties keep the earlier entity.
        class_1542 nearest = items.get(0);
        double minDist = player.method_5858(nearest);
        for (class_1542 ie : items) {
            double d = player.method_5858(ie);
            if (d < minDist) { minDist = d; nearest = ie; }
        }

        // Each entry is a compound holding the serialised stack under "item", the key that
        // getObject reads back.
        class_1799 picked = nearest.method_6983().method_7972();
        class_2487 itemNbt = new class_2487();
        itemNbt.method_10566("item", picked.method_7953(new class_2487()));
        bucket.add(itemNbt);
        // This write is required when getBucket returned a new list because the tag was missing;
        // without it the new entry would never reach the stack.
        setBucket(sword, bucket);
        nearest.method_31472();

        world.method_8396(null, player.method_24515(), class_3417.field_14879, class_3419.field_15248, 0.7f, 1.5f);
        world.method_14199(class_2398.field_11214, nearest.method_23317(), nearest.method_23318() + 0.5, nearest.method_23321(), 20, 0.3, 0.3, 0.3, 0.5);
        // The size is read after add, so storing the first item shows (1/5).
        player.method_7353(class_2561.method_43470("\u00a7b\u2601 PutObject: " + picked.method_7964().getString() + " uploaded (" + bucket.size() + "/" + MAX_OBJECTS + ")"), true);
        return class_1271.method_22427(sword);
    }

    // -------------------------------------------------------------------------
    // GetObject — download from S3 and give to player
    // -------------------------------------------------------------------------

    private class_1271<class_1799> getObject(class_3218 world, class_1657 player, class_1799 sword) {
        class_2499 bucket = getBucket(sword);

        if (bucket.isEmpty()) {
            player.method_7353(class_2561.method_43470("\u00a77Bucket empty \u2014 no objects to download"), true);
            return class_1271.method_22431(sword);
        }

        // The last index is read and then removed, which makes the bucket last-in-first-out: after
        // storing A, B and C, the first GetObject returns C.
        class_2487 itemNbt = bucket.method_10602(bucket.size() - 1);
        bucket.method_10536(bucket.size() - 1);
        setBucket(sword, bucket);

        class_1799 retrieved = class_1799.method_7915(itemNbt.method_10562("item"));
        // The name is taken before the stack is given, since method_7394 empties the stack it takes.
        String name = retrieved.method_7964().getString();
        // An entry that rebuilds to an empty stack is still removed from the bucket, but nothing
        // is given.
        if (!retrieved.method_7960()) {
            if (!player.method_31548().method_7394(retrieved)) {
                // When method_7394 returns false, the stack is passed to method_7328 instead of
                // being discarded.
                player.method_7328(retrieved, false);
            }
        }

        world.method_8396(null, player.method_24515(), class_3417.field_14879, class_3419.field_15248, 0.7f, 0.8f);
        world.method_14199(class_2398.field_23190, player.method_23317(), player.method_23318() + 1.0, player.method_23321(), 20, 0.3, 0.3, 0.3, 0.1);
        // The size is read after removal, so retrieving from a bucket of 3 shows (2/5).
        player.method_7353(class_2561.method_43470("\u00a7b\u2601 GetObject: " + name + " downloaded (" + bucket.size() + "/" + MAX_OBJECTS + ")"), true);
        return class_1271.method_22427(sword);
    }

    // -------------------------------------------------------------------------
    // NBT helpers
    // -------------------------------------------------------------------------

    private class_2499 getBucket(class_1799 sword) {
        class_2487 nbt = sword.method_7969();
        // 9 = list tag, 10 = compound tag
        if (nbt != null && nbt.method_10573("s3bucket", 9)) {
            // Type 10 asks for the compound entries; a tag of another type stored under this key
            // fails the check above and yields a new list.
            return nbt.method_10554("s3bucket", 10);
        }
        // A new list is not attached to the stack, so the tooltip and empty-bucket reads leave
        // stacks without the tag unchanged.
        return new class_2499();
    }

    private void setBucket(class_1799 sword, class_2499 bucket) {
        // method_7948 creates the stack's NBT when it is absent, whereas method_7969 in getBucket
        // may return null.
        class_2487 nbt = sword.method_7948();
        nbt.method_10566("s3bucket", bucket);
    }

    // -------------------------------------------------------------------------
    // UI
    // -------------------------------------------------------------------------

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("\u2601 PutObject \u2014 Right-click to store nearby item").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470("\u2601 GetObject \u2014 Sneak+right-click to retrieve").method_27692(class_124.field_1075));

        class_2499 bucket = getBucket(stack);
        tooltip.add(class_2561.method_43470("Bucket: " + bucket.size() + "/" + MAX_OBJECTS + " objects").method_27692(class_124.field_1080));

        for (int i = 0; i < bucket.size(); i++) {
            tooltip.add(class_2561.method_43470("  \u00a7 " + (i + 1)).method_27692(class_124.field_1063));
        }

        tooltip.add(class_2561.method_43470("11 nines of durability.").method_27695(class_124.field_1064, class_124.field_1056));
        ConsoleStats.appendTooltip(stack, tooltip);
    }
}
