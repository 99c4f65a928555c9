// Stand-in for the host type Heightmap (net.minecraft.class_2902); not the real host.
package net.minecraft;

public class class_2902 {
    /** Every type counts the highest non-air block of the column. */
    public enum class_2903 { field_13202 }
}
