// Stand-in for the host type WorldAccess (net.minecraft.class_1936); not the real host.
package net.minecraft;

public interface class_1936 extends class_4538 {

}
