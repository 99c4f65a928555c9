// Stand-in for the host type Packet (net.minecraft.class_2596); not the real host.
package net.minecraft;

public interface class_2596<T> {

}
