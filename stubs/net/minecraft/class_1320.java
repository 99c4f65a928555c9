// Stand-in for the host type EntityAttribute (net.minecraft.class_1320); not the real host.
package net.minecraft;

public class class_1320 {
    public class_1320(String translationKey, double defaultValue) {
    }
}
