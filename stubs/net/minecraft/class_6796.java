// Stand-in for the host type PlacedFeature (net.minecraft.class_6796); not the real host.
package net.minecraft;

public final class class_6796 {

}
