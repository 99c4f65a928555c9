/*
 * Builds the energy storage menu: one storage slot, then the player's 27 main slots and 9 hotbar
 * slots, plus four synced int properties. The client-side constructor supplies a blank one-slot
 * inventory and a four-entry property array, which the server's values fill in through sync.
 * getEnergy and getMaxEnergy rebuild the 32-bit numbers that EnergyStorageBlockEntity splits.
 * Shift-clicking moves stacks between the storage slot and the player slots.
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

public class EnergyStorageScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final class_3913 propertyDelegate;

    public EnergyStorageScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(1), new class_3919(4));
    }

    public EnergyStorageScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(ModEnergyStorage.STORAGE_SCREEN_HANDLER, syncId);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
        // Registers the properties so that their values are synced to the client's copy of this
        // menu.
        this.method_17360(propertyDelegate);

        // Storage slot
        this.method_7621(new class_1735(inventory, 0, 80, 35));

        // Player inventory
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Player inventory indices 9 to 35 become menu slots 1 to 27, laid out from x = 8
                // and y = 84 in 18-pixel steps.
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Hotbar
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 become menu slots 28 to 36 on the row at y = 142.
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    public long getEnergy() {
        // The high half is shifted up and the low half is masked to stay unsigned. Example: index
        // 1 = 1 and index 0 = 4464 give (1 << 16) | 4464 = 70000.
        return ((long) propertyDelegate.method_17390(1) << 16) | (propertyDelegate.method_17390(0) & 0xFFFF);
    }

    public long getMaxEnergy() {
        return ((long) propertyDelegate.method_17390(3) << 16) | (propertyDelegate.method_17390(2) & 0xFFFF);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slotObj = this.field_7761.get(slot);
        if (slotObj != null && slotObj.method_7681()) {
            class_1799 stack = slotObj.method_7677();
            newStack = stack.method_7972();
            if (slot == 0) {
                if (!this.method_7616(stack, 1, 37, true)) return class_1799.field_8037;
            } else if (!this.method_7616(stack, 0, 1, false)) return class_1799.field_8037;
            // An emptied stack is replaced with an empty one. Otherwise the slot is only flagged
            // as changed.
            if (stack.method_7960()) slotObj.method_48931(class_1799.field_8037);
            else slotObj.method_7668();
        }
        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The distance check is delegated to the inventory, which on the server is the block
        // entity's 8-block test.
        return inventory.method_5443(player);
    }
}
