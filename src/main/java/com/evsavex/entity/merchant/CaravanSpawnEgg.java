/*
 * Spawn egg item that, when used on a block in a server world, places a merchant of its own entity
 * type beside the clicked face and a tamed donkey one block further along X. The donkey's chest is
 * filled from the chest loot table that ModMerchants gives for the merchant's type. The donkey is
 * then leashed to the merchant and one egg is used up. On the client side the use returns at once
 * without spawning anything.
 */
package com.evsavex.entity.merchant;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1495;
import net.minecraft.class_173;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1826;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_52;
import net.minecraft.class_8567;

public class CaravanSpawnEgg extends class_1826 {
    private final class_1299<CloudMerchantEntity> merchantType;

    public CaravanSpawnEgg(class_1299<CloudMerchantEntity> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(type, primaryColor, secondaryColor, settings);
        this.merchantType = type;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        if (!(context.method_8045() instanceof class_3218 world)) {
            return class_1269.field_5812;
        }

        // Offsets the clicked block toward the clicked face, so clicking the top of a block at y
        // 64 spawns at y 65.
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        class_1799 stack = context.method_8041();

        CloudMerchantEntity merchant = merchantType.method_5883(world);
        if (merchant == null) return class_1269.field_5814;
        merchant.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        world.method_8649(merchant);

        // Spawn a donkey nearby with loot
        class_1495 donkey = class_1299.field_6067.method_5883(world);
        // If the donkey cannot be created, the merchant already added stays in the world and the
        // egg is not used up.
        if (donkey == null) return class_1269.field_5814;
        donkey.method_5814(pos.method_10263() + 1.5, pos.method_10264(), pos.method_10260() + 0.5);
        donkey.method_6766(true);

        // Give donkey loot from merchant's chest loot table
        CloudMerchantEntity.MerchantType mType = merchant.getMerchantType();
        class_52 lootTable = world.method_8503().method_3857().getLootTable(ModMerchants.getChestLootTable(mType));
        // The loot roll uses a chest context with its origin at the center of the spawn block and
        // a seed drawn from the world random.
        class_8567 params = new class_8567.class_8568(world)
                .method_51874(class_181.field_24424, class_243.method_24953(pos))
                .method_51875(class_173.field_1179);
        ObjectArrayList<class_1799> lootItems = lootTable.method_51879(params, world.method_8409().method_43055());

        // Set chest equipment via NBT
        class_2487 donkeyNbt = new class_2487();
        // The donkey is saved to NBT, given the chest flag and items, then loaded back, so the
        // chest and its contents are applied together in one load.
        donkey.method_5647(donkeyNbt);
        donkeyNbt.method_10556("ChestedHorse", true);

        class_2499 itemsList = new class_2499();
        // At most 15 loot stacks are kept: with 4 stacks they land in slots 2 to 5, and any stack
        // beyond the fifteenth is dropped.
        for (int i = 0; i < lootItems.size() && i < 15; i++) {
            class_2487 itemNbt = new class_2487();
            itemNbt.method_10567("Slot", (byte)(i + 2)); // Slots 2-16 for chest
            lootItems.get(i).method_7953(itemNbt);
            itemsList.add(itemNbt);
        }
        donkeyNbt.method_10566("Items", itemsList);
        donkey.method_5651(donkeyNbt);

        world.method_8649(donkey);
        // The leash is attached only after the donkey is in the world.
        donkey.method_5954(merchant, true);

        stack.method_7934(1);
        return class_1269.field_21466;
    }
}
