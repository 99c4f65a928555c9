// Stand-in for the host type BiomeSelectors (net.fabricmc.fabric.api.biome.v1.BiomeSelectors); not the real host.
package net.fabricmc.fabric.api.biome.v1;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_5321;

public final class BiomeSelectors {
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        // A fixed list here, whereas Fabric asks whether the overworld generator can produce the
        // biome.
        return c -> class_1972.OVERWORLD.contains(c.biomeKey());
    }

    public static Predicate<BiomeSelectionContext> foundInTheNether() {
        return c -> class_1972.NETHER.contains(c.biomeKey());
    }

    @SafeVarargs
    public static Predicate<BiomeSelectionContext> includeByKey(class_5321<class_1959>... keys) {
        List<class_5321<class_1959>> list = List.of(keys);
        return c -> list.contains(c.biomeKey());
    }
}
