// Stand-in for the host type AbstractBlock (net.minecraft.class_4970); not the real host.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    /** The settings the block was built with, as the mod set them. */
    public final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
    }

    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    public void method_9565(class_2680 state, class_3218 world, class_2338 pos, class_1799 tool, boolean dropExperience) {
    }

    public static class class_2251 {
        public float hardness, resistance;
        public boolean requiresTool, opaque = true;
        public ToIntFunction<class_2680> luminance = state -> 0;
        /**
         * Null until method_31710 is called, whereas the game defaults a block's map colour to the
         * clear colour.
         */
        public class_3620 mapColor;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9632(float strength) {
            hardness = strength;
            resistance = strength;
            return this;
        }

        public class_2251 method_29292() {
            requiresTool = true;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_22488() {
            opaque = false;
            return this;
        }

        public class_2251 method_31710(class_3620 color) {
            mapColor = color;
            return this;
        }
    }
}
