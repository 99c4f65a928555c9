/*
 * Keeps a fixed-capacity energy buffer and a one-item slot, and acts as both provider and consumer
 * for transmitters and cables. Energy moves through EnergyStorage, and each successful insert or
 * extract marks the entity dirty so that the amount is saved to NBT with the slot. A menu opened
 * on it receives this entity as its inventory and a four-value property delegate that splits
 * stored and capacity energy into 16-bit halves; EnergyStorageScreenHandler rebuilds them. A
 * server-side insert also sends a block update when the world time is divisible by 20.
 */
package com.evsavex.block;

import com.evsavex.energy.EnergyConsumer;
import com.evsavex.energy.EnergyProvider;
import com.evsavex.energy.EnergyStorage;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

public class EnergyStorageBlockEntity extends class_2586 implements EnergyProvider, EnergyConsumer, class_3908, class_1263 {
    private final EnergyStorage energy;
    /**
     * Holds a single slot that starts empty. Any slot index other than 0 falls outside this list.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);
    private final String displayName;
    /**
     * Menu properties are ints, so each long is split with the low 16 bits at the even index and
     * the next 16 bits at the odd index. Example: stored 70000 gives index 0 = 4464 and index 1 =
     * 1. Only 32 bits are carried.
     */
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            switch (index) {
                case 0: return (int)(energy.getStored() & 0xFFFF);
                case 1: return (int)((energy.getStored() >> 16) & 0xFFFF);
                case 2: return (int)(energy.getCapacity() & 0xFFFF);
                case 3: return (int)((energy.getCapacity() >> 16) & 0xFFFF);
                default: return 0;
            }
        }
        @Override
        public void method_17391(int index, int value) {}
        @Override
        public int method_17389() { return 4; }
    };

    public EnergyStorageBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, long capacity, String displayName) {
        super(type, pos, state);
        this.energy = new EnergyStorage(capacity);
        this.displayName = displayName;
    }

    @Override public long getStoredEnergy() { return energy.getStored(); }
    @Override public long getMaxEnergy() { return energy.getCapacity(); }
    @Override
    public long extractEnergy(long amount) {
        long result = energy.extract(amount);
        // Marked dirty when energy leaves, so the lowered store is saved.
        if (result > 0) this.method_5431();
        return result;
    }

    @Override
    public long insertEnergy(long amount) {
        long result = energy.insert(amount);
        if (result > 0) {
            this.method_5431();
            // Sync to client periodically
            if (field_11863 != null && !field_11863.field_9236 && field_11863.method_8510() % 20 == 0) {
                field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
            }
        }
        return result;
    }

    /**
     * Reports a consumption rate of zero because this block stores energy and does not use it.
     */
    @Override public long getConsumptionRate() { return 0; }

    @Override
    public class_2561 method_5476() {
        // The name is shown as literal text, not as a translation key.
        return class_2561.method_43470(displayName);
    }

    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // This entity itself is the menu's inventory, so slot changes in the menu land in the
        // inventory field.
        return new EnergyStorageScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }

    @Override
    public int method_5439() {
        return 1;
    }

    @Override
    public boolean method_5442() {
        return inventory.get(0).method_7960();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Marked dirty before the split, even when the slot turns out to be empty.
        this.method_5431();
        return class_1262.method_5430(inventory, slot, amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        this.method_5431();
        return class_1262.method_5428(inventory, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        this.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // 64 is a squared distance, so the player must be within 8 blocks of the block's center.
        return player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5, field_11867.method_10260() + 0.5) <= 64;
    }

    @Override
    public void method_5448() {
        inventory.clear();
        this.method_5431();
    }

    @Override
    public void method_11007(class_2487 nbt) {
        // Energy and items go into the same compound as the base data, so the keys used by
        // EnergyStorage.writeNbt and the inventory writer must not clash.
        super.method_11007(nbt);
        energy.writeNbt(nbt);
        class_1262.method_5426(nbt, inventory);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Reads in the same order that method_11007 writes.
        energy.readNbt(nbt);
        class_1262.method_5429(nbt, inventory);
    }

    public class_2622 toUpdatePacket() {
        // The packet is built from this entity and carries the compound from method_16887.
        return class_2622.method_38585(this);
    }

    public class_2487 method_16887() {
        // Only energy goes into the client sync data. The item slot is not sent this way.
        class_2487 nbt = new class_2487();
        energy.writeNbt(nbt);
        return nbt;
    }

    public class_2596 method_38235() {
        return toUpdatePacket();
    }
}
