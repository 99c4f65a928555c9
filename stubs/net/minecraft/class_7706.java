// Stand-in for the host type ItemGroups (net.minecraft.class_7706); not the real host.
package net.minecraft;

/**
 * Only five of the game's item group keys exist here.
 */
public class class_7706 {
    public static final class_5321<class_1761> field_40197 = key("functional_blocks");
    public static final class_5321<class_1761> field_40743 = key("natural_blocks");
    public static final class_5321<class_1761> field_40202 = key("combat");
    public static final class_5321<class_1761> field_40205 = key("spawn_eggs");
    public static final class_5321<class_1761> field_41062 = key("ingredients");

    private static class_5321<class_1761> key(String id) {
        return class_5321.method_29179(class_7924.<class_1761>key("item_group"), class_2960.method_43902("minecraft", id));
    }
}
