// Stand-in for the host type ActiveTargetGoal (net.minecraft.class_1400); not the real host.
package net.minecraft;

import java.util.function.Predicate;

/**
 * Only stores its arguments; the game's goal finds and sets the mob's target.
 */
public class class_1400<T extends class_1309> extends class_1352 {
    public final class_1308 mob;
    public final Class<T> targetClass;
    public final boolean checkVisibility;
    public final Predicate<class_1309> targetPredicate;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, checkVisibility, e -> true);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, Predicate<class_1309> targetPredicate) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.checkVisibility = checkVisibility;
        this.targetPredicate = targetPredicate;
    }
}
