// Stand-in for the host type ItemConvertible (net.minecraft.class_1935); not the real host.
package net.minecraft;

public interface class_1935 {
    class_1792 method_8389();
}
