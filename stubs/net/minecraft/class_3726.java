// Stand-in for the host type ShapeContext (net.minecraft.class_3726); not the real host.
package net.minecraft;

public interface class_3726 {
    static class_3726 method_16194() {
        return new class_3726() {};
    }
}
