// Stand-in for the host type StructurePool (net.minecraft.class_3785); not the real host.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

public class class_3785 {
    public final ObjectArrayList<class_3784> field_16680 = new ObjectArrayList<>();

    public enum class_3786 { field_16687 }
}
