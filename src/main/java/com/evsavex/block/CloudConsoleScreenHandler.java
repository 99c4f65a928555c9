/*
 * Builds the Cloud Console menu: a sword-only slot at index 0, then 27 player inventory slots and
 * 9 hotbar slots, tracking the block entity's five synced values. Buttons 0 to 5 step the damage,
 * speed or cooldown integers in the slotted sword's NBT by one, and each result goes through the
 * tier's clamp. Shift-clicking moves swords between the console slot and the player slots.
 * getEnergy, getMaxEnergy and getTier rebuild the values that the block entity split into 16-bit
 * halves and an ordinal.
 */
package com.evsavex.block;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_3913;

public class CloudConsoleScreenHandler extends net.minecraft.class_1703 {
    
    private final class_1263 inventory;
    /**
     * Fixed at construction and used for button clamping, while getTier reads the synced ordinal
     * instead.
     */
    private ConsoleTier tier;
    private final class_3913 propertyDelegate;
    
    // Client constructor
    public CloudConsoleScreenHandler(int syncId, net.minecraft.class_1661 playerInventory) {
        // The client side gets a blank one-slot inventory, CREATIVE and a five-value delegate,
        // sizes that match CloudConsoleBlockEntity's inventory and delegate.
        this(syncId, playerInventory, new net.minecraft.class_1277(1), ConsoleTier.CREATIVE, new net.minecraft.class_3919(5));
    }
    
    // Server constructor
    public CloudConsoleScreenHandler(int syncId, net.minecraft.class_1661 playerInventory, class_1263 inventory, ConsoleTier tier) {
        // This overload creates its own fresh delegate, which is not fed by the block entity's
        // energy or tier values.
        this(syncId, playerInventory, inventory, tier, new net.minecraft.class_3919(5));
    }
    
    public CloudConsoleScreenHandler(int syncId, net.minecraft.class_1661 playerInventory, class_1263 inventory, ConsoleTier tier, class_3913 propertyDelegate) {
        super(ModBlocks.CLOUD_CONSOLE_SCREEN_HANDLER, syncId);
        // Called with the console's slot count of 1.
        method_17359(inventory, 1);
        this.inventory = inventory;
        this.tier = tier;
        this.propertyDelegate = propertyDelegate;
        
        // Add property delegate to synchronize energy data
        method_17360(propertyDelegate);
        
        // Notify the inventory that a player opened it
        inventory.method_5435(playerInventory.field_7546);
        
        // Sword slot (single center slot)
        method_7621(new net.minecraft.class_1735(inventory, 0, 33, 33) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // The same sword test as the block entity's method_5437, so hand placement and
                // other inserts agree.
                return stack.method_7909() instanceof net.minecraft.class_1829;
            }
            @Override
            public int method_7675() {
                return 1;
            }
        });
        
        // Player inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Index col + row * 9 + 9 places player slots 9 to 35 in three rows; e.g. row 1,
                // col 2 is index 20 at x 44, y 102.
                this.method_7621(new net.minecraft.class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        
        // Player hotbar
        for (int col = 0; col < 9; ++col) {
            // Hotbar slots 0 to 8 sit in one row at y 142, becoming menu slots 28 to 36.
            this.method_7621(new net.minecraft.class_1735(playerInventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    public boolean method_7604(net.minecraft.class_1657 player, int id) {
        // Handle button presses: 0=+damage,1=-damage,2=+speed,3=-speed,4=-cooldown,5=+cooldown
        class_1799 sword = inventory.method_5438(0);
        // With no sword in the slot there is nothing to change, so the click is refused.
        if (sword.method_7960()) return false;
        // If not creative, require power
        if (tier != ConsoleTier.CREATIVE && inventory instanceof CloudConsoleBlockEntity ce) {
            if (!ce.hasEnergy()) return false;
        }
        var nbt = sword.method_7948();
        switch (id) {
            // Each case reads the current value, steps it by one and stores what tier.clamp
            // returns; e.g. console_damage 3 with button 0 is written as clamp("console_damage",
            // 4).
            case 0 -> { int v = nbt.method_10550("console_damage") + 1; nbt.method_10569("console_damage", tier.clamp("console_damage", v)); }
            case 1 -> { int v = nbt.method_10550("console_damage") - 1; nbt.method_10569("console_damage", tier.clamp("console_damage", v)); }
            case 2 -> { int v = nbt.method_10550("console_speed") + 1; nbt.method_10569("console_speed", tier.clamp("console_speed", v)); }
            case 3 -> { int v = nbt.method_10550("console_speed") - 1; nbt.method_10569("console_speed", tier.clamp("console_speed", v)); }
            // Button 4 lowers and button 5 raises console_cooldown, the reverse of the damage and
            // speed pairs.
            case 4 -> { int v = nbt.method_10550("console_cooldown") - 1; nbt.method_10569("console_cooldown", tier.clamp("console_cooldown", v)); }
            case 5 -> { int v = nbt.method_10550("console_cooldown") + 1; nbt.method_10569("console_cooldown", tier.clamp("console_cooldown", v)); }
            default -> { return false; }
        }
        inventory.method_5431();
        return true;
    }
    
    @Override
    public class_1799 method_7601(net.minecraft.class_1657 player, int slotIndex) {
        class_1799 newStack = class_1799.field_8037;
        net.minecraft.class_1735 slot = this.field_7761.get(slotIndex);
        
        if (slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            
            // Menu slot 0 is the console and slots 1 to 36 are the player's, so the range 1 to 37
            // (end excluded) covers every player slot.
            if (slotIndex == 0) {
                // Moving from console slot to player inventory
                if (!this.method_7616(originalStack, 1, 37, true)) {
                    return class_1799.field_8037;
                }
            } else {
                // Moving from player inventory to console slot
                if (originalStack.method_7909() instanceof net.minecraft.class_1829) {
                    if (!this.method_7616(originalStack, 0, 1, false)) {
                        return class_1799.field_8037;
                    }
                } else {
                    return class_1799.field_8037;
                }
            }
            
            if (originalStack.method_7960()) {
                slot.method_48931(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }
        
        // Returns the stack saved in newStack before the move, or an empty stack when the slot
        // held nothing.
        return newStack;
    }
    
    @Override
    public boolean method_7597(net.minecraft.class_1657 player) {
        return this.inventory.method_5443(player);
    }
    
    // Helper methods for data access
    public class_1263 getInventory() {
        return inventory;
    }
    
    public long getEnergy() {
        // Reverses the block entity's split as low | high << 16; e.g. a store of 2,000 arrives as
        // 2,000 and 0 and comes back as 2,000.
        return ((long) (propertyDelegate.method_17390(0) & 0xFFFF)) | (((long) (propertyDelegate.method_17390(1) & 0xFFFF)) << 16);
    }
    
    public long getMaxEnergy() {
        return ((long) (propertyDelegate.method_17390(2) & 0xFFFF)) | (((long) (propertyDelegate.method_17390(3) & 0xFFFF)) << 16);
    }
    
    public ConsoleTier getTier() {
        int ordinal = propertyDelegate.method_17390(4);
        ConsoleTier[] values = ConsoleTier.values();
        // An ordinal outside the enum's range falls back to CREATIVE instead of throwing.
        return (ordinal >= 0 && ordinal < values.length) ? values[ordinal] : ConsoleTier.CREATIVE;
    }
}
