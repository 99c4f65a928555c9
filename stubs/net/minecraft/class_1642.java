// Stand-in for the host type ZombieEntity (net.minecraft.class_1642); not the real host.
package net.minecraft;

public class class_1642 extends class_1588 {
    private boolean baby;

    public class_1642(class_1299<? extends class_1642> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        // Only three goals here; the game's zombie also has attack and revenge goals and targets
        // villagers, golems and turtles.
        field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0f));
        field_6201.method_6277(7, new class_1394(this, 1.0));
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    public void method_7217(boolean baby) { this.baby = baby; }
    public boolean method_6109() { return baby; }

    @Override
    protected class_4048 dimensions() { return baby ? super.dimensions().method_18383(0.5f) : super.dimensions(); }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("IsBaby", baby);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        baby = nbt.method_10577("IsBaby");
    }
}
