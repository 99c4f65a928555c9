/*
 * Builds the menu for a two-slot refining machine in which slot 0 takes only items found in
 * CloudRefineryBlockEntity.getRecipes(), slot 1 can only be taken from, and 36 player slots
 * follow. Progress and energy reach the client through a six-entry property delegate that the
 * getters read. Shift-click moves rely on the slot order set up in the constructor.
 */
package com.evsavex.block;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class CloudRefineryScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final class_3913 propertyDelegate;

    /**
     * Client-side constructor: the blank two-slot inventory and the six zeroed properties are
     * filled in by synchronisation from the server.
     */
    public CloudRefineryScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(2), new class_3919(6));
    }

    public CloudRefineryScreenHandler(int syncId, class_1661 playerInventory,
                                       class_1263 inventory, class_3913 propertyDelegate) {
        super(ModBlocks.CLOUD_REFINERY_SCREEN_HANDLER, syncId);
        // Rejects an inventory smaller than the two machine slots the constructor indexes.
        method_17359(inventory, 2);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;

        inventory.method_5435(playerInventory.field_7546);
        this.method_17360(propertyDelegate);

        this.method_7621(new class_1735(inventory, 0, 56, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return CloudRefineryBlockEntity.getRecipes().containsKey(stack.method_7909());
            }
        });

        this.method_7621(new class_1735(inventory, 1, 116, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Slot 1 is output only, so items can be taken from it but never placed into it.
                return false;
            }
        });

        // Player inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Player indices 9–35 are the main rows and become menu slots 2–28; hotbar indices
                // 0–8 below become menu slots 29–37.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Player hotbar
        for (int col = 0; col < 9; ++col) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    public int getProgress() {
        return propertyDelegate.method_17390(0);
    }

    public int getMaxProgress() {
        return propertyDelegate.method_17390(1);
    }

    // Energy values are split into two 16-bit halves across the synced properties
    public long getEnergy() {
        // Index 2 holds the low half and index 3 the high half, so 0x2345 and 0x0001 combine to
        // 0x12345; masking drops any bits above 16, so a negative property value cannot spill into
        // the other half.
        return (long)(propertyDelegate.method_17390(2) & 0xFFFF) |
               ((long)(propertyDelegate.method_17390(3) & 0xFFFF) << 16);
    }

    public long getMaxEnergy() {
        // Uses the same split as getEnergy, with the low half at index 4 and the high half at
        // index 5.
        return (long)(propertyDelegate.method_17390(4) & 0xFFFF) |
               ((long)(propertyDelegate.method_17390(5) & 0xFFFF) << 16);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1735 slotObj = this.field_7761.get(slot);
        if (!slotObj.method_7681()) return class_1799.field_8037;

        class_1799 stack = slotObj.method_7677();
        class_1799 copy = stack.method_7972();

        // Items in machine slots go to player slots 2–37, filling from the end first. Items in
        // player slots move only if they are recipe inputs, and then only into slot 0.
        if (slot < 2) {
            if (!this.method_7616(stack, 2, 38, true)) return class_1799.field_8037;
        } else {
            if (!CloudRefineryBlockEntity.getRecipes().containsKey(stack.method_7909())) return class_1799.field_8037;
            if (!this.method_7616(stack, 0, 1, false)) return class_1799.field_8037;
        }

        if (stack.method_7960()) slotObj.method_48931(class_1799.field_8037);
        else slotObj.method_7668();

        // Returns the stack as it was before the move; the empty stack returned above means
        // nothing moved.
        return copy;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }
}
