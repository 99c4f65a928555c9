/*
 * Turns an input item into a product over a number of ticks, drawing one energy unit per tick from
 * a 5000-unit store that insertEnergy fills. The static tick checks canProcess and the store, then
 * advances progress. When progress reaches the recipe's time, it calls process to take one input
 * and add to the output slot. RECIPES maps each input item to a RefineryRecipe giving the result
 * item, count and time in ticks. progress and maxProgress reach an open screen through
 * propertyDelegate.
 */
package com.evsavex.block;

import com.evsavex.energy.EnergyConsumer;
import com.evsavex.energy.EnergyStorage;
import com.evsavex.item.ModDusts;
import com.evsavex.item.ModMaterials;
import com.evsavex.item.ModMaterialsT2;
import com.evsavex.item.ModMaterialsT3;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

public class CloudRefineryBlockEntity extends class_2586 implements class_3908, class_1263, EnergyConsumer {
    
    /**
     * Slot 0 is the input and slot 1 the output.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(2, class_1799.field_8037);
    private final EnergyStorage energy = new EnergyStorage(5000L);
    
    private static final long CONSUMPTION_RATE = 1;
    private int progress = 0;
    /**
     * Only a starting value; each processing tick sets it from the current recipe's time.
     */
    private int maxProgress = 500; // 25 seconds
    
    // PropertyDelegate for syncing data to client
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            // Energy is split into 16-bit halves, as in the generator's delegate. The capacity of
            // 5000 fits in the low half, so index 5 reads 0.
            return switch (index) {
                case 0 -> progress;
                case 1 -> maxProgress;
                case 2 -> (int)(energy.getStored() & 0xFFFF); // Lower 16 bits
                case 3 -> (int)((energy.getStored() >> 16) & 0xFFFF); // Upper bits
                case 4 -> (int)(energy.getCapacity() & 0xFFFF); // Lower 16 bits
                case 5 -> (int)((energy.getCapacity() >> 16) & 0xFFFF); // Upper bits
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
            return 6;
        }
    };
    
    // Refinery recipes: input -> output
    private static final Map<class_1792, RefineryRecipe> RECIPES = new HashMap<>();
    
    static {
        // Ore refining
        RECIPES.put(ModOres.CLOUD_ORE.method_8389(), new RefineryRecipe(ModDusts.CLOUD_DUST, 2, 500));
        // Ore entries yield 2 items after 500 ticks and dust entries 1 item after 300. At one
        // energy per tick these cost 500 and 300 energy, both within the 5000 store.
        RECIPES.put(ModOres.SILICON_ORE.method_8389(), new RefineryRecipe(ModDusts.SILICON_DUST, 2, 500));
        RECIPES.put(ModOres.NETHER_CLOUD_ORE.method_8389(), new RefineryRecipe(ModDusts.BLAZING_CLOUD_DUST, 2, 500));
        
        // Vanilla ore refining
        RECIPES.put(class_1802.field_8599, new RefineryRecipe(ModDusts.IRON_DUST, 2, 500));
        RECIPES.put(class_1802.field_29020, new RefineryRecipe(ModDusts.IRON_DUST, 2, 500));
        RECIPES.put(class_1802.field_8775, new RefineryRecipe(ModDusts.GOLD_DUST, 2, 500));
        RECIPES.put(class_1802.field_29019, new RefineryRecipe(ModDusts.GOLD_DUST, 2, 500));
        RECIPES.put(class_1802.field_27018, new RefineryRecipe(ModDusts.COPPER_DUST, 2, 500));
        RECIPES.put(class_1802.field_29211, new RefineryRecipe(ModDusts.COPPER_DUST, 2, 500));
        RECIPES.put(class_1802.field_8787, new RefineryRecipe(ModDusts.DIAMOND_DUST, 2, 500));
        RECIPES.put(class_1802.field_29022, new RefineryRecipe(ModDusts.DIAMOND_DUST, 2, 500));
        RECIPES.put(class_1802.field_8837, new RefineryRecipe(ModDusts.EMERALD_DUST, 2, 500));
        RECIPES.put(class_1802.field_29216, new RefineryRecipe(ModDusts.EMERALD_DUST, 2, 500));
        
        // Dusts into materials
        RECIPES.put(ModDusts.SILICON_DUST, new RefineryRecipe(ModMaterials.REFINED_SILICON, 1, 300));
        RECIPES.put(ModDusts.CLOUD_DUST, new RefineryRecipe(ModMaterials.CLOUD_SHARD, 1, 300));
        RECIPES.put(ModDusts.BLAZING_CLOUD_DUST, new RefineryRecipe(ModMaterialsT2.BLAZING_CLOUD_SHARD, 1, 300));
        RECIPES.put(ModDusts.IRON_DUST, new RefineryRecipe(class_1802.field_8620, 1, 300));
        RECIPES.put(ModDusts.GOLD_DUST, new RefineryRecipe(class_1802.field_8695, 1, 300));
        RECIPES.put(ModDusts.COPPER_DUST, new RefineryRecipe(class_1802.field_27022, 1, 300));
        RECIPES.put(ModDusts.DIAMOND_DUST, new RefineryRecipe(class_1802.field_8477, 1, 300));
        RECIPES.put(ModDusts.EMERALD_DUST, new RefineryRecipe(class_1802.field_8687, 1, 300));
        
        // Raw silicon to refined
        RECIPES.put(ModMaterials.RAW_SILICON, new RefineryRecipe(ModMaterials.REFINED_SILICON, 1, 400));
        
        // T3 Materials
        RECIPES.put(ModOres.END_CLOUD_ORE.method_8389(), new RefineryRecipe(ModDusts.QUANTUM_CLOUD_DUST, 2, 500));
        RECIPES.put(ModDusts.QUANTUM_CLOUD_DUST, new RefineryRecipe(ModMaterialsT3.QUANTUM_CLOUD_SHARD, 1, 300));
    }
    
    public CloudRefineryBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.CLOUD_REFINERY_ENTITY, pos, state);
    }
    
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, CloudRefineryBlockEntity entity) {
        if (world.field_9236) {
            return;
        }
        
        // Read before any change, so a flip of the processing state can trigger the LIT update.
        boolean wasProcessing = entity.progress > 0;
        
        // Process items
        if (entity.canProcess() && entity.energy.getStored() >= CONSUMPTION_RATE) {
            // canProcess has already confirmed that a recipe exists for the input, so this lookup
            // is not null here.
            RefineryRecipe recipe = RECIPES.get(entity.inventory.get(0).method_7909());
            // Set on every tick from the current input. If the input is swapped for one with a
            // shorter time, the existing progress carries over; for example, 350 ticks of progress
            // against a new time of 300 completes on this tick.
            entity.maxProgress = recipe.time();
            
            entity.energy.extract(CONSUMPTION_RATE);
            entity.progress++;
            entity.method_5431();
            
            if (entity.progress >= entity.maxProgress) {
                entity.process();
                entity.progress = 0;
            }
        } else if (!entity.canProcess()) {
            // Progress resets only when the slots stop fitting a recipe. With too little energy,
            // progress is kept and the job pauses.
            entity.progress = 0;
        }
        
        // Update block state if processing state changed
        boolean isProcessing = entity.progress > 0;
        if (wasProcessing != isProcessing) {
            world.method_8652(pos, state.method_11657(CloudRefineryBlock.LIT, isProcessing), 3);
        }
        
        // Sync to client every second
        if (world.method_8510() % 20 == 0) {
            world.method_8413(pos, state, state, 2);
        }
    }
    
    /**
     * True when the input has a recipe and the output slot is either empty or holds the same
     * result with room for the whole count.
     */
    private boolean canProcess() {
        class_1799 input = inventory.get(0);
        if (input.method_7960()) {
            return false;
        }
        
        RefineryRecipe recipe = RECIPES.get(input.method_7909());
        if (recipe == null) {
            return false;
        }
        
        class_1799 output = inventory.get(1);
        if (output.method_7960()) {
            return true;
        }
        
        // Take a limit of 64 read by method_7914: a slot holding 63 cannot take an ore recipe's 2,
        // so processing stops and progress resets.
        return output.method_31574(recipe.result) && 
               output.method_7947() + recipe.count <= output.method_7914();
    }
    
    private void process() {
        class_1799 input = inventory.get(0);
        RefineryRecipe recipe = RECIPES.get(input.method_7909());
        // The recipe is looked up again from the current input; a null result leaves both slots
        // unchanged.
        if (recipe == null) return;
        
        input.method_7934(1);
        
        class_1799 output = inventory.get(1);
        if (output.method_7960()) {
            // A new stack is made when the output is empty. Otherwise the existing stack grows by
            // the count that canProcess already checked will fit.
            inventory.set(1, new class_1799(recipe.result, recipe.count));
        } else {
            output.method_7933(recipe.count);
        }
        
        method_5431();
    }
    
    public static Map<class_1792, RefineryRecipe> getRecipes() {
        // Returns the same map object that processing reads, not a copy.
        return RECIPES;
    }
    
    // Screen handler
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Cloud Refinery");
    }
    
    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new CloudRefineryScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }
    
    @Override
    public int method_5439() {
        return 2;
    }
    
    @Override
    public boolean method_5442() {
        // True only when both slots are empty.
        return inventory.stream().allMatch(class_1799::method_7960);
    }
    
    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }
    
    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = class_1262.method_5430(inventory, slot, amount);
        method_5431();
        return stack;
    }
    
    @Override
    public class_1799 method_5441(int slot) {
        method_5431();
        return class_1262.method_5428(inventory, slot);
    }
    
    @Override
    public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        method_5431();
    }
    
    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Only slot 0 accepts items, and only recipe inputs; slot 1 accepts none.
        return slot == 0 && RECIPES.containsKey(stack.method_7909());
    }
    
    @Override
    public boolean method_5443(class_1657 player) {
        return player.method_5649(this.field_11867.method_10263() + 0.5, this.field_11867.method_10264() + 0.5, this.field_11867.method_10260() + 0.5) <= 64.0;
    }
    
    @Override
    public void method_5448() {
        inventory.clear();
        method_5431();
    }
    
    // Energy methods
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
        // With CONSUMPTION_RATE at 1, this reports 20.
        return CONSUMPTION_RATE * 20; // Per tick * 20 = per second
    }
    
    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);
        energy.writeNbt(nbt);
        // maxProgress is not saved. After loading it holds 500 until the next processing tick sets
        // it from the recipe.
        nbt.method_10569("Progress", progress);
    }
    
    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_1262.method_5429(nbt, inventory);
        energy.readNbt(nbt);
        progress = nbt.method_10550("Progress");
    }
    
    public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }
    
    @Override
    public class_2487 method_16887() {
        class_2487 nbt = new class_2487();
        energy.writeNbt(nbt);
        nbt.method_10569("Progress", progress);
        // Unlike the saved data, this includes MaxProgress; the inventory is left out.
        nbt.method_10569("MaxProgress", maxProgress);
        return nbt;
    }
    
    @Nullable
    @Override
    public class_2596 method_38235() {
        return toUpdatePacket();
    }
    
    /**
     * time is in ticks and becomes maxProgress; at one unit per tick it also equals the energy
     * cost.
     */
    public record RefineryRecipe(class_1792 result, int count, int time) {}
}
