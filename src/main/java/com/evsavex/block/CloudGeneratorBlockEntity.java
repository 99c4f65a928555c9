/*
 * Burns fuel from a single slot to fill a 45000-unit energy store, then pushes that energy through
 * cable blocks to energy consumers. The static tick drives each step in order. It counts down the
 * current burn and adds energy. When the burn has ended and the store has room, it starts the next
 * fuel item. It then runs transferToAdjacent, updates the LIT block property and schedules a sync.
 * burnTime, maxBurnTime and the store are shared with an open screen through propertyDelegate, and
 * are saved and loaded under NBT keys.
 */
package com.evsavex.block;

import com.evsavex.energy.EnergyConsumer;
import com.evsavex.energy.EnergyProvider;
import com.evsavex.energy.EnergyStorage;
import com.evsavex.item.ModMaterials;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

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
import net.minecraft.class_2350;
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

public class CloudGeneratorBlockEntity extends class_2586 implements class_3908, class_1263, EnergyProvider {
    
    /**
     * One slot at index 0, which is the only fuel slot; method_5439 reports this size and tick
     * reads only index 0.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(1, class_1799.field_8037);
    private final EnergyStorage energy = new EnergyStorage(45000L);
    
    /**
     * Ticks left in the current burn. Both this and maxBurnTime stay 0 while idle, and they reach
     * the screen through delegate indices 0 and 1.
     */
    private int burnTime = 0;
    /**
     * The burn length set when the current item was taken, so the screen can show burnTime as a
     * fraction of it.
     */
    private int maxBurnTime = 0;
    
    private static final int GENERATION_RATE = 5; // Energy per tick when burning
    
    // PropertyDelegate for syncing data to client
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            // Each index carries one int, so each long is split into two 16-bit halves. For 70000
            // stored, index 2 gives 70000 & 0xFFFF = 4464 and index 3 gives 1. Only the low 32
            // bits of each long are carried.
            return switch (index) {
                case 0 -> burnTime;
                case 1 -> maxBurnTime;
                case 2 -> (int)(energy.getStored() & 0xFFFF); // Lower 16 bits
                case 3 -> (int)((energy.getStored() >> 16) & 0xFFFF); // Upper bits
                case 4 -> (int)(energy.getCapacity() & 0xFFFF); // Lower 16 bits
                case 5 -> (int)((energy.getCapacity() >> 16) & 0xFFFF); // Upper bits
                default -> 0;
            };
        }
        
        @Override
        public void method_17391(int index, int value) {
            // Client doesn't set anything
        }
        
        @Override
        public int method_17389() {
            // Must match the six indices above and the six-entry class_3919 built by the screen
            // handler's two-argument constructor.
            return 6;
        }
    };
    
    // Map of fuel items to the total energy they produce
    private static final Map<class_1792, Integer> FUEL_MAP = new HashMap<>();
    
    static {
        // Values are energy per item. tick turns them into burn ticks by dividing by
        // GENERATION_RATE, so 500 gives 100 ticks and 25 gives 5. method_5437 also uses the key
        // set to decide which stacks the slot accepts.
        FUEL_MAP.put(ModMaterials.CLOUD_SHARD, 500);
        FUEL_MAP.put(class_1802.field_8725, 50);
        FUEL_MAP.put(class_1802.field_8713, 25);
        FUEL_MAP.put(class_1802.field_8665, 25);
    }
    
    public CloudGeneratorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.CLOUD_GENERATOR_ENTITY, pos, state);
    }
    
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, CloudGeneratorBlockEntity entity) {
        // Everything below runs only when world.field_9236 is false.
        if (world.field_9236) {
            return;
        }
        
        // Captured before the countdown so that a change of burning state during this tick can
        // trigger the LIT update.
        boolean wasBurning = entity.burnTime > 0;
        
        // Generate energy if burning
        if (entity.burnTime > 0) {
            // The countdown runs even when the store is full, so fuel keeps burning without adding
            // energy.
            entity.burnTime--;
            
            // Generate energy
            if (!entity.energy.isFull()) {
                entity.energy.insert(GENERATION_RATE);
            }
        }
        
        // Try to consume fuel
        if (entity.burnTime <= 0 && !entity.energy.isFull()) {
            // A new item is taken only once the burn has ended and the store has room, so a full
            // generator keeps its fuel. A stack whose item is not in FUEL_MAP stays in the slot.
            class_1799 fuel = entity.inventory.get(0);
            if (!fuel.method_7960() && FUEL_MAP.containsKey(fuel.method_7909())) {
                int fuelEnergy = FUEL_MAP.get(fuel.method_7909());
                // Uses integer division, so an energy value that is not a multiple of 5 loses the
                // remainder; 52 would give 10 ticks, worth 50 energy.
                entity.maxBurnTime = fuelEnergy / GENERATION_RATE; // Calculate burn time from energy
                entity.burnTime = entity.maxBurnTime;
                // Shrinks the stack held in the inventory list directly, by one item per burn.
                fuel.method_7934(1);
            }
        }
        
        // Transfer energy to adjacent consumers via cables
        entity.transferToAdjacent(world, pos);
        
        // Update block state if burning state changed
        boolean isBurning = entity.burnTime > 0;
        if (wasBurning != isBurning) {
            // The block is written only when the burning state flips, not on every tick.
            world.method_8652(pos, state.method_11657(CloudGeneratorBlock.LIT, isBurning), 3);
        }
        
        // Sync to client every second
        if (world.method_8510() % 20 == 0) {
            // Runs when the world time is a multiple of 20, with the same state passed as both old
            // and new.
            world.method_8413(pos, state, state, 2);
        }
        
        // Called on every tick, whether burning or idle.
        entity.method_5431();
    }
    
    /**
     * Gathers the consumers reachable from this block and splits a fixed per-tick amount among
     * them. Nothing moves when the store is empty or no consumer is found.
     */
    private void transferToAdjacent(class_1937 world, class_2338 pos) {
        if (energy.isEmpty()) {
            return;
        }
        
        // Check for connected consumers through cables
        Set<class_2338> visited = new HashSet<>();
        Queue<class_2338> queue = new LinkedList<>();
        List<EnergyConsumer> consumers = new ArrayList<>();
        
        // Start from adjacent positions
        visited.add(pos);
        // The generator's own position is marked visited first, so the search never walks back
        // into it. A neighbor that is a consumer is collected but not expanded, so energy does not
        // pass through one consumer to reach another. Only cable blocks are queued.
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(dir);
            if (visited.add(neighbor)) {
                class_2586 be = world.method_8321(neighbor);
                if (be instanceof EnergyConsumer consumer) {
                    consumers.add(consumer);
                } else if (world.method_8320(neighbor).method_26204() instanceof InternetCableBlock) {
                    queue.add(neighbor);
                }
            }
        }
        
        // BFS through cables to find all connected consumers
        while (!queue.isEmpty() && visited.size() < 256) {
            // The 256 limit is checked only before each poll, so visited can grow a few positions
            // past it before the search stops. Any cables still queued at that point are dropped.
            class_2338 current = queue.poll();
            for (class_2350 dir : class_2350.values()) {
                class_2338 next = current.method_10093(dir);
                // The visited set makes each position count once, so a consumer reached by two
                // cable paths is listed only once.
                if (visited.add(next)) {
                    class_2586 be = world.method_8321(next);
                    if (be instanceof EnergyConsumer consumer) {
                        consumers.add(consumer);
                    } else if (world.method_8320(next).method_26204() instanceof InternetCableBlock) {
                        queue.add(next);
                    }
                }
            }
        }
        
        if (consumers.isEmpty()) {
            return;
        }
        
        // Distribute energy evenly among all consumers
        long energyPerConsumer = Math.max(1, GENERATION_RATE / consumers.size());
        // The share is GENERATION_RATE divided by the consumer count, with a floor of 1. One
        // consumer gets 5, two get 2 each, three get 1, and six or more still get 1 each.
        // Consumers are served in discovery order and the loop stops when the store runs dry, so
        // later ones may get nothing.
        for (EnergyConsumer consumer : consumers) {
            if (energy.isEmpty()) break;
            long toTransfer = Math.min(energyPerConsumer, energy.getStored());
            // Only the amount the consumer reports as accepted is taken from the store.
            long transferred = consumer.insertEnergy(toTransfer);
            energy.extract(transferred);
        }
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
    public long extractEnergy(long amount) {
        // Lets other code draw from the store directly, outside the cable distribution.
        return energy.extract(amount);
    }
    
    // Screen handler
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Cloud Generator");
    }
    
    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Passes this entity as the slot inventory along with the live delegate, so the handler
        // reads current values.
        return new CloudGeneratorScreenHandler(syncId, playerInventory, this, propertyDelegate);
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
        method_5431();
        return class_1262.method_5430(inventory, slot, amount);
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
        // The slot index is ignored; any stack whose item is a FUEL_MAP key is accepted.
        return FUEL_MAP.containsKey(stack.method_7909());
    }
    
    @Override
    public boolean method_5443(class_1657 player) {
        // Measured from the block's center through the 0.5 offsets, against a bound of 64.0.
        return player.method_5649(this.field_11867.method_10263() + 0.5, this.field_11867.method_10264() + 0.5, this.field_11867.method_10260() + 0.5) <= 64.0;
    }
    
    @Override
    public void method_5448() {
        inventory.clear();
        method_5431();
    }
    
    @Override
    public void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        class_1262.method_5426(nbt, inventory);
        energy.writeNbt(nbt);
        // These keys must match the reads in method_11014.
        nbt.method_10569("BurnTime", burnTime);
        nbt.method_10569("MaxBurnTime", maxBurnTime);
    }
    
    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_1262.method_5429(nbt, inventory);
        energy.readNbt(nbt);
        burnTime = nbt.method_10550("BurnTime");
        maxBurnTime = nbt.method_10550("MaxBurnTime");
    }
    
    public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }
    
    @Override
    public class_2487 method_16887() {
        // Carries only the energy and BurnTime; the inventory and MaxBurnTime are left out of this
        // data.
        class_2487 nbt = new class_2487();
        energy.writeNbt(nbt);
        nbt.method_10569("BurnTime", burnTime);
        return nbt;
    }
    
    @Nullable
    @Override
    public class_2596 method_38235() {
        // Returns the packet that toUpdatePacket builds from this entity.
        return toUpdatePacket();
    }
}
