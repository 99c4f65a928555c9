// Stand-in for the host type WorldView (net.minecraft.class_4538); not the real host.
package net.minecraft;

public interface class_4538 extends class_1922 {

}
