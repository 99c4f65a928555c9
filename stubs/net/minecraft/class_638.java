// Stand-in for the host type ClientWorld (net.minecraft.class_638); not the real host.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> key) {
        super(true, key);
    }

    /** A client world has no server of its own. */
    @Override
    public MinecraftServer method_8503() {
        return null;
    }
}
