// Stand-in for the host type BiomeKeys (net.minecraft.class_1972); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only a few biome keys, grouped into lists that Minecraft's BiomeKeys does not have.
 */
public class class_1972 {
    public static final List<class_5321<class_1959>> OVERWORLD = keys("plains desert savanna taiga snowy_plains forest river ocean deep_ocean");
    public static final List<class_5321<class_1959>> NETHER = keys("nether_wastes crimson_forest warped_forest soul_sand_valley basalt_deltas");
    public static final List<class_5321<class_1959>> END = keys("the_end end_highlands end_midlands small_end_islands end_barrens");
    public static final class_5321<class_1959> field_9442 = END.get(1);
    public static final class_5321<class_1959> field_9447 = END.get(2);

    public static class_5321<class_1959> key(String path) {
        return class_5321.method_29179(class_7924.field_41236, class_2960.method_43902("minecraft", path));
    }

    private static List<class_5321<class_1959>> keys(String paths) {
        List<class_5321<class_1959>> list = new ArrayList<>();
        for (String p : paths.split(" ")) list.add(key(p));
        return List.copyOf(list);
    }
}
