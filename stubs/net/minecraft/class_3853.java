// Stand-in for the host type TradeOffers (net.minecraft.class_3853); not the real host.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3853 {
    public static final Map<class_3852, Map<Integer, List<class_1652>>> field_17067 = new HashMap<>();

    public interface class_1652 {
        class_1914 create(class_1297 entity, class_5819 random);
    }
}
