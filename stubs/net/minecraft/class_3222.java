// Stand-in for the host type ServerPlayerEntity (net.minecraft.class_3222); not the real host.
package net.minecraft;

import java.util.OptionalInt;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    private int syncId;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        field_13995 = server;
    }

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        syncId = syncId % 100 + 1;
        class_1703 handler = factory.createMenu(syncId, method_31548(), this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        class_310 client = class_310.method_1551();
        if (client != null) client.openHandledScreenFor(handler, factory.method_5476());
        return OptionalInt.of(syncId);
    }
}
