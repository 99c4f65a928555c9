// Stand-in for the host type FabricItemSettings (net.fabricmc.fabric.api.item.v1.FabricItemSettings); not the real host.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;

public class FabricItemSettings extends class_1792.class_1793 {
}
