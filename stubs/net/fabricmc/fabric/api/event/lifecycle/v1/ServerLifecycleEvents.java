// Stand-in for the host type ServerLifecycleEvents (net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents); not the real host.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    public static final Event<ServerStarting> SERVER_STARTING = Event.create(listeners -> server -> {
        for (ServerStarting l : listeners) l.onServerStarting(server);
    });

    @FunctionalInterface
    public interface ServerStarting {
        void onServerStarting(MinecraftServer server);
    }
}
