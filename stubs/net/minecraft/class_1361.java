// Stand-in for the host type LookAtEntityGoal (net.minecraft.class_1361); not the real host.
package net.minecraft;

public class class_1361 extends class_1352 {
    public final class_1308 mob;
    public final Class<? extends class_1309> targetType;
    public final float range;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        this.mob = mob;
        this.targetType = targetType;
        this.range = range;
    }
}
