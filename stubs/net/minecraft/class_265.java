// Stand-in for the host type VoxelShape (net.minecraft.class_265); not the real host.
package net.minecraft;

import java.util.List;

public class class_265 {
    /** The boxes the shape is made of, in block-local coordinates. */
    public final List<class_238> boxes;

    public class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public class_238 method_1107() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double x1 = 1, y1 = 1, z1 = 1, x2 = 0, y2 = 0, z2 = 0;
        for (class_238 b : boxes) {
            x1 = Math.min(x1, b.field_1323); y1 = Math.min(y1, b.field_1322); z1 = Math.min(z1, b.field_1321);
            x2 = Math.max(x2, b.field_1320); y2 = Math.max(y2, b.field_1325); z2 = Math.max(z2, b.field_1324);
        }
        return new class_238(x1, y1, z1, x2, y2, z2);
    }
}
