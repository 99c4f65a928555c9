// Stand-in for the host type TradeOffer (net.minecraft.class_1914); not the real host.
package net.minecraft;

public class class_1914 {
    private final class_1799 firstBuy, secondBuy, sell;
    private int uses;
    private final int maxUses, merchantExperience;
    private final float priceMultiplier;

    public class_1914(class_1799 buy, class_1799 sell, int maxUses, int merchantExperience, float priceMultiplier) {
        this(buy, class_1799.field_8037, sell, maxUses, merchantExperience, priceMultiplier);
    }

    public class_1914(class_1799 firstBuy, class_1799 secondBuy, class_1799 sell, int maxUses, int merchantExperience, float priceMultiplier) {
        this(firstBuy, secondBuy, sell, 0, maxUses, merchantExperience, priceMultiplier);
    }

    public class_1914(class_1799 firstBuy, class_1799 secondBuy, class_1799 sell, int uses, int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuy = firstBuy;
        this.secondBuy = secondBuy;
        this.sell = sell;
        this.uses = uses;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
    }

    /** Internal: reads an offer saved by toNbt. */
    public class_1914(class_2487 nbt) {
        this(class_1799.method_7915(nbt.method_10562("buy")), class_1799.method_7915(nbt.method_10562("buyB")),
                class_1799.method_7915(nbt.method_10562("sell")), nbt.method_10550("uses"), nbt.method_10550("maxUses"),
                nbt.method_10550("xp"), nbt.method_10583("priceMultiplier"));
    }

    /**
     * Writes only these fields; Minecraft's offer NBT also holds rewardExp, specialPrice and
     * demand, which are lost on a round trip here.
     */
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10566("buy", firstBuy.method_7953(new class_2487()));
        nbt.method_10566("buyB", secondBuy.method_7953(new class_2487()));
        nbt.method_10566("sell", sell.method_7953(new class_2487()));
        nbt.method_10569("uses", uses);
        nbt.method_10569("maxUses", maxUses);
        nbt.method_10569("xp", merchantExperience);
        nbt.method_10548("priceMultiplier", priceMultiplier);
        return nbt;
    }

    public class_1799 method_8246() { return firstBuy; }
    public class_1799 method_8247() { return secondBuy; }
    public class_1799 method_8250() { return sell; }
    public int method_8249() { return uses; }
    public int method_8248() { return maxUses; }
    public int method_19279() { return merchantExperience; }
    public float method_19278() { return priceMultiplier; }
    public void method_8244() { uses++; }
    public boolean method_8255() { return uses >= maxUses; }
}
