// Stand-in for the host's launcher (Fabric Loader's game start); not the real host.
package net.fabricmc.loader.impl.launch;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.emi.emi.api.EmiPlugin;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Does the host's part: finds every fabric.mod.json on the classpath, runs their "main", "client" and "emi"
 * entrypoints once per JVM, then starts a stand-in server with one player and attaches the client to it.
 */
public final class StandInLauncher {
    private static final Set<String> FOUND = new LinkedHashSet<>(List.of("minecraft", "fabricloader", "fabric-api", "java"));
    private static boolean loaded;

    public final MinecraftServer server;
    public final class_3222 player;
    public final class_310 client;
    /** The ids of the mods taken as present for this start. */
    public final Set<String> mods;

    private StandInLauncher(MinecraftServer server, class_3222 player, class_310 client, Set<String> mods) {
        this.server = server;
        this.player = player;
        this.client = client;
        this.mods = mods;
    }

    /**
     * Loads the mods (first call only) and starts a fresh server; otherMods are ids of further mods taken as
     * present for this start, e.g. "trinkets" or "accessories".
     */
    public static synchronized StandInLauncher start(String... otherMods) {
        load();
        Set<String> mods = new LinkedHashSet<>(FOUND);
        mods.addAll(Arrays.asList(otherMods));
        FabricLoader.setLoadedMods(mods);
        MinecraftServer server = new MinecraftServer();
        server.start();
        class_3222 player = server.addPlayer("Player", server.method_30002(), 0.5, 64, 0.5);
        class_310 client = class_310.method_1551();
        client.attach(server, player);
        return new StandInLauncher(server, player, client, mods);
    }

    private static void load() {
        if (loaded) return;
        loaded = true;
        for (String vanilla : List.of("net.minecraft.class_7923", "net.minecraft.class_2246", "net.minecraft.class_1802")) {
            try {
                Class.forName(vanilla, true, StandInLauncher.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        List<JsonObject> metadata = new ArrayList<>();
        try {
            Enumeration<URL> found = StandInLauncher.class.getClassLoader().getResources("fabric.mod.json");
            for (URL url : Collections.list(found)) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    // A repeated id collapses into one entry here while both files' entrypoints
                    // still run; Fabric Loader stops with an error on duplicate mod ids.
                    FOUND.add(json.get("id").getAsString());
                    metadata.add(json);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        FabricLoader.setLoadedMods(FOUND);
        // The emi kind is called here right after main and client, with one shared registry,
        // whereas in the game EMI itself looks up and calls its plugins when it reloads.
        for (String kind : List.of("main", "client", "emi")) {
            for (JsonObject json : metadata) {
                JsonObject entrypoints = json.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(kind)) continue;
                // Each entry is read as a plain class name and built with its no-argument
                // constructor; Fabric also accepts an object with adapter and value keys, and a
                // value naming a field or method with ::, neither of which works here.
                for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                    Object entrypoint = instantiate(name.getAsString());
                    switch (kind) {
                        case "main" -> ((ModInitializer) entrypoint).onInitialize();
                        case "client" -> ((ClientModInitializer) entrypoint).onInitializeClient();
                        default -> ((EmiPlugin) entrypoint).register(dev.emi.emi.api.EmiRegistry.STAND_IN);
                    }
                }
            }
        }
    }

    private static Object instantiate(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    /** Runs n game ticks: the server's tick, then the client's. */
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
            client.clientTick();
        }
    }

    /** Starts the mod in the stand-in host and prints what it registered. */
    public static void main(String[] args) {
        StandInLauncher host = start(args);
        System.out.println("Mods present: " + host.mods);
        for (Map.Entry<String, class_2378<?>> registry : List.<Map.Entry<String, class_2378<?>>>of(
                Map.entry("blocks", class_7923.field_41175), Map.entry("items", class_7923.field_41178),
                Map.entry("block entity types", class_7923.field_41181), Map.entry("screen handler types", class_7923.field_41187),
                Map.entry("entity types", class_7923.field_41177), Map.entry("villager professions", class_7923.field_41195),
                Map.entry("points of interest", class_7923.field_41128))) {
            @SuppressWarnings("unchecked")
            class_2378<Object> values = (class_2378<Object>) registry.getValue();
            long count = 0;
            for (Object value : values) {
                if ("evsavex".equals(values.method_10221(value).method_12836())) count++;
            }
            System.out.println("Registered " + registry.getKey() + ": " + count);
        }
        for (var tab : List.of(class_7706.field_40197, class_7706.field_40743, class_7706.field_40202, class_7706.field_41062, class_7706.field_40205)) {
            List<class_1799> entries = ItemGroupEvents.buildEntries(tab);
            System.out.println("Creative tab " + tab.method_29177() + ": " + entries.size() + " entries");
        }
        System.out.println("EMI categories: " + dev.emi.emi.api.EmiRegistry.STAND_IN.getCategories().size()
                + ", recipes: " + dev.emi.emi.api.EmiRegistry.STAND_IN.getRecipes().size());
        host.tick(20);
        System.out.println("Server ran " + host.server.method_3780() + " ticks");
    }
}
