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

    /** Moves the player to the position in the given world, leaving the world it was in. */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        if (world != method_37908()) {
            method_37908().getEntityList().remove(this);
            world.method_8649(this);
        }
        method_5808(x, y, z, yaw, pitch);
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
