// Stand-in for the host type SpawnGroup (net.minecraft.class_1311); not the real host.
package net.minecraft;

public enum class_1311 {
    field_6302, field_6294, field_17715
}
