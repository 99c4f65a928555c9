// Stand-in for the host type LootPool (net.minecraft.class_55); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public final class_5658 rolls;
    public final List<class_77> entries;
    public final List<class_219> conditions;
    public final List<class_141> functions;

    class_55(class_56 b) {
        rolls = b.rolls;
        entries = List.copyOf(b.entries);
        conditions = List.copyOf(b.conditions);
        functions = List.copyOf(b.functions);
    }

    void addLoot(class_5819 random, List<class_1799> out, class_1799 tool) {
        for (class_219 c : conditions) if (!c.test(random)) return;
        int total = entries.stream().mapToInt(e -> e.weight).sum();
        // No bonus rolls or luck: the count comes from the provider alone and each entry weighs
        // its fixed weight, while the game adds bonus rolls scaled by luck and also weighs entries
        // by quality.
        for (int n = rolls.nextInt(random); n > 0 && total > 0; n--) {
            int pick = random.method_43048(total);
            for (class_77 e : entries) {
                if ((pick -= e.weight) >= 0) continue;
                class_1799 stack = e.create(random, tool);
                for (class_141 f : functions) f.apply(stack, random, tool);
                if (!stack.method_7960()) out.add(stack);
                break;
            }
        }
    }

    public static class_56 method_347() {
        return new class_56();
    }

    public static class class_56 {
        class_5658 rolls = r -> 1;
        final List<class_77> entries = new ArrayList<>();
        final List<class_219> conditions = new ArrayList<>();
        final List<class_141> functions = new ArrayList<>();

        public class_56 method_351(class_77.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public class_56 method_353(class_141 function) {
            functions.add(function);
            return this;
        }

        public class_56 method_356(class_219 condition) {
            conditions.add(condition);
            return this;
        }

        class_55 build() {
            return new class_55(this);
        }
    }
}
