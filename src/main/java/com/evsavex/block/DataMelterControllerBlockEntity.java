/*
 * Runs a 3×3×3 multiblock melting machine whose controller sits at the top centre of the cube.
 * Each server tick validates the structure and checks whether the middle layer is fully lined with
 * bandwidth blocks; if it is, the tick generates energy. The tick then advances the recipe in slot
 * 0 toward output slot 1, and an upgraded machine also pushes stored energy through adjoining
 * cable blocks to consumer block entities. Progress values reach the open menu through the
 * property delegate, while energy and the upgrade flag go out in block update packets.
 */
package com.evsavex.block;

import com.evsavex.energy.EnergyConsumer;
import com.evsavex.energy.EnergyProvider;
import com.evsavex.energy.EnergyStorage;
import com.evsavex.item.ModIngots;
import com.evsavex.item.ModMaterials;
import com.evsavex.item.ModMaterialsT2;
import com.evsavex.item.ModMaterialsT3;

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
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

public class DataMelterControllerBlockEntity extends class_2586 implements class_3908, class_1263, EnergyProvider {

    /**
     * Slot 0 is the input and slot 1 the output; both start empty.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(2, class_1799.field_8037);
    /**
     * Holds up to 50000 units, and only an upgraded structure adds to it, 10 per tick.
     */
    private final EnergyStorage energy = new EnergyStorage(50000L);
    private int progress = 0;
    /**
     * Overwritten on every processing tick from the current recipe, so 600 is only what a menu
     * sees before the first one.
     */
    private int maxProgress = 600; 
    private boolean upgraded = false;
    private static final long GENERATION_RATE = 10L;

    /**
     * Maps each input item to its result item, result count and processing time in ticks. It is
     * filled once in the static block and shared through getRecipes.
     */
    private static final Map<class_1792, MelterRecipe> RECIPES = new HashMap<>();

    /**
     * Index 0 answers with progress and any other index with maxProgress, matching the two
     * properties DataMelterScreenHandler reads.
     */
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return index == 0 ? progress : maxProgress;
        }

        @Override
        public void method_17391(int index, int value) {
            if (index == 0) progress = value;
            else maxProgress = value;
        }

        @Override
        public int method_17389() {
            return 2;
        }
    };

    static {
        // Materials
        RECIPES.put(ModMaterials.CLOUD_SHARD, new MelterRecipe(ModIngots.DATA_INFUSED_CLOUD_SHARD, 1, 600));
        RECIPES.put(ModMaterialsT2.BLAZING_CLOUD_SHARD, new MelterRecipe(ModIngots.DATA_INFUSED_BLAZING_SHARD, 1, 900));
        RECIPES.put(ModMaterialsT3.QUANTUM_CLOUD_SHARD, new MelterRecipe(ModIngots.DATA_INFUSED_QUANTUM_SHARD, 1, 1200));
        
        // Vanilla
        RECIPES.put(class_1802.field_33400, new MelterRecipe(class_1802.field_8620, 2, 400));
        RECIPES.put(class_1802.field_33402, new MelterRecipe(class_1802.field_8695, 2, 400));
        RECIPES.put(class_1802.field_33401, new MelterRecipe(class_1802.field_27022, 3, 400));
        RECIPES.put(class_1802.field_22019, new MelterRecipe(class_1802.field_22021, 2, 800));
        RECIPES.put(class_1802.field_8511, new MelterRecipe(class_1802.field_8745, 1, 200));
        RECIPES.put(class_1802.field_8858, new MelterRecipe(class_1802.field_8280, 1, 100));
        RECIPES.put(class_1802.field_20412, new MelterRecipe(class_1802.field_20389, 1, 100));
        RECIPES.put(class_1802.field_8328, new MelterRecipe(class_1802.field_8729, 2, 150));
        RECIPES.put(class_1802.field_8554, new MelterRecipe(class_1802.field_8535, 1, 200));
    }

    public DataMelterControllerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModDataMelter.DATA_MELTER_CONTROLLER_ENTITY, pos, state);
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, DataMelterControllerBlockEntity entity) {
        // Runs only on the logical server; client copies rely on synced data.
        if (world.field_9236) return;
        
        // A broken structure also drops the upgrade, which stops generation and distribution until
        // the structure is rebuilt; stored energy is kept.
        if (!entity.isStructureValid(world, pos)) {
            entity.progress = 0;
            entity.upgraded = false;
            return;
        }
        
        // Recomputed every tick, so adding or removing bandwidth blocks takes effect on the next
        // tick.
        entity.upgraded = entity.isUpgraded(world, pos);
        
        // Generate energy
        if (entity.upgraded && !entity.energy.isFull()) {
            entity.energy.insert(GENERATION_RATE);
        }
        
        // Process crafting
        if (entity.canProcess()) {
            MelterRecipe recipe = RECIPES.get(entity.inventory.get(0).method_7909());
            // An upgraded machine needs three quarters of the time, truncated: 600 becomes 450 and
            // 150 becomes 112.
            entity.maxProgress = entity.upgraded ? (int)(recipe.time * 0.75) : recipe.time;
            
            entity.progress++;
            entity.method_5431();

            // Uses >= so a limit that shrinks mid-craft, after an upgrade, still finishes; one
            // input is consumed and progress restarts at 0.
            if (entity.progress >= entity.maxProgress) {
                entity.process();
                entity.progress = 0;
            }
        } else {
            // Progress is lost whenever processing cannot continue, such as with an empty input or
            // a full output slot.
            entity.progress = 0;
        }
        
        // Sync to clients every second (20 ticks)
        if (world.method_8510() % 20 == 0) {
            // Notifying listeners with an unchanged state makes the server resend this block's
            // update every 20 game ticks. The packet carries only what method_16887 writes.
            world.method_8413(pos, state, state, 2);
        }
        
        // Energy distribution (only if upgraded and has energy)
        if (entity.upgraded && !entity.energy.isEmpty()) {
            Set<class_2338> visited = new HashSet<>();
            Queue<class_2338> queue = new LinkedList<>();
            List<EnergyConsumer> consumers = new ArrayList<>();
            
            // Start from structure corner
            class_2338 structureStart = pos.method_10087(2)
                .method_10095()
                .method_10067();
            
            // The corner is one block west, one north and two below the controller, the same one
            // isStructureValid uses. All 27 cube positions are marked visited first, so the
            // machine itself is never treated as a path or a consumer.
            for (int y = 0; y < 3; y++) {
                for (int x = 0; x < 3; x++) {
                    for (int z = 0; z < 3; z++) {
                        class_2338 checkPos = structureStart.method_10069(x, y, z);
                        visited.add(checkPos);
                    }
                }
            }
            
            // Scan neighbors
            for (class_2338 startPos : new ArrayList<>(visited)) {
                // Iterating a copy of the seeded set lets this loop add neighbours as it goes.
                // Only the 54 positions touching the cube's faces are new, which leaves 81 visited
                // before the cable search.
                for (class_2350 dir : class_2350.values()) {
                    class_2338 neighbor = startPos.method_10093(dir);
                    
                    if (!visited.contains(neighbor)) {
                        visited.add(neighbor);
                        
                        class_2586 be = world.method_8321(neighbor);
                        
                        // A consumer block entity ends the path there; only cable blocks are
                        // queued to extend it.
                        if (be instanceof EnergyConsumer consumer) {
                            consumers.add(consumer);
                        } else {
                            class_2680 neighborState = world.method_8320(neighbor);
                            if (neighborState.method_26204() instanceof InternetCableBlock) {
                                queue.add(neighbor);
                            }
                        }
                    }
                }
            }
            
            // BFS through cables
            while (!queue.isEmpty() && visited.size() < 256) { // Limit to 256 blocks max
                // The 256 cap counts every position checked, cable or not, so about 175 positions
                // beyond the first 81 can be explored. It is tested only before each expansion, so
                // one step can push the count slightly past 256.
                class_2338 current = queue.poll();
                
                for (class_2350 dir : class_2350.values()) {
                    class_2338 next = current.method_10093(dir);
                    
                    if (!visited.contains(next)) {
                        visited.add(next);
                        
                        class_2586 be = world.method_8321(next);
                        
                        if (be instanceof EnergyConsumer consumer) {
                            consumers.add(consumer);
                        } else {
                            class_2680 nextState = world.method_8320(next);
                            if (nextState.method_26204() instanceof InternetCableBlock) {
                                queue.add(next);
                            }
                        }
                    }
                }
            }
            
            // Distribute energy only if consumers exist
            if (!consumers.isEmpty()) {
                // Ten units are split evenly, so 2 consumers get 5 each and 3 get 3 each. With
                // more than 10 consumers the division gives 0 and the floor makes it 1 each, so
                // more than 10 can leave per tick while the store lasts.
                long energyPerConsumer = Math.max(1, GENERATION_RATE / consumers.size());
                
                for (EnergyConsumer consumer : consumers) {
                    if (entity.energy.isEmpty()) break;
                    
                    // Caps each offer at what is left in the store.
                    long transferAmount = Math.min(energyPerConsumer, entity.energy.getStored());
                    long transferred = consumer.insertEnergy(transferAmount);
                    
                    // Drain only what the consumer accepted
                    entity.energy.extract(transferred);
                }
            }
        }
    }

    /**
     * Counts bandwidth blocks in the middle layer. Because isStructureValid runs first and allows
     * them only at the centre and the four edge middles, a count of 5 means all five of those
     * spots are filled.
     */
    private boolean isUpgraded(class_1937 world, class_2338 controllerPos) {
        class_2338 start = controllerPos.method_10087(2)
            .method_10095()
            .method_10067();
        
        int bandwidthCount = 0;
        
        for (int x = 0; x < 3; x++) {
            for (int z = 0; z < 3; z++) {
                class_2338 checkPos = start.method_10069(x, 1, z);
                class_2680 state = world.method_8320(checkPos);
                
                if (state.method_27852(ModDataMelter.BANDWIDTH_BLOCK)) {
                    bandwidthCount++;
                }
            }
        }
        
        return bandwidthCount >= 5;
    }

    /**
     * Requires a recipe input in slot 0 and room for the whole result batch in slot 1. For
     * example, with 63 of the result, a count of 2 and a stack limit of 64, the check fails.
     */
    private boolean canProcess() {
        class_1799 input = inventory.get(0);
        if (input.method_7960()) return false;
        MelterRecipe recipe = RECIPES.get(input.method_7909());
        if (recipe == null) return false;
        class_1799 output = inventory.get(1);
        if (output.method_7960()) return true;
        return output.method_31574(recipe.result) && output.method_7947() + recipe.count <= output.method_7914();
    }

    private void process() {
        class_1799 input = inventory.get(0);
        MelterRecipe recipe = RECIPES.get(input.method_7909());
        if (recipe == null) return;
        // Consumes one input per craft whatever the recipe's result count.
        input.method_7934(1);
        class_1799 output = inventory.get(1);
        if (output.method_7960()) {
            // An empty output slot gets a fresh stack; otherwise canProcess has already checked
            // that the item matches and the count fits.
            inventory.set(1, new class_1799(recipe.result, recipe.count));
        } else {
            output.method_7933(recipe.count);
        }
        // Guarded because the world reference can be null while the block entity is not placed in
        // a world.
        if (field_11863 != null) {
            field_11863.method_8396(null, field_11867, class_3417.field_14703,
                    class_3419.field_15245, 0.5f, 1.5f);
        }
        method_5431();
    }

    /**
     * Skips the controller's own spot and then requires three things: a bandwidth block at the
     * cube centre, air or bandwidth at the four middle-layer edge centres, and casing or a
     * controller everywhere else. "Everywhere else" includes the middle-layer corners and the
     * whole top and bottom layers. The first mismatch returns false.
     */
    public boolean isStructureValid(class_1937 world, class_2338 controllerPos) {
        class_2338 start = controllerPos.method_10087(2)
            .method_10095()
            .method_10067();
        
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 3; x++) {
                for (int z = 0; z < 3; z++) {
                    class_2338 checkPos = start.method_10069(x, y, z);
                    
                    if (checkPos.equals(controllerPos)) continue;
                    
                    class_2680 state = world.method_8320(checkPos);
                    
                    if (y == 1 && x == 1 && z == 1) {
                        if (!state.method_27852(ModDataMelter.BANDWIDTH_BLOCK)) {
                            return false;
                        }
                    }
                    else if (y == 1 && (x == 1 || z == 1) && !(x == 1 && z == 1)) {
                        if (!state.method_26215() && !state.method_27852(ModDataMelter.BANDWIDTH_BLOCK)) {
                            return false;
                        }
                    }
                    else {
                        if (!state.method_27852(ModDataMelter.DATA_MELTER_CASING) && 
                            !state.method_27852(ModDataMelter.DATA_MELTER_CONTROLLER)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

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
        long result = energy.extract(amount);
        // Marked dirty when energy leaves, so the lowered store is saved.
        if (result > 0) method_5431();
        return result;
    }

    /**
     * Exposes the flag computed by the last server tick.
     */
    public boolean isUpgradedState() {
        return upgraded;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("Data Melter");
    }

    @Nullable
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Passing this block entity and its live delegate binds the menu's slots and progress to
        // the machine's real state.
        return new DataMelterScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }

    @Override
    public int method_5439() { return 2; }

    @Override
    public boolean method_5442() { return inventory.stream().allMatch(class_1799::method_7960); }

    @Override
    public class_1799 method_5438(int slot) { return inventory.get(slot); }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Marks the entity changed so the removal is saved.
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
    public boolean method_5443(class_1657 player) {
        // Compares squared distance to the block centre, so 64 means within 8 blocks.
        return player.method_5649(field_11867.method_10263() + 0.5, field_11867.method_10264() + 0.5,
                field_11867.method_10260() + 0.5) <= 64.0;
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Only the input slot passes this check, and only for recipe inputs; the output slot is
        // filled by process.
        return slot == 0 && RECIPES.containsKey(stack.method_7909());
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
        // maxProgress is not saved because the next processing tick derives it again from the
        // recipe.
        nbt.method_10569("Progress", progress);
        nbt.method_10556("Upgraded", upgraded);
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        class_1262.method_5429(nbt, inventory);
        energy.readNbt(nbt);
        progress = nbt.method_10550("Progress");
        // Absent keys read back as 0 and false.
        upgraded = nbt.method_10577("Upgraded");
    }

    public static Map<class_1792, MelterRecipe> getRecipes() {
        // Returns the live static map itself, which DataMelterScreenHandler uses to filter slot 0
        // and shift-clicks.
        return RECIPES;
    }

    public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887() {
        // Client-facing NBT holds only energy and the upgrade flag; inventory and progress are
        // left out of update packets.
        class_2487 nbt = new class_2487();
        energy.writeNbt(nbt);
        nbt.method_10556("Upgraded", upgraded);
        return nbt;
    }

    @Override
    public class_2596 method_38235() {
        return toUpdatePacket();
    }

    /**
     * count is the number of result items per craft, and time is the base duration in ticks before
     * the upgrade discount.
     */
    public record MelterRecipe(class_1792 result, int count, int time) {}
}
