// Stand-in for the host type SoundCategory (net.minecraft.class_3419); not the real host.
package net.minecraft;

public enum class_3419 {
    field_15245, field_15248
}
