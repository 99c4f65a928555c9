// Stand-in for the host type ClientPlayPacketListener (net.minecraft.class_2602); not the real host.
package net.minecraft;

public interface class_2602 {

}
