// Stand-in for the host type LootTable (net.minecraft.class_52); not the real host.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;

public class class_52 {
    public final List<class_55> pools;

    class_52(List<class_55> pools) {
        this.pools = pools;
    }

    public ObjectArrayList<class_1799> method_51879(class_8567 params, long seed) {
        class_5819 random = class_5819.method_43049(seed);
        ObjectArrayList<class_1799> loot = new ObjectArrayList<>();
        class_1799 tool = (class_1799) params.params.getOrDefault(class_181.field_1229, class_1799.field_8037);
        // Only pool rolls run here; the game also applies table-wide functions and splits stacks
        // above their maximum count.
        for (class_55 pool : pools) pool.addLoot(random, loot, tool);
        return loot;
    }

    public static class class_53 {
        final List<class_55> pools = new ArrayList<>();

        public class_53 method_336(class_55.class_56 pool) {
            pools.add(pool.build());
            return this;
        }

        public class_52 build() {
            return new class_52(List.copyOf(pools));
        }
    }
}
