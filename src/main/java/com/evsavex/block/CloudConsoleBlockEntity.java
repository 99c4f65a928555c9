/*
 * Holds one sword slot and a 2,000-unit energy store for the Cloud Console, and exposes them to
 * the screen through a five-value property delegate. The tier sets the energy rules. CREATIVE
 * refuses inserted energy, reports a full store, counts as always powered and consumes nothing,
 * while other tiers use the real stored amount. createMenu passes the entity itself, its current
 * tier and the delegate to CloudConsoleScreenHandler, which reads energy and tier back from the
 * delegate. Inventory, energy and tier are saved to NBT, and on read the tier falls back to
 * CREATIVE.
 */
package com.evsavex.block;

import com.evsavex.energy.EnergyConsumer;
import com.evsavex.energy.EnergyStorage;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

public class CloudConsoleBlockEntity extends class_2586 implements class_3908, class_1263, EnergyConsumer {
    
    /**
     * A single slot, matching the count of 1 from method_5439 and the one console slot the screen
     * handler builds over this inventory.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);
    private final EnergyStorage energy = new EnergyStorage(2_000L);
    /**
     * Stays CREATIVE until setTier or a saved Tier key in method_11014 replaces it.
     */
    private ConsoleTier tier = ConsoleTier.CREATIVE;
    
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                // Stored energy is split into two 16-bit halves so that each delegate value fits
                // in 16 bits; e.g. 70,000 gives low 4,464 and high 1, and the handler rebuilds
                // 4,464 | (1 << 16) = 70,000.
                case 0 -> (int) (energy.getStored() & 0xFFFF);          // energy low 16
                case 1 -> (int) ((energy.getStored() >> 16) & 0xFFFF);  // energy high 16
                case 2 -> (int) (energy.getCapacity() & 0xFFFF);        // capacity low 16
                case 3 -> (int) ((energy.getCapacity() >> 16) & 0xFFFF);// capacity high 16
                // The handler maps this ordinal back through ConsoleTier.values(), so the client's
                // tier depends on the enum's declaration order.
                case 4 -> tier.ordinal();                               // tier index
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            // Not used - values are only synced one way
        }

        @Override
        public int method_17389() {
            // Must equal the size of the class_3919 that the client-side handler creates (5), so
            // indices 0 to 4 mean the same on both sides.
            return 5; // 16-bit halves of stored energy and capacity + 1 for tier
        }
    };
    
    public CloudConsoleBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.CLOUD_CONSOLE_ENTITY, pos, state);
    }
    
    public void setTier(ConsoleTier tier) {
        this.tier = tier;
    }
    
    public ConsoleTier getTier() {
        return tier;
    }
    
    // ========== Energy helpers ==========
    public boolean hasEnergy() {
        // CREATIVE counts as powered even with an empty store; other tiers need at least one
        // stored unit.
        return tier == ConsoleTier.CREATIVE || energy.getStored() > 0;
    }
    
    @Override
    public long getStoredEnergy() {
        // For CREATIVE the capacity is returned instead, so a CREATIVE console always appears
        // full.
        return tier == ConsoleTier.CREATIVE ? energy.getCapacity() : energy.getStored();
    }
    
    @Override
    public long getMaxEnergy() {
        return energy.getCapacity();
    }
    
    @Override
    public long insertEnergy(long amount) {
        // CREATIVE accepts nothing and returns 0, which also skips the method_5431 call and the
        // sync below.
        long result = tier == ConsoleTier.CREATIVE ? 0 : energy.insert(amount);
        if (result > 0) {
            this.method_5431();
            // Sync to client periodically
            if (field_11863 != null && !field_11863.field_9236 && field_11863.method_8510() % 20 == 0) {
                // Sends only when the world is set, field_9236 is false and method_8510() is a
                // multiple of 20, so most insertions send nothing.
                field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
            }
        }
        return result;
    }
    
    @Override
    public long getConsumptionRate() {
        // Non-creative consoles report a rate of 10, and CREATIVE reports 0.
        return tier == ConsoleTier.CREATIVE ? 0 : 10;
    }
    
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Cloud Console");
    }
    
    @Nullable
    @Override
    public net.minecraft.class_1703 createMenu(int syncId, net.minecraft.class_1661 playerInventory, net.minecraft.class_1657 player) {
        // The tier is handed over when the menu opens, so a later setTier does not change the tier
        // field of a handler that is already open.
        return new CloudConsoleScreenHandler(syncId, playerInventory, this, this.tier, this.propertyDelegate);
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
        this.method_5431();
        return net.minecraft.class_1262.method_5430(inventory, slot, amount);
    }
    
    @Override
    public class_1799 method_5441(int slot) {
        this.method_5431();
        return net.minecraft.class_1262.method_5428(inventory, slot);
    }
    
    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        this.method_5431();
    }
    
    @Override
    public boolean method_5443(net.minecraft.class_1657 player) {
        // Use is allowed while method_5649 for the block centre (each coordinate plus 0.5) is at
        // most 64.0.
        return player.method_5649(this.field_11867.method_10263() + 0.5, this.field_11867.method_10264() + 0.5, this.field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Simple sword-only gatekeeping
        return stack.method_7909() instanceof net.minecraft.class_1829;
    }

    @Override
    public void method_5448() {
        inventory.clear();
        this.method_5431();
    }

    @Override
    public void method_11007(net.minecraft.class_2487 nbt) {
        super.method_11007(nbt);
        net.minecraft.class_1262.method_5426(nbt, this.inventory);
        energy.writeNbt(nbt);
        nbt.method_10582("Tier", this.tier.name());
    }
    
    @Override
    public void method_11014(net.minecraft.class_2487 nbt) {
        super.method_11014(nbt);
        net.minecraft.class_1262.method_5429(nbt, this.inventory);
        energy.readNbt(nbt);
        if (nbt.method_10545("Tier")) {
            try {
                // An unknown name falls back to CREATIVE, and a missing key leaves the current
                // tier unchanged.
                tier = ConsoleTier.valueOf(nbt.method_10558("Tier"));
            } catch (IllegalArgumentException e) {
                tier = ConsoleTier.CREATIVE;
            }
        }
    }
    
    public net.minecraft.class_2622 toUpdatePacket() {
        return net.minecraft.class_2622.method_38585(this);
    }

    @Override
    public net.minecraft.class_2487 method_16887() {
        // Carries energy and tier only; the sword slot is not part of this tag.
        net.minecraft.class_2487 nbt = new net.minecraft.class_2487();
        energy.writeNbt(nbt);
        nbt.method_10582("Tier", this.tier.name());
        return nbt;
    }

    @Override
    public net.minecraft.class_2596<net.minecraft.class_2602> method_38235() {
        return this.toUpdatePacket();
    }
}
