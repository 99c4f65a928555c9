// Stand-in for the host type EntityAttributes (net.minecraft.class_5134); not the real host.
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = register("generic.max_health", 20.0);
    public static final class_1320 field_23724 = register("generic.armor", 0.0);
    public static final class_1320 field_23725 = register("generic.armor_toughness", 0.0);
    public static final class_1320 field_23718 = register("generic.knockback_resistance", 0.0);

    private static class_1320 register(String id, double defaultValue) {
        // Registers unclamped attributes; the game uses clamped ones, for example armor limited to
        // 0 to 30.
        return class_2378.method_10230(class_7923.field_41190, class_2960.method_43902("minecraft", id),
                new class_1320("attribute.name." + id, defaultValue));
    }
}
