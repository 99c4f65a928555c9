// Stand-in for the host type RegistryKeys (net.minecraft.class_7924); not the real host.
package net.minecraft;

/**
 * Only five of the game's registry keys are declared here.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_4158>> field_41212 = key("point_of_interest_type");
    public static final class_5321<class_2378<class_1937>> field_41223 = key("dimension");
    public static final class_5321<class_2378<class_1959>> field_41236 = key("worldgen/biome");
    public static final class_5321<class_2378<class_6796>> field_41245 = key("worldgen/placed_feature");
    public static final class_5321<class_2378<class_3785>> field_41249 = key("worldgen/template_pool");

    static <T> class_5321<class_2378<T>> key(String path) {
        return class_5321.method_29180(class_2960.method_43902("minecraft", path));
    }
}
