// Stand-in for the host type MinecraftServer (net.minecraft.server.MinecraftServer); not the real host.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_60;

public class MinecraftServer {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    private final class_5455 registryManager = new class_5455();
    private final class_60 lootManager;
    private int ticks;

    public MinecraftServer() {
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            worlds.put(key, new class_3218(this, key));
        }
        lootManager = new class_60();
    }

    /** Starts the server as the game does: biome modifications applied, then SERVER_STARTING fired. */
    public void start() {
        BiomeModifications.apply(registryManager);
        // Only SERVER_STARTING fires here; Fabric's SERVER_STARTED, which follows it in the game,
        // is never fired.
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
    }

    /** One server tick: every world ticks, then END_SERVER_TICK fires. */
    public void tick() {
        for (class_3218 world : worlds.values()) world.tickWorld();
        ticks++;
        // START_SERVER_TICK is never fired here; in the game it fires before the worlds tick.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Joins a new player to the given world at the given position. */
    public class_3222 addPlayer(String name, class_3218 world, double x, double y, double z) {
        class_3222 player = new class_3222(this, world, name);
        player.method_5814(x, y, z);
        world.method_8649(player);
        playerManager.method_14571().add(player);
        return player;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public Iterable<class_3218> method_3738() {
        return new ArrayList<>(worlds.values());
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public class_5455 method_30611() {
        return registryManager;
    }

    public class_60 method_3857() {
        return lootManager;
    }

    public int method_3780() {
        return ticks;
    }
}
