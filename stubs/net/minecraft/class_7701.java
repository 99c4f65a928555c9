// Stand-in for the host type FeatureFlags (net.minecraft.class_7701); not the real host.
package net.minecraft;

public class class_7701 {
    public static final class_7701 field_40182 = new class_7701();
}
