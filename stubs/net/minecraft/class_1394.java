// Stand-in for the host type WanderAroundFarGoal (net.minecraft.class_1394); not the real host.
package net.minecraft;

public class class_1394 extends class_1352 {
    public final class_1308 mob;
    public final double speed;

    public class_1394(class_1308 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
    }
}
