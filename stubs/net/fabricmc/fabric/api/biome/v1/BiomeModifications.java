// Stand-in for the host type BiomeModifications (net.fabricmc.fabric.api.biome.v1.BiomeModifications); not the real host.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public final class BiomeModifications {
    private record Addition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {}

    private static final List<Addition> ADDITIONS = new ArrayList<>();

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {
        ADDITIONS.add(new Addition(selector, step, feature));
    }

    public static void apply(class_5455 registries) {
        class_2378<class_1959> biomes = registries.method_30530(class_7924.field_41236);
        for (Addition a : ADDITIONS) {
            class_2960 id = a.feature().method_29177();
            String path = "data/" + id.method_12836() + "/worldgen/placed_feature/" + id.method_12832() + ".json";
            if (BiomeModifications.class.getClassLoader().getResource(path) == null)
                throw new IllegalStateException("Unknown placed feature " + id + ": no " + path);
            // Only the biomes in the three built-in lists are tested here, unlike Fabric, which
            // runs the selector over every biome in the registry, datapack and mod biomes
            // included.
            for (List<class_5321<class_1959>> dimension : List.of(class_1972.OVERWORLD, class_1972.NETHER, class_1972.END))
                for (class_5321<class_1959> key : dimension)
                    if (a.selector().test(new BiomeSelectionContext(key))) biomes.method_29107(key).addFeature(a.step(), a.feature());
        }
    }
}
