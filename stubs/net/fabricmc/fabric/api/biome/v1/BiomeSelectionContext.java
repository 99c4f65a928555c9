// Stand-in for the host type BiomeSelectionContext (net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext); not the real host.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_5321;

public record BiomeSelectionContext(class_5321<class_1959> biomeKey) {
}
