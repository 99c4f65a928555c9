// Stand-in for the host type BlockPos (net.minecraft.class_2338); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10093(class_2350 dir) {
        return method_10069(dir.dx, dir.dy, dir.dz);
    }

    public class_2338 method_10074() { return method_10069(0, -1, 0); }

    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }

    public class_2338 method_10095() { return method_10069(0, 0, -1); }

    public class_2338 method_10067() { return method_10069(-1, 0, 0); }

    /** Positions within the given ranges of center, nearest (by summed axis distance) first. */
    public static Iterable<class_2338> method_25996(class_2338 center, int rx, int ry, int rz) {
        // Each element here is a new position, while the game's BlockPos.iterateOutwards hands out
        // one reused mutable position that callers must copy.
        List<class_2338> out = new ArrayList<>();
        for (int dx = -rx; dx <= rx; dx++)
            for (int dy = -ry; dy <= ry; dy++)
                for (int dz = -rz; dz <= rz; dz++) out.add(center.method_10069(dx, dy, dz));
        out.sort(Comparator.comparingInt(p -> Math.abs(p.method_10263() - center.method_10263())
                + Math.abs(p.method_10264() - center.method_10264()) + Math.abs(p.method_10260() - center.method_10260())));
        return out;
    }
}
