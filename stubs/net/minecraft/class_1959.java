// Stand-in for the host type Biome (net.minecraft.class_1959); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class class_1959 {
    public final Map<class_2893.class_2895, List<class_5321<class_6796>>> features = new EnumMap<>(class_2893.class_2895.class);

    public void addFeature(class_2893.class_2895 step, class_5321<class_6796> feature) {
        features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
    }
}
