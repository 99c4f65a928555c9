// Stand-in for the host type EntityDimensions (net.minecraft.class_4048); not the real host.
package net.minecraft;

public class class_4048 {
    public final float field_18067;
    public final float field_18068;

    private class_4048(float width, float height) {
        field_18067 = width;
        field_18068 = height;
    }

    public static class_4048 method_18385(float width, float height) { return new class_4048(width, height); }

    public class_4048 method_18383(float ratio) { return new class_4048(field_18067 * ratio, field_18068 * ratio); }
}
