// Stand-in for the host type FabricItemGroupEntries (net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries); not the real host.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries {
    final List<class_1799> stacks = new ArrayList<>();

    public void method_45421(class_1935 item) { stacks.add(new class_1799(item, 1)); }
}
