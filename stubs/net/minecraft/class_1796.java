// Stand-in for the host type ItemCooldownManager (net.minecraft.class_1796); not the real host.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, int[]> cooldowns = new HashMap<>();

    public boolean method_7904(class_1792 item) {
        return cooldowns.containsKey(item);
    }

    public void method_7906(class_1792 item, int ticks) {
        if (ticks > 0) cooldowns.put(item, new int[]{ticks});
        else cooldowns.remove(item);
    }

    public void method_7903() {
        cooldowns.values().removeIf(c -> --c[0] <= 0);
    }
}
