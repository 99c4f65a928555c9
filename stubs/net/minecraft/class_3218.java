// Stand-in for the host type ServerWorld (net.minecraft.class_3218); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(false, key);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 e : getEntityList()) if (e instanceof class_3222 p && !p.method_31481()) players.add(p);
        return players;
    }

    /** Records one "id x y z" particle entry per call; returns the number of players it reaches. */
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(effect.method_10293() + " " + x + " " + y + " " + z);
        return method_18456().size();
    }
}
