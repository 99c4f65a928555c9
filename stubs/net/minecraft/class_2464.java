// Stand-in for the host type BlockRenderType (net.minecraft.class_2464); not the real host.
package net.minecraft;

public enum class_2464 {
    field_11458
}
