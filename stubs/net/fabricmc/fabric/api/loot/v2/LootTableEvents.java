// Stand-in for the host type LootTableEvents (net.fabricmc.fabric.api.loot.v2.LootTableEvents); not the real host.
package net.fabricmc.fabric.api.loot.v2;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_60;

public final class LootTableEvents {
    public static final Event<Modify> MODIFY = Event.create(listeners -> (rm, lm, id, table, source) -> {
        for (Modify l : listeners) l.modifyLootTable(rm, lm, id, table, source);
    });

    @FunctionalInterface
    public interface Modify {
        /**
         * resourceManager is a plain Object here, where Fabric passes a ResourceManager.
         */
        void modifyLootTable(Object resourceManager, class_60 lootManager, class_2960 id, class_52.class_53 tableBuilder, LootTableSource source);
    }
}
