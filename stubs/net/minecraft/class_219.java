// Stand-in for the host type RandomChanceLootCondition (net.minecraft.class_219); not the real host.
package net.minecraft;

public class class_219 {
    public final float chance;

    private class_219(float chance) {
        this.chance = chance;
    }

    public static class_219 method_932(float chance) {
        return new class_219(chance);
    }

    boolean test(class_5819 random) {
        return random.method_43057() < chance;
    }
}
