/*
 * Turns one INACTIVE_SWORD_CORE in input slot 0 into the tier's output item in slot 1, paid for
 * from a 3,000-unit energy store. tick does all processing when field_9236 is false. While a core
 * is present, the output slot is empty and at least CONSUMPTION_RATE is stored, it draws that
 * amount and advances progress, and at maxProgress it calls deploy and starts again. Progress,
 * maxProgress and the energy halves reach CloudDeployerScreenHandler through a six-value property
 * delegate. The tier fixes both maxProgress (its processTime) and the output item, and is saved by
 * name so both come back on load.
 */
package com.evsavex.block;

import com.evsavex.energy.EnergyConsumer;
import com.evsavex.energy.EnergyStorage;
import com.evsavex.item.ModMaterials;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

public class CloudDeployerBlockEntity extends class_2586 implements class_3908, class_1263, EnergyConsumer {
    
    /**
     * Slot 0 holds cores and slot 1 the finished item; method_5437 accepts cores only, and only
     * into slot 0.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(2, class_1799.field_8037);
    private final EnergyStorage energy = new EnergyStorage(3_000L);
    private static final long CONSUMPTION_RATE = 2L; // Low power consumption
    private int progress = 0;
    /**
     * Set from tier.processTime in the constructor and whenever a Tier key is read; the delegate's
     * setter can also overwrite it.
     */
    private int maxProgress; // Varies by tier
    private DeployerTier tier; // Processing tier
    
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                // Energy is split into 16-bit halves as in the console; e.g. a full store of 3,000
                // sends 3,000 at index 4 and 0 at index 5.
                case 2 -> (int) (energy.getStored() & 0xFFFF);
                case 3 -> (int) ((energy.getStored() >> 16) & 0xFFFF);
                case 4 -> (int) (energy.getCapacity() & 0xFFFF);
                case 5 -> (int) ((energy.getCapacity() >> 16) & 0xFFFF);
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            // Only progress and maxProgress can be written; writes to the energy indices are
            // ignored.
            if (index == 0) progress = value;
            else if (index == 1) maxProgress = value;
        }

        @Override
        public int method_17389() {
            // Must match the class_3919(6) that the client-side handler creates, so both sides
            // read the same six indices.
            return 6; // progress, maxProgress, 4 for energy (stored and capacity split into 16-bit halves)
        }
    };
    
    // Default constructor uses the LOW tier
    public CloudDeployerBlockEntity(class_2338 pos, class_2680 state) {
        this(pos, state, DeployerTier.LOW);
    }
    
    // Main constructor with tier
    public CloudDeployerBlockEntity(class_2338 pos, class_2680 state, DeployerTier tier) {
        super(ModBlocks.CLOUD_DEPLOYER_ENTITY, pos, state);
        this.tier = tier;
        this.maxProgress = tier.processTime;
    }
    
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, CloudDeployerBlockEntity entity) {
        if (world.field_9236) return;
        
        // With a processTime of, say, 100, one item costs 100 × 2 = 200 energy, so a full 3,000
        // store covers 15 items.
        if (entity.canDeploy() && entity.energy.getStored() >= CONSUMPTION_RATE) {
            entity.energy.extract(CONSUMPTION_RATE);
            entity.progress++;
            entity.method_5431();
            
            if (entity.progress >= entity.maxProgress) {
                entity.deploy();
                entity.progress = 0;
            }
        } else if (!entity.canDeploy()) {
            entity.progress = 0;
        }
        
        // Sync to client every second
        if (world.method_8510() % 20 == 0) {
            world.method_8413(pos, state, state, 2);
        }
    }
    
    private boolean canDeploy() {
        class_1799 input = inventory.get(0);
        class_1799 output = inventory.get(1);
        // The output must be empty because deploy replaces slot 1 outright instead of adding to
        // it.
        return input.method_31574(ModMaterials.INACTIVE_SWORD_CORE) && output.method_7960();
    }
    
    private void deploy() {
        // One core is taken from the input before the output is written.
        inventory.get(0).method_7934(1);
        inventory.set(1, new class_1799(tier.output)); // Use tier-specific output
        method_5431();
    }
    
    // ========== Energy helpers ==========
    @Override
    public long getStoredEnergy() {
        return energy.getStored();
    }
    
    @Override
    public long getMaxEnergy() {
        return energy.getCapacity();
    }
    
    @Override
    public long insertEnergy(long amount) {
        long result = energy.insert(amount);
        // Marked dirty when energy arrives, so an idle machine's store is saved too.
        if (result > 0) method_5431();
        return result;
    }
    
    @Override
    public long getConsumptionRate() {
        return 40;
    }
    
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Cloud Deployer");
    }
    
    @Nullable
    @Override
    public net.minecraft.class_1703 createMenu(int syncId, net.minecraft.class_1661 playerInventory, net.minecraft.class_1657 player) {
        return new CloudDeployerScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }
    
    @Override
    public int method_5439() {
        return 2;
    }
    
    @Override
    public boolean method_5442() {
        return inventory.stream().allMatch(class_1799::method_7960);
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
    public boolean method_5437(int slot, class_1799 stack) {
        // Rejects every insertion into the output slot, and slot 0 takes cores only.
        return slot == 0 && stack.method_31574(ModMaterials.INACTIVE_SWORD_CORE);
    }
    
    @Override
    public boolean method_5443(net.minecraft.class_1657 player) {
        return player.method_5649(this.field_11867.method_10263() + 0.5, this.field_11867.method_10264() + 0.5, this.field_11867.method_10260() + 0.5) <= 64.0;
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
        nbt.method_10569("Progress", progress);
        nbt.method_10582("Tier", tier.name()); // Save tier so its process time is restored on load
    }
    
    @Override
    public void method_11014(net.minecraft.class_2487 nbt) {
        super.method_11014(nbt);
        net.minecraft.class_1262.method_5429(nbt, this.inventory);
        energy.readNbt(nbt);
        // Progress is read on every load, but maxProgress changes only when a Tier key is present;
        // otherwise the constructor's value stays.
        progress = nbt.method_10550("Progress");
        if (nbt.method_10545("Tier")) {
            try {
                tier = DeployerTier.valueOf(nbt.method_10558("Tier"));
            } catch (IllegalArgumentException e) {
                // An unrecognised tier name falls back to LOW, and maxProgress then follows
                // whichever tier was chosen.
                tier = DeployerTier.LOW;
            }
            maxProgress = tier.processTime;
        }
    }
    
    public net.minecraft.class_2622 toUpdatePacket() {
        return net.minecraft.class_2622.method_38585(this);
    }

    @Override
    public net.minecraft.class_2487 method_16887() {
        // Holds energy and progress only; tier, maxProgress and the inventory are not in this tag.
        net.minecraft.class_2487 nbt = new net.minecraft.class_2487();
        energy.writeNbt(nbt);
        nbt.method_10569("Progress", progress);
        return nbt;
    }

    @Override
    public net.minecraft.class_2596<net.minecraft.class_2602> method_38235() {
        return this.toUpdatePacket();
    }
}
