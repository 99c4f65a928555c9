// Stand-in for the host type WanderingTraderEntity (net.minecraft.class_3989); not the real host.
package net.minecraft;

public abstract class class_3989 extends class_3988 {
    private int despawnDelay;

    public class_3989(class_1299<? extends class_3989> type, class_1937 world) {
        super(type, world);
    }

    public void method_18013(int delay) { despawnDelay = delay; }

    @Override
    public void method_5773() {
        super.method_5773();
        // Counts down even mid-trade; the game pauses it while the trader has a customer.
        if (!method_37908().field_9236 && despawnDelay > 0 && --despawnDelay == 0) method_31472();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("DespawnDelay", despawnDelay);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        despawnDelay = nbt.method_10550("DespawnDelay");
    }
}
