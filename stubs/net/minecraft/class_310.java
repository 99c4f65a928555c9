// Stand-in for the host type MinecraftClient (net.minecraft.class_310); not the real host.
package net.minecraft;

import dev.emi.trinkets.api.TrinketComponent;
import io.wispforest.accessories.api.AccessoriesCapability;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

/** The client, attached to the integrated server; its world and player are copies synced from the server. */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    public class_636 field_1761;
    /** Scaled window size, and the mouse position used when rendering. */
    public int width = 480, height = 270, mouseX, mouseY;
    private class_3222 serverPlayer;
    private class_1937 syncedWorld;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void attach(MinecraftServer server, class_3222 serverPlayer) {
        this.serverPlayer = serverPlayer;
        syncedWorld = null;
        field_1755 = null;
        field_1765 = null;
        mouseX = mouseY = 0;
        field_1761 = new class_636(this);
        sync();
    }

    public class_3222 getServerPlayer() {
        return serverPlayer;
    }

    /** The server player opened a handler: build the client's handler and its screen. */
    public void openHandledScreenFor(class_1703 serverHandler, class_2561 title) {
        if (serverPlayer == null || serverPlayer.field_7512 != serverHandler) return;
        sync();
        class_3917<?> type = serverHandler.method_17358();
        class_1703 handler = type.create(serverHandler.field_7763, field_1724.method_31548());
        handler.syncFrom(serverHandler);
        field_1724.field_7512 = handler;
        class_437 screen = class_3929.create(type, handler, field_1724.method_31548(), title);
        if (screen != null) screen.method_25423(this, width, height);
        field_1755 = screen;
    }

    /** Copies the server handler's slots and properties into the open screen's handler; closes it when the server did. */
    public void syncScreen() {
        if (!(field_1755 instanceof class_465<?> screen)) return;
        class_1703 handler = screen.getHandler(), server = serverPlayer.field_7512;
        if (server != null && server.field_7763 == handler.field_7763 && server.method_17358() == handler.method_17358()) {
            handler.syncFrom(server);
        } else {
            field_1755 = null;
        }
    }

    public void clientTick() {
        if (serverPlayer == null) return;
        sync();
        syncScreen();
        class_243 eye = field_1724.method_33571();
        // Only a block raycast of 4.5 blocks from the eye sets the target, so the target is never
        // an entity, unlike Minecraft's crosshair target.
        field_1765 = field_1687.method_17742(new class_3959(eye, eye.method_1019(field_1724.method_5720().method_1021(4.5)),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, field_1724));
        // Only the end-of-tick event fires; Fabric also fires START_CLIENT_TICK at the start of
        // each client tick.
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public class_332 renderFrame() {
        class_332 context = new class_332(width);
        // Tick delta is fixed at 1.0, where the real client passes the partial tick.
        HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0f);
        if (field_1755 != null) field_1755.method_25394(context, mouseX, mouseY, 1.0f);
        return context;
    }

    /**
     * The real client gets its world, player and inventory through network packets; here they are
     * copied straight from the server player on every call.
     */
    private void sync() {
        class_1937 world = serverPlayer.method_37908();
        boolean fresh = world != syncedWorld;
        if (fresh) {
            syncedWorld = world;
            field_1687 = new class_638(world.method_27983());
            field_1724 = new class_746(field_1687);
        }
        syncWorld(world, fresh);
        class_1661 from = serverPlayer.method_31548(), to = field_1724.method_31548();
        for (int i = 0; i < from.method_5439(); i++) to.method_5447(i, from.method_5438(i).method_7972());
        to.field_7545 = from.field_7545;
        field_1724.method_5814(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
        field_1724.method_36456(serverPlayer.method_36454());
        field_1724.method_36457(serverPlayer.method_36455());
        field_1724.method_5660(serverPlayer.method_5715());
        copyStacks(TrinketComponent.of(serverPlayer).equipped, TrinketComponent.of(field_1724).equipped);
        copyStacks(AccessoriesCapability.of(serverPlayer).equipped, AccessoriesCapability.of(field_1724).equipped);
    }

    private static void copyStacks(java.util.List<class_1799> from, java.util.List<class_1799> to) {
        to.clear();
        from.forEach(stack -> to.add(stack.method_7972()));
    }

    /** Block states and time copied; block entities from chunk data (method_16887) when the world is new, else from what was sent. */
    private void syncWorld(class_1937 world, boolean fresh) {
        field_1687.getStates().clear();
        field_1687.getStates().putAll(world.getStates());
        field_1687.setTime(world.method_8510());
        if (fresh) {
            world.sentToClients.clear();
            for (class_2586 be : world.getBlockEntities().values()) receive(be.method_11016(), be.method_16887());
        }
        world.sentToClients.forEach((pos, packet) -> receive(pos, packet instanceof class_2622 update ? update.getNbt() : null));
        world.sentToClients.clear();
    }

    private void receive(class_2338 pos, class_2487 nbt) {
        class_2680 state = field_1687.method_8320(pos);
        class_2586 copy = field_1687.getBlockEntities().get(pos);
        if (copy == null || copy.method_11010().method_26204() != state.method_26204()) {
            copy = state.method_26204() instanceof class_2237 provider ? provider.method_10123(pos, state) : null;
            if (copy == null) {
                field_1687.getBlockEntities().remove(pos);
                return;
            }
            copy.method_31662(field_1687);
            field_1687.getBlockEntities().put(pos, copy);
        } else {
            copy.method_31664(state);
        }
        if (nbt != null) copy.method_11014(nbt);
    }
}
