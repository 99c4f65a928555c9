// Stand-in for the host type World (net.minecraft.class_1937); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

/**
 * Holds blocks, block entities and entities in in-memory maps and lists, and records sounds and
 * particles as strings instead of playing them; tickWorld, setTime and the state, block entity and
 * entity list accessors are additions that Minecraft's World does not have.
 */
public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    public static final class_5321<class_1937> field_25181 = key("the_end");

    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    /** Recorded sounds and particles, each "id x y z". */
    public final List<String> sounds = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    /** Experience dropped by broken blocks (orbs are not spawned). */
    public int experienceDropped;
    /** Positions marked for clients this tick by updateListeners (method_8413) or a state change with flag 2. */
    public final Set<class_2338> blockUpdates = new LinkedHashSet<>();
    /** Sent and not yet taken by the client: each marked position's block entity update packet (null when none). */
    public final Map<class_2338, class_2596<class_2602>> sentToClients = new LinkedHashMap<>();
    private final class_5321<class_1937> key;
    private final class_2874 dimension;
    private class_5321<class_1959> biome;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final class_8109 damageSources = new class_8109();
    private long time;

    protected class_1937(boolean isClient, class_5321<class_1937> key) {
        this.field_9236 = isClient;
        this.key = key;
        this.dimension = new class_2874(key == field_25180);
        this.biome = class_1972.key(key == field_25180 ? "nether_wastes" : key == field_25181 ? "the_end" : "plains");
    }

    private static class_5321<class_1937> key(String path) {
        return class_5321.method_29179(class_7924.field_41223, class_2960.method_43902("minecraft", path));
    }

    public abstract MinecraftServer method_8503();

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_2874 method_8597() {
        return dimension;
    }

    public void setBiome(class_5321<class_1959> biome) {
        this.biome = biome;
    }

    /** The world's one biome, its value taken from the server's biome registry. */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        MinecraftServer server = method_8503();
        class_1959 value = server == null ? null : server.method_30611().<class_1959>method_30530(class_7924.field_41236).method_29107(biome);
        return new class_6880.Reference<>(biome, value);
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public long method_8510() {
        return time;
    }

    // ---- blocks ----

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = states.get(pos);
        return state != null ? state : class_2246.field_10124.method_9564();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /** Flags: 1 tells the neighbours (neighborUpdate); 2 sends the block to clients; 16 skips the neighbours' shape update. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old.equals(state)) return false;
        if (state.method_26215()) states.remove(pos);
        else states.put(pos, state);
        class_2586 be = blockEntities.get(pos);
        if (old.method_26204() != state.method_26204()) {
            if (be != null) blockEntities.remove(pos);
            if (state.method_26204() instanceof class_2237 provider) {
                class_2586 created = provider.method_10123(pos, state);
                if (created != null) {
                    created.method_31662(this);
                    blockEntities.put(pos, created);
                }
            }
        } else if (be != null) {
            be.method_31664(state);
        }
        if (!field_9236) state.method_26204().method_9615(state, this, pos, old, false);
        if ((flags & 16) == 0) {
            for (class_2350 dir : class_2350.values()) {
                class_2338 np = pos.method_10093(dir);
                class_2680 ns = method_8320(np);
                if (ns.method_26215()) continue;
                class_2680 updated = ns.method_26204().method_9559(ns, dir.method_10153(), method_8320(pos), this, np, pos);
                if (!updated.equals(ns)) method_8652(np, updated, flags & ~1);
            }
        }
        if ((flags & 1) != 0) {
            for (class_2350 dir : class_2350.values()) method_8492(pos.method_10093(dir), state.method_26204(), pos);
        }
        if ((flags & 2) != 0) blockUpdates.add(pos);
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /**
     * move is ignored and the block always becomes air, whereas Minecraft puts in the block state
     * of the fluid left at that position and adds the moved flag when move is true.
     */
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public void method_8492(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) {
        class_2680 state = method_8320(pos);
        state.method_26204().method_9612(state, this, pos, sourceBlock, sourcePos, false);
    }

    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        blockUpdates.add(pos);
    }

    /** First air position above the highest non-air block of the column (the lowest y when it is empty). */
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        int top = -64;
        for (class_2338 p : states.keySet())
            if (p.method_10263() == pos.method_10263() && p.method_10260() == pos.method_10260()) top = Math.max(top, p.method_10264() + 1);
        return new class_2338(pos.method_10263(), top, pos.method_10260());
    }

    /** Steps along the ray and returns the first hit on a block's outline shape. */
    public class_3965 method_17742(class_3959 ctx) {
        class_243 a = ctx.start, b = ctx.end;
        double dx = b.field_1352 - a.field_1352, dy = b.field_1351 - a.field_1351, dz = b.field_1350 - a.field_1350;
        double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
        int steps = Math.max(1, (int) Math.ceil(len / 0.05));
        Set<class_2338> seen = new LinkedHashSet<>();
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            seen.add(new class_2338((int) Math.floor(a.field_1352 + dx * t), (int) Math.floor(a.field_1351 + dy * t), (int) Math.floor(a.field_1350 + dz * t)));
        }
        for (class_2338 p : seen) {
            class_2680 state = method_8320(p);
            if (state.method_26215()) continue;
            double best = Double.POSITIVE_INFINITY;
            class_2350 side = null;
            for (class_238 box : state.method_26218(this, p).boxes) {
                class_238 w = box.method_989(p.method_10263(), p.method_10264(), p.method_10260());
                double[] lo = {w.field_1323, w.field_1322, w.field_1321}, hi = {w.field_1320, w.field_1325, w.field_1324};
                double[] o = {a.field_1352, a.field_1351, a.field_1350}, d = {dx, dy, dz};
                double tMin = 0, tMax = 1;
                int axis = -1;
                boolean miss = false;
                for (int k = 0; k < 3 && !miss; k++) {
                    if (d[k] == 0) {
                        miss = o[k] < lo[k] || o[k] > hi[k];
                        continue;
                    }
                    double t1 = (lo[k] - o[k]) / d[k], t2 = (hi[k] - o[k]) / d[k];
                    if (t1 > t2) { double s = t1; t1 = t2; t2 = s; }
                    if (t1 > tMin) { tMin = t1; axis = k; }
                    tMax = Math.min(tMax, t2);
                    miss = tMin > tMax;
                }
                if (miss || tMin >= best) continue;
                best = tMin;
                side = axis < 0 ? class_2350.field_11036 : facing(axis, axis == 0 ? -dx : axis == 1 ? -dy : -dz);
            }
            if (side != null) return new class_3965(new class_243(a.field_1352 + dx * best, a.field_1351 + dy * best, a.field_1350 + dz * best), side, p, best == 0);
        }
        double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
        int axis = ax >= ay && ax >= az ? 0 : ay >= az ? 1 : 2;
        return class_3965.method_17778(b, facing(axis, axis == 0 ? dx : axis == 1 ? dy : dz), new class_2338((int) Math.floor(b.field_1352), (int) Math.floor(b.field_1351), (int) Math.floor(b.field_1350)));
    }

    private static class_2350 facing(int axis, double sign) {
        return axis == 0 ? (sign > 0 ? class_2350.field_11034 : class_2350.field_11039)
                : axis == 1 ? (sign > 0 ? class_2350.field_11036 : class_2350.field_11033)
                : (sign > 0 ? class_2350.field_11035 : class_2350.field_11043);
    }

    // ---- entities ----

    public boolean method_8649(class_1297 entity) {
        // Always returns true, where Minecraft's server world returns false for an entity whose
        // UUID is already present.
        entity.setWorld(this);
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public List<class_1297> getEntityList() {
        return entities;
    }

    /** Internal, for the client's sync: the live state and block entity maps, and the time. */
    public Map<class_2338, class_2680> getStates() {
        return states;
    }

    public Map<class_2338, class_2586> getBlockEntities() {
        return blockEntities;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    // ---- sounds and particles (recorded) ----

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound.method_14833() + " " + (pos.method_10263() + 0.5) + " " + (pos.method_10264() + 0.5) + " " + (pos.method_10260() + 0.5));
    }

    /**
     * Only the id and position are recorded; the velocities are dropped.
     */
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(effect.method_10293() + " " + x + " " + y + " " + z);
    }

    // ---- ticking ----

    /** One world tick: time advances, block entity tickers run, entities tick (removed ones dropped), marked blocks are sent. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickWorld() {
        time++;
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            class_2338 pos = be.method_11016();
            if (blockEntities.get(pos) != be) continue;
            class_2680 state = method_8320(pos);
            if (!(state.method_26204() instanceof class_2237 block)) continue;
            class_5558 ticker = block.method_31645(this, state, (class_2591) be.method_11017());
            if (ticker != null) ticker.method_31703(this, pos, state, be);
        }
        for (class_1297 e : new ArrayList<>(entities)) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
        for (class_2338 pos : blockUpdates) {
            class_2586 be = blockEntities.get(pos);
            sentToClients.put(pos, be == null ? null : be.method_38235());
        }
        blockUpdates.clear();
    }
}
