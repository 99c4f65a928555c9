// Stand-in for the host type VoxelShapes (net.minecraft.class_259); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 FULL = new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));

    public static class_265 method_1077() {
        return FULL;
    }

    /**
     * Concatenates boxes, skipping exact repeats; Minecraft merges overlapping volume.
     */
    public static class_265 method_1084(class_265 a, class_265 b) {
        List<class_238> boxes = new ArrayList<>(a.boxes);
        for (class_238 box : b.boxes) if (!boxes.contains(box)) boxes.add(box);
        return new class_265(boxes);
    }
}
