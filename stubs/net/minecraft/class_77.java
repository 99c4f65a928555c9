// Stand-in for the host type ItemEntry (net.minecraft.class_77); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_77 {
    public final class_1792 item;
    public final int weight;
    public final List<class_141> functions;

    class_77(Builder b) {
        item = b.item;
        weight = b.weight;
        functions = List.copyOf(b.functions);
    }

    class_1799 create(class_5819 random) {
        class_1799 stack = new class_1799(item, 1);
        for (class_141 f : functions) f.apply(stack, random);
        return stack;
    }

    public static Builder method_411(class_1935 item) {
        return new Builder(item.method_8389());
    }

    public static class Builder {
        final class_1792 item;
        int weight = 1;
        final List<class_141> functions = new ArrayList<>();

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
