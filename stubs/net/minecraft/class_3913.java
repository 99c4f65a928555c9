// Stand-in for the host type PropertyDelegate (net.minecraft.class_3913); not the real host.
package net.minecraft;

public interface class_3913 {
    int method_17390(int index);

    void method_17391(int index, int value);

    int method_17389();
}
