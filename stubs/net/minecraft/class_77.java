// Stand-in for the host type ItemEntry (net.minecraft.class_77); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_77 {
    public final class_1792 item;
    public final int weight;
    public final List<class_141> functions;
    /** An alternatives entry: the first child whose tool condition holds gives the loot. */
    final List<class_77> children;
    /** match_tool: the tool the block was broken with must pass. */
    final Predicate<class_1799> condition;

    class_77(Builder b) {
        item = b.item;
        weight = b.weight;
        functions = List.copyOf(b.functions);
        children = List.copyOf(b.children);
        condition = b.condition;
    }

    class_1799 create(class_5819 random, class_1799 tool) {
        for (class_77 child : children) if (child.condition.test(tool)) return child.create(random, tool);
        if (item == null) return class_1799.field_8037;
        class_1799 stack = new class_1799(item, 1);
        for (class_141 f : functions) f.apply(stack, random, tool);
        return stack;
    }

    public static Builder method_411(class_1935 item) {
        return new Builder(item.method_8389());
    }

    public static class Builder {
        final class_1792 item;
        int weight = 1;
        final List<class_141> functions = new ArrayList<>();
        final List<class_77> children = new ArrayList<>();
        Predicate<class_1799> condition = tool -> true;

        Builder(class_1792 item) {
            this.item = item;
        }

        public Builder method_437(int weight) {
            this.weight = weight;
            return this;
        }

        class_77 build() {
            return new class_77(this);
        }
    }
}
