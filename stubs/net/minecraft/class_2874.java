// Stand-in for the host type DimensionType (net.minecraft.class_2874); not the real host.
package net.minecraft;

/** comp_644: ultrawarm (true for the nether). */
public record class_2874(boolean comp_644) {
}
