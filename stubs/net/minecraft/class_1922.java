// Stand-in for the host type BlockView (net.minecraft.class_1922); not the real host.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    class_2586 method_8321(class_2338 pos);
}
