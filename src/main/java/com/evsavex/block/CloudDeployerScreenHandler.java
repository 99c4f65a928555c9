/*
 * Builds the Cloud Deployer menu over a two-slot inventory. Input slot 0 takes only
 * INACTIVE_SWORD_CORE, output slot 1 accepts nothing placed by hand, and 36 player slots follow.
 * The six delegate values synced from CloudDeployerBlockEntity are read back as progress,
 * maxProgress and energy rebuilt from 16-bit halves. Shift-click moves items out of either machine
 * slot to the player, and moves cores from the player into the input.
 */
package com.evsavex.block;

import com.evsavex.item.ModMaterials;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_3913;

public class CloudDeployerScreenHandler extends net.minecraft.class_1703 {
    
    private final class_1263 inventory;
    private final class_3913 propertyDelegate;
    
    // Client constructor
    public CloudDeployerScreenHandler(int syncId, net.minecraft.class_1661 playerInventory) {
        // The client-side sizes of 2 slots and 6 values match the block entity's inventory and
        // delegate.
        this(syncId, playerInventory, new net.minecraft.class_1277(2), new net.minecraft.class_3919(6));
    }
    
    // Server constructor
    public CloudDeployerScreenHandler(int syncId, net.minecraft.class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(ModBlocks.CLOUD_DEPLOYER_SCREEN_HANDLER, syncId);
        method_17359(inventory, 2);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
        
        // Notify the inventory that a player opened it
        inventory.method_5435(playerInventory.field_7546);
        
        // Add property delegate to sync data
        this.method_17360(propertyDelegate);
        
        // Input slot (Inactive Sword Core)
        this.method_7621(new net.minecraft.class_1735(inventory, 0, 56, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return stack.method_31574(ModMaterials.INACTIVE_SWORD_CORE);
            }
        });
        
        // Output slot
        this.method_7621(new net.minecraft.class_1735(inventory, 1, 116, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Players can only take from the output, which is filled by the block entity's
                // deploy.
                return false;
            }
        });
        
        // Player inventory
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Slot index j + i * 9 + 9 lays out player slots 9 to 35, becoming menu slots 2 to
                // 28; the hotbar below becomes 29 to 37.
                this.method_7621(new net.minecraft.class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        
        // Player hotbar
        for (int i = 0; i < 9; ++i) {
            this.method_7621(new net.minecraft.class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }
    
    public int getProgress() {
        return propertyDelegate.method_17390(0);
    }
    
    public int getMaxProgress() {
        return propertyDelegate.method_17390(1);
    }
    
    public long getEnergy() {
        // Rebuilds the store from indices 2 and 3; e.g. low 4,464 and high 1 give 4,464 | 65,536 =
        // 70,000.
        long low = propertyDelegate.method_17390(2) & 0xFFFF;
        long high = (long) (propertyDelegate.method_17390(3) & 0xFFFF) << 16;
        return low | high;
    }
    
    public long getMaxEnergy() {
        long low = propertyDelegate.method_17390(4) & 0xFFFF;
        long high = (long) (propertyDelegate.method_17390(5) & 0xFFFF) << 16;
        return low | high;
    }
    
    @Override
    public class_1799 method_7601(net.minecraft.class_1657 player, int index) {
        net.minecraft.class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        
        class_1799 stack = slot.method_7677();
        class_1799 original = stack.method_7972();
        
        // Indices 0 and 1 are the machine slots and 2 to 37 the player's, so the range 2 to 38
        // (end excluded) covers every player slot.
        if (index < 2) {
            if (!this.method_7616(stack, 2, 38, true)) {
                return class_1799.field_8037;
            }
        } else {
            // Only cores move in, and only to slot 0; any other item stays put and an empty stack
            // is returned.
            if (stack.method_31574(ModMaterials.INACTIVE_SWORD_CORE)) {
                if (!this.method_7616(stack, 0, 1, false)) {
                    return class_1799.field_8037;
                }
            } else {
                return class_1799.field_8037;
            }
        }
        
        if (stack.method_7960()) {
            slot.method_48931(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        
        // Returns the stack saved in original before the move; the failed paths above return an
        // empty stack instead.
        return original;
    }
    
    @Override
    public boolean method_7597(net.minecraft.class_1657 player) {
        return this.inventory.method_5443(player);
    }
}
