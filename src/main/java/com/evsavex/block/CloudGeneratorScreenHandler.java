/*
 * Lays out the generator's screen as one fuel slot followed by the player's main inventory and
 * hotbar. It also reads burn and energy values from a six-entry property delegate. The
 * two-argument constructor builds a one-slot inventory and a fresh six-entry array, while the
 * entity passes in its own inventory and delegate. method_7601 moves stacks between the fuel slot
 * and the player slots by handler index.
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

public class CloudGeneratorScreenHandler extends class_1703 {

    private final class_1263 inventory;
    private final class_3913 propertyDelegate;

    public CloudGeneratorScreenHandler(int syncId, class_1661 playerInventory) {
        // Sizes 1 and 6 match the entity's inventory and delegate, so slot and property indices
        // line up on both sides.
        this(syncId, playerInventory, new class_1277(1), new class_3919(6));
    }

    public CloudGeneratorScreenHandler(int syncId, class_1661 playerInventory, 
                                       class_1263 inventory, class_3913 propertyDelegate) {
        super(ModBlocks.CLOUD_GENERATOR_SCREEN_HANDLER, syncId);
        // Given the expected size 1 before the inventory is stored.
        method_17359(inventory, 1);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
        
        inventory.method_5435(playerInventory.field_7546);
        
        // Add property delegate for syncing
        method_17360(propertyDelegate);
        
        // Fuel slot
        this.method_7621(new class_1735(inventory, 0, 56, 35));
        
        // Player inventory
        for (int row = 0; row < 3; ++row) {
            // Handler slots 1 to 27 map to player indices 9 to 35, spaced 18 pixels apart. For
            // example, row 1, column 0 is player index 18 at x 8, y 102.
            for (int col = 0; col < 9; ++col) {
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Handler slots 28 to 36 map to player indices 0 to 8 on one row at y 142, which is why
        // method_7601 uses the range 1 to 37.
        for (int col = 0; col < 9; ++col) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }
    
    public int getBurnTime() {
        return propertyDelegate.method_17390(0);
    }
    
    public int getMaxBurnTime() {
        return propertyDelegate.method_17390(1);
    }
    
    public long getEnergy() {
        // Rebuilds the long from its two 16-bit halves; halves 4464 and 1 give 4464 | (1 << 16) =
        // 70000.
        return (long)(propertyDelegate.method_17390(2) & 0xFFFF) | ((long)(propertyDelegate.method_17390(3) & 0xFFFF) << 16);
    }
    
    public long getMaxEnergy() {
        return (long)(propertyDelegate.method_17390(4) & 0xFFFF) | ((long)(propertyDelegate.method_17390(5) & 0xFFFF) << 16);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);
        if (slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            // The fuel slot moves into the player slots from the end, so the hotbar fills first.
            // Player slots move only fuel into the fuel slot. Returning empty means nothing moved.
            if (invSlot == 0) {
                if (!this.method_7616(originalStack, 1, 37, true))
                    return class_1799.field_8037;
            } else {
                if (!this.inventory.method_5437(0, originalStack) || !this.method_7616(originalStack, 0, 1, false)) {
                    return class_1799.field_8037;
                }
            }

            if (originalStack.method_7960()) {
                slot.method_48931(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Delegates to the inventory's own check, which for the entity is its distance test.
        return this.inventory.method_5443(player);
    }
}
