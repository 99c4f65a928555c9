// Stand-in for the host type EmiStack (dev.emi.emi.api.stack.EmiStack); not the real host.
package dev.emi.emi.api.stack;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

/**
 * Concrete here, wrapping one item stack; EMI's EmiStack is abstract.
 */
public class EmiStack {
    private final class_1799 stack;
    private final long amount;

    private EmiStack(class_1799 stack, long amount) {
        this.stack = stack;
        this.amount = amount;
    }

    public static EmiStack of(class_1935 item) {
        return of(item, 1);
    }

    public static EmiStack of(class_1935 item, long amount) {
        return new EmiStack(new class_1799(item, 1), amount);
    }

    public class_1799 getItemStack() {
        return stack;
    }

    public long getAmount() {
        return amount;
    }
}
