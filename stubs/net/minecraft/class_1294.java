// Stand-in for the host type StatusEffects (net.minecraft.class_1294); not the real host.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5904 = register("speed");
    public static final class_1291 field_5909 = register("slowness");
    public static final class_1291 field_5917 = register("haste");
    public static final class_1291 field_5910 = register("strength");
    public static final class_1291 field_5913 = register("jump_boost");
    public static final class_1291 field_5924 = register("regeneration");
    public static final class_1291 field_5907 = register("resistance");
    public static final class_1291 field_5918 = register("fire_resistance");
    public static final class_1291 field_5919 = register("blindness");
    public static final class_1291 field_5911 = register("weakness");
    public static final class_1291 field_5898 = register("absorption");
    public static final class_1291 field_5912 = register("glowing");
    public static final class_1291 field_5906 = register("slow_falling");

    /**
     * Bare effects with no category, colour or attribute modifiers, unlike the game's, where speed
     * or strength alter attributes.
     */
    private static class_1291 register(String id) {
        return class_2378.method_10230(class_7923.field_41174, class_2960.method_43902("minecraft", id), new class_1291());
    }
}
