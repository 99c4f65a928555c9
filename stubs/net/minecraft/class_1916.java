// Stand-in for the host type TradeOfferList (net.minecraft.class_1916); not the real host.
package net.minecraft;

public class class_1916 extends java.util.ArrayList<class_1914> {
    public class_1916() {}

    public class_1916(class_2487 nbt) {
        class_2499 list = nbt.method_10554("Recipes", 10);
        for (int i = 0; i < list.size(); i++) add(new class_1914(list.method_10602(i)));
    }

    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        class_2499 list = new class_2499();
        for (class_1914 offer : this) list.add(offer.toNbt());
        nbt.method_10566("Recipes", list);
        return nbt;
    }
}
