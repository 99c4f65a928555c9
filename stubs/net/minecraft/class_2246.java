// Stand-in for the host type Blocks (net.minecraft.class_2246); not the real host.
package net.minecraft;

/**
 * Only air and stone are defined, unlike Minecraft's full list of blocks.
 */
public class class_2246 {
    public static final class_2248 field_10124 = register("air", class_4970.class_2251.method_9637().method_22488());
    public static final class_2248 field_10340 = register("stone", class_4970.class_2251.method_9637().method_9632(1.5f).method_29292());

    private static class_2248 register(String id, class_4970.class_2251 settings) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_43902("minecraft", id), new class_2248(settings));
    }
}
