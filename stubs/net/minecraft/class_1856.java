// Stand-in for the host type Ingredient (net.minecraft.class_1856); not the real host.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public final class class_1856 implements Predicate<class_1799> {
    private final List<class_1792> items;

    private class_1856(List<class_1792> items) {
        this.items = items;
    }

    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(java.util.Arrays.stream(items).map(class_1935::method_8389).toList());
    }

    @Override
    public boolean test(class_1799 stack) {
        // Empty stacks never match; Minecraft's item-less ingredient matches them.
        return stack != null && !stack.method_7960() && items.contains(stack.method_7909());
    }
}
