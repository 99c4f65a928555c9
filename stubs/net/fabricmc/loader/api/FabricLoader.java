// Stand-in for the host type FabricLoader (net.fabricmc.loader.api.FabricLoader); not the real host.
package net.fabricmc.loader.api;

import java.util.Collection;
import java.util.Set;

public interface FabricLoader {
    static FabricLoader getInstance() { return Loaded.INSTANCE; }

    /** Set by the launcher to the ids of the mods it found. */
    static void setLoadedMods(Collection<String> ids) { Loaded.INSTANCE.ids = Set.copyOf(ids); }

    boolean isModLoaded(String id);

    final class Loaded implements FabricLoader {
        private static final Loaded INSTANCE = new Loaded();
        private Set<String> ids = Set.of();

        @Override
        public boolean isModLoaded(String id) { return ids.contains(id); }
    }
}
