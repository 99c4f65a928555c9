// Stand-in for the host type UniformLootNumberProvider (net.minecraft.class_5662); not the real host.
package net.minecraft;

public class class_5662 implements class_5658 {
    /**
     * Plain floats in this stub, whereas Minecraft's class stores min and max as loot number
     * providers.
     */
    public final float min, max;

    private class_5662(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static class_5662 method_32462(float min, float max) {
        return new class_5662(min, max);
    }

    @Override
    public int nextInt(class_5819 random) {
        int lo = Math.round(min), hi = Math.round(max);
        return hi <= lo ? lo : lo + random.method_43048(hi - lo + 1);
    }
}
