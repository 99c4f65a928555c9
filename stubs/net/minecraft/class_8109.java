// Stand-in for the host type DamageSources (net.minecraft.class_8109); not the real host.
package net.minecraft;

public class class_8109 {
    private final class_1282 magic = new class_1282();

    public class_1282 method_48802(class_1657 attacker) { return new class_1282(); }
    public class_1282 method_48831() { return magic; }
}
