// Stand-in for the host type Item (net.minecraft.class_1792); not the real host.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1792 implements class_1935 {
    /** Host internal: the item of each block that has a BlockItem, for class_2248.method_8389. */
    public static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();
    private final int maxCount;
    private final int maxDamage;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }
    }

    @Override
    public class_1792 method_8389() { return this; }

    public int method_7882() { return maxCount; }

    public int method_7841() { return maxDamage; }

    public boolean method_7846() { return maxDamage > 0; }

    public String method_7876() {
        return ("item." + class_7923.field_41178.method_10221(this)).replace(':', '.').replace('/', '.');
    }

    public class_2561 method_7864(class_1799 stack) {
        // Gives the translation key as literal text; Minecraft gives a translatable text of the
        // key, so names here stay untranslated.
        return class_2561.method_43470(method_7876());
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1271.method_22430(user.method_5998(hand));
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    public boolean method_7886(class_1799 stack) {
        // Always false here; Minecraft's hasGlint is true for an enchanted stack.
        return false;
    }

    /** Whether this item harvests a block that requires a tool; a plain item harvests none. */
    public boolean method_7856(class_2680 state) {
        return false;
    }

    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        return ImmutableMultimap.of();
    }
}
