// Stand-in for the host type LootTables (net.minecraft.class_39); not the real host.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_39 {
    public static final Set<class_2960> ALL = new HashSet<>();
    public static final class_2960 field_472 = id("chests/abandoned_mineshaft");
    public static final class_2960 field_356 = id("chests/simple_dungeon");
    public static final class_2960 field_24046 = id("chests/bastion_treasure");
    public static final class_2960 field_24047 = id("chests/bastion_other");
    public static final class_2960 field_24048 = id("chests/bastion_bridge");
    public static final class_2960 field_24049 = id("chests/bastion_hoglin_stable");
    public static final class_2960 field_615 = id("chests/nether_bridge");
    public static final class_2960 field_274 = id("chests/end_city_treasure");

    private static class_2960 id(String path) {
        class_2960 id = class_2960.method_43902("minecraft", path);
        // A repeated path is silently accepted here, unlike the game, which throws
        // IllegalArgumentException for a loot table registered twice.
        ALL.add(id);
        return id;
    }
}
