// Stand-in for the host type ClientPlayerInteractionManager (net.minecraft.class_636); not the real host.
package net.minecraft;

public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) {
        this.client = client;
    }

    /** Sends a screen button click to the server's handler, as the game's packet does, then syncs the screen. */
    public void method_2900(int syncId, int buttonId) {
        class_3222 player = client.getServerPlayer();
        class_1703 handler = player.field_7512;
        if (handler != null && handler.field_7763 == syncId && handler.method_7597(player)) {
            handler.method_7604(player, buttonId);
        }
        client.syncScreen();
    }
}
