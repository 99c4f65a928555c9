// Stand-in for the host type ParticleTypes (net.minecraft.class_2398); not the real host.
package net.minecraft;

public class class_2398 {
    public static final class_2394 field_11205 = of("crit");
    public static final class_2394 field_11207 = of("end_rod");
    public static final class_2394 field_11208 = of("enchanted_hit");
    public static final class_2394 field_11214 = of("portal");
    public static final class_2394 field_11220 = of("totem_of_undying");
    public static final class_2394 field_11231 = of("angry_villager");
    public static final class_2394 field_11240 = of("flame");
    public static final class_2394 field_11249 = of("witch");
    public static final class_2394 field_11251 = of("smoke");
    public static final class_2394 field_22246 = of("soul_fire_flame");
    public static final class_2394 field_23190 = of("reverse_portal");
    public static final class_2394 field_29644 = of("electric_spark");

    /**
     * Each effect is a lambda that only reports its id and is registered nowhere, unlike
     * Minecraft's particle types.
     */
    private static class_2394 of(String path) {
        String id = "minecraft:" + path;
        return () -> id;
    }
}
