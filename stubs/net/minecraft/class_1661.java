// Stand-in for the host type PlayerInventory (net.minecraft.class_1661); not the real host.
package net.minecraft;

import java.util.List;
import java.util.Objects;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> lists = List.of(field_7547, field_7548, field_7544);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) { field_7546 = player; }

    public class_1799 method_7391() { return field_7547.get(field_7545); }

    public int method_5439() { return 41; }

    public class_1799 method_5438(int slot) {
        for (class_2371<class_1799> list : lists) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return class_1799.field_8037;
    }

    public void method_5447(int slot, class_1799 stack) {
        for (class_2371<class_1799> list : lists) {
            if (slot < list.size()) { list.set(slot, stack); return; }
            slot -= list.size();
        }
    }

    public class_1799 method_5434(int slot, int amount) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 taken = stack.method_7972();
        taken.method_7939(Math.min(amount, stack.method_7947()));
        stack.method_7934(taken.method_7947());
        if (stack.method_7960()) method_5447(slot, class_1799.field_8037);
        return taken;
    }

    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        method_5447(slot, class_1799.field_8037);
        return stack;
    }

    public boolean method_5442() {
        for (int i = 0; i < method_5439(); i++) if (!method_5438(i).method_7960()) return false;
        return true;
    }

    public void method_5431() {}

    /**
     * Only the owner passes here; the game allows any player within eight blocks of the owner, and
     * none once the owner is removed.
     */
    public boolean method_5443(class_1657 player) { return player == field_7546; }

    public void method_5448() { lists.forEach(l -> l.replaceAll(s -> class_1799.field_8037)); }

    private static boolean sameKind(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && Objects.equals(a.method_7969(), b.method_7969());
    }

    /** Puts the stack into the main slots: onto equal stacks first, then into empty slots. True when all of it fit. */
    public boolean method_7394(class_1799 stack) {
        // Stacking starts at slot 0 here; the game first tries the selected and offhand slots, and
        // puts damaged items only into an empty slot.
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 there = field_7547.get(i);
            if (there.method_7960() || !sameKind(there, stack)) continue;
            int add = Math.min(stack.method_7947(), there.method_7914() - there.method_7947());
            if (add > 0) {
                there.method_7933(add);
                stack.method_7934(add);
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (!field_7547.get(i).method_7960()) continue;
            int put = Math.min(stack.method_7947(), stack.method_7914());
            class_1799 part = stack.method_7972();
            part.method_7939(put);
            field_7547.set(i, part);
            stack.method_7934(put);
        }
        return stack.method_7960();
    }
}
