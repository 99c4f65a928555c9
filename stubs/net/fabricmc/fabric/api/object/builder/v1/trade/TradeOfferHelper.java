// Stand-in for the host type TradeOfferHelper (net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper); not the real host.
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_3852;
import net.minecraft.class_3853;

public final class TradeOfferHelper {
    public static void registerVillagerOffers(class_3852 profession, int level, Consumer<List<class_3853.class_1652>> factories) {
        // Hands the consumer the stored per-level list itself, unlike Fabric, which gives a fresh
        // list and appends its entries afterwards.
        factories.accept(class_3853.field_17067.computeIfAbsent(profession, p -> new HashMap<>())
                .computeIfAbsent(level, l -> new ArrayList<>()));
    }
}
