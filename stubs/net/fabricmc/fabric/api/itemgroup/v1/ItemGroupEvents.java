// Stand-in for the host type ItemGroupEvents (net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents); not the real host.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
        return EVENTS.computeIfAbsent(key, k -> Event.create(listeners -> entries -> {
            for (ModifyEntries l : listeners) l.modifyEntries(entries);
        }));
    }

    /** Fires the listeners of a tab into fresh entries, as the game does when the tab is shown; returns the stacks. */
    public static List<class_1799> buildEntries(class_5321<class_1761> key) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return entries.stacks;
    }

    @FunctionalInterface
    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}
