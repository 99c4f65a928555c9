// Stand-in for the host type GenerationStep (net.minecraft.class_2893); not the real host.
package net.minecraft;

public class class_2893 {
    public enum class_2895 { field_13176 }
}
