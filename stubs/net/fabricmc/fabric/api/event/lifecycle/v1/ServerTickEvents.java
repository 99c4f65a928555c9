// Stand-in for the host type ServerTickEvents (net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents); not the real host.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<EndTick> END_SERVER_TICK = Event.create(listeners -> server -> {
        for (EndTick l : listeners) l.onEndTick(server);
    });

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(MinecraftServer server);
    }
}
