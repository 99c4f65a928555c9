// Stand-in for the host type SetCountLootFunction (net.minecraft.class_141); not the real host.
package net.minecraft;

public class class_141 {
    public final class_5658 count;
    /** For apply_bonus with the ore_drops formula (count null): the enchantment that raises the count. */
    final String bonus;

    private class_141(class_5658 count, String bonus) {
        this.count = count;
        this.bonus = bonus;
    }

    public static class_141 method_621(class_5658 count) {
        return new class_141(count, null);
    }

    static class_141 oreDrops(String enchantment) {
        return new class_141(null, enchantment);
    }

    void apply(class_1799 stack, class_5819 random, class_1799 tool) {
        if (count != null) {
            stack.method_7939(count.nextInt(random));
            return;
        }
        int level = tool.enchantmentLevel(bonus);
        if (level > 0) stack.method_7939(stack.method_7947() * (Math.max(0, random.method_43048(level + 2) - 1) + 1));
    }
}
