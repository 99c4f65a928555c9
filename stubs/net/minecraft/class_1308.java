// Stand-in for the host type MobEntity (net.minecraft.class_1308); not the real host.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355();
    public final class_1355 field_6185 = new class_1355();
    private class_1297 leashHolder;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {}

    public static class_5132.class_5133 method_26828() { return class_1309.method_26827(); }

    /**
     * sendPacket is ignored here; in the game a server-side call with true sends the leash to
     * clients.
     */
    public void method_5954(class_1297 holder, boolean sendPacket) { leashHolder = holder; }
    public class_1297 method_5933() { return leashHolder; }

    public void method_5971() { persistent = true; }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("PersistenceRequired", persistent);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        persistent = nbt.method_10577("PersistenceRequired");
    }
}
