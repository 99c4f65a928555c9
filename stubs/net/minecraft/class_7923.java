// Stand-in for the host type Registries (net.minecraft.class_7923); not the real host.
package net.minecraft;

/**
 * Entity_type and villager_profession have no default id here; the game defaults them to pig and
 * none.
 */
public class class_7923 {
    public static final class_2378<class_2248> field_41175 = create("block", "air");
    public static final class_2378<class_1792> field_41178 = create("item", "air");
    public static final class_2378<class_1299<?>> field_41177 = create("entity_type", null);
    public static final class_2378<class_2591<?>> field_41181 = create("block_entity_type", null);
    public static final class_2378<class_3917<?>> field_41187 = create("menu", null);
    public static final class_2378<class_1320> field_41190 = create("attribute", null);
    public static final class_2378<class_1291> field_41174 = create("mob_effect", null);
    public static final class_2378<class_3852> field_41195 = create("villager_profession", null);
    public static final class_2378<class_4158> field_41128 = create("point_of_interest_type", null);

    private static <T> class_2378<T> create(String name, String defaultId) {
        return new class_2370<>(class_7924.key(name), defaultId == null ? null : class_2960.method_43902("minecraft", defaultId));
    }
}
