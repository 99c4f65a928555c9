// Stand-in for the host type LootManager (net.minecraft.class_60); not the real host.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

/**
 * Tables load lazily on first request and are cached, unlike the game, which loads them all at
 * data reload.
 */
public class class_60 {
    private final Map<class_2960, class_52> tables = new HashMap<>();

    public class_52 getLootTable(class_2960 id) {
        return tables.computeIfAbsent(id, this::load);
    }

    private class_52 load(class_2960 id) {
        class_52.class_53 table = new class_52.class_53();
        LootTableSource source = LootTableSource.VANILLA;
        // Vanilla table ids get no pools here, so they stay empty unless a MODIFY listener adds
        // some.
        if (!class_39.ALL.contains(id)) {
            String path = "data/" + id.method_12836() + "/loot_tables/" + id.method_12832() + ".json";
            InputStream in = class_60.class.getClassLoader().getResourceAsStream(path);
            if (in == null) return table.build();
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                read(JsonParser.parseReader(r).getAsJsonObject(), table);
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Cannot read " + path, e);
            }
            source = LootTableSource.MOD;
        }
        // The resource manager argument is null here, where Fabric passes the game's resource
        // manager.
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, this, id, table, source);
        return table.build();
    }

    private static void read(JsonObject json, class_52.class_53 table) {
        if (!json.has("pools")) return;
        for (JsonElement p : json.getAsJsonArray("pools")) {
            JsonObject pool = p.getAsJsonObject();
            class_55.class_56 b = class_55.method_347();
            b.rolls = number(pool.get("rolls"));
            for (JsonElement e : pool.getAsJsonArray("entries")) b.method_351(entry(e.getAsJsonObject()));
            functions(pool, b.functions);
            table.method_336(b);
        }
    }

    /** An item entry, or an alternatives entry with its children; match_tool conditions test the tool's enchantments. */
    private static class_77.Builder entry(JsonObject entry) {
        boolean alternatives = entry.get("type").getAsString().equals("minecraft:alternatives");
        class_77.Builder eb = new class_77.Builder(alternatives ? null : class_7923.field_41178.method_10223(new class_2960(entry.get("name").getAsString())));
        if (alternatives) for (JsonElement child : entry.getAsJsonArray("children")) eb.children.add(entry(child.getAsJsonObject()).build());
        if (entry.has("weight")) eb.method_437(entry.get("weight").getAsInt());
        if (entry.has("conditions")) for (JsonElement c : entry.getAsJsonArray("conditions")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonObject("predicate").getAsJsonArray("enchantments")) {
                String id = e.getAsJsonObject().get("enchantment").getAsString();
                int min = e.getAsJsonObject().getAsJsonObject("levels").get("min").getAsInt();
                eb.condition = eb.condition.and(tool -> tool.enchantmentLevel(id) >= min);
            }
        }
        functions(entry, eb.functions);
        return eb;
    }

    private static void functions(JsonObject json, List<class_141> out) {
        if (!json.has("functions")) return;
        for (JsonElement f : json.getAsJsonArray("functions")) {
            String function = f.getAsJsonObject().get("function").getAsString();
            // Only set_count and apply_bonus are read; every other loot function is dropped.
            if (function.equals("minecraft:set_count")) out.add(class_141.method_621(number(f.getAsJsonObject().get("count"))));
            if (function.equals("minecraft:apply_bonus")) out.add(class_141.oreDrops(f.getAsJsonObject().get("enchantment").getAsString()));
        }
    }

    private static class_5658 number(JsonElement json) {
        if (json.isJsonPrimitive()) {
            int n = json.getAsInt();
            return r -> n;
        }
        JsonObject o = json.getAsJsonObject();
        return class_5662.method_32462(o.get("min").getAsFloat(), o.get("max").getAsFloat());
    }
}
