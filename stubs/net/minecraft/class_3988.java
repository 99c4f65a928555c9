// Stand-in for the host type MerchantEntity (net.minecraft.class_3988); not the real host.
package net.minecraft;

public abstract class class_3988 extends class_1308 {
    private class_1916 offers;

    protected class_3988(class_1299<? extends class_3988> type, class_1937 world) {
        super(type, world);
    }

    public class_1916 method_8264() {
        if (offers == null) {
            offers = new class_1916();
            method_7237();
        }
        return offers;
    }

    protected abstract void method_7237();

    public void method_18008(class_1914 offer) {}

    /** Internal: one completed trade of the given offer, as the merchant's trade path does. */
    public void trade(class_1914 offer) {
        offer.method_8244();
        method_18008(offer);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (offers != null) nbt.method_10566("Offers", offers.toNbt());
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Offers")) offers = new class_1916(nbt.method_10562("Offers"));
    }
}
