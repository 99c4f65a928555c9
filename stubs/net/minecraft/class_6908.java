// Stand-in for the host type BiomeTags (net.minecraft.class_6908); not the real host.
package net.minecraft;

import java.util.Set;

/**
 * Fixed members here; the game's data-driven tags hold more biomes.
 */
public class class_6908 {
    public static final class_6862<class_1959> field_36508 = tag("is_deep_ocean", "deep_ocean");
    public static final class_6862<class_1959> field_36509 = tag("is_ocean", "ocean", "deep_ocean");

    private static class_6862<class_1959> tag(String id, String... biomes) {
        Set<class_5321<class_1959>> members = new java.util.HashSet<>();
        for (String b : biomes) members.add(class_1972.key(b));
        return new class_6862<>(class_2960.method_43902("minecraft", id), Set.copyOf(members));
    }
}
