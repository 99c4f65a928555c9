/*
 * Builds the Data Melter menu: slot 0 accepts only items with a melter recipe, slot 1 can only be
 * taken from, and 27 main-inventory slots and 9 hotbar slots follow. Progress and its limit are
 * read from a two-entry property delegate, and shift-click moves follow the slot order fixed in
 * the constructor.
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

public class DataMelterScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final class_3913 propertyDelegate;

    /**
     * Client-side constructor: the blank two-slot inventory and the two zeroed properties are
     * filled by synchronisation from the server.
     */
    public DataMelterScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(2), new class_3919(2));
    }

    public DataMelterScreenHandler(int syncId, class_1661 playerInventory,
                                   class_1263 inventory, class_3913 propertyDelegate) {
        super(ModDataMelter.DATA_MELTER_SCREEN_HANDLER, syncId);
        // Rejects an inventory with fewer than the two slots used below.
        method_17359(inventory, 2);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;

        inventory.method_5435(playerInventory.field_7546);
        // Registers the delegate so progress and maxProgress stay synced while the menu is open.
        this.method_17360(propertyDelegate);

        // Input slot
        this.method_7621(new class_1735(inventory, 0, 56, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return DataMelterControllerBlockEntity.getRecipes().containsKey(stack.method_7909());
            }
        });

        // Output slot
        this.method_7621(new class_1735(inventory, 1, 116, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });

        // Player inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Player hotbar
        for (int col = 0; col < 9; ++col) {
            this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    public int getProgress() {
        // Index 0 is progress and index 1 the limit, the same order the block entity's delegate
        // answers in.
        return propertyDelegate.method_17390(0);
    }

    public int getMaxProgress() {
        return propertyDelegate.method_17390(1);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        class_1735 slotObj = this.field_7761.get(slot);
        if (!slotObj.method_7681()) return class_1799.field_8037;

        class_1799 stack = slotObj.method_7677();
        class_1799 copy = stack.method_7972();

        // Slots 0 and 1 belong to the machine and slots 2–37 to the player. Machine items return
        // to the player from the end first, and player items move only into slot 0 and only if
        // they have a recipe.
        if (slot < 2) {
            if (!this.method_7616(stack, 2, 38, true)) return class_1799.field_8037;
        } else {
            if (!DataMelterControllerBlockEntity.getRecipes().containsKey(stack.method_7909())) return class_1799.field_8037;
            if (!this.method_7616(stack, 0, 1, false)) return class_1799.field_8037;
        }

        // A source slot that has been emptied is cleared; otherwise the reduced stack is marked
        // changed.
        if (stack.method_7960()) slotObj.method_48931(class_1799.field_8037);
        else slotObj.method_7668();

        return copy;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }
}
