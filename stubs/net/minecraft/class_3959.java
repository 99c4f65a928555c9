// Stand-in for the host type RaycastContext (net.minecraft.class_3959); not the real host.
package net.minecraft;

public class class_3959 {
    final class_243 start, end;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    /** Both shape types trace the blocks' outline shapes here. */
    public enum class_3960 { field_17558, field_17559 }

    /** Fluids are not traced. */
    public enum class_242 { field_1348 }
}
