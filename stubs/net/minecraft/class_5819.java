// Stand-in for the host type Random (net.minecraft.class_5819); not the real host.
package net.minecraft;

/**
 * Backed by java.util.Random, unlike the game's own random generators.
 */
public interface class_5819 {
    static class_5819 method_43047() { return new Wrapped(new java.util.Random()); }

    static class_5819 method_43049(long seed) { return new Wrapped(new java.util.Random(seed)); }

    java.util.Random random();

    default int method_43048(int bound) { return random().nextInt(bound); }

    default long method_43055() { return random().nextLong(); }

    default float method_43057() { return random().nextFloat(); }

    default double method_43058() { return random().nextDouble(); }


    record Wrapped(java.util.Random random) implements class_5819 {}
}
