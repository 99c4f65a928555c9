// Stand-in for the host type Hand (net.minecraft.class_1268); not the real host.
package net.minecraft;

public enum class_1268 {
    field_5808, field_5810
}
