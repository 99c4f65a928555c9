// Stand-in for the host type AbstractDonkeyEntity (net.minecraft.class_1495); not the real host.
package net.minecraft;

public class class_1495 extends class_1308 {
    /** The chest's slots: none until a change of chest status (here, reading NBT) sizes them, as the game does. */
    public class_2371<class_1799> chestItems = class_2371.method_10213(0, class_1799.field_8037);
    private boolean tame, chest;

    public class_1495(class_1299<? extends class_1495> type, class_1937 world) {
        super(type, world);
    }

    public void method_6766(boolean tame) { this.tame = tame; }
    public void method_6704(boolean chest) { this.chest = chest; }
    public boolean method_6703() { return chest; }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only the tame and chest flags and the chest items are saved here; the game also saves
        // saddle, owner and temper.
        nbt.method_10556("Tame", tame);
        nbt.method_10556("ChestedHorse", chest);
        if (!chest) return;
        class_2499 items = new class_2499();
        for (int i = 0; i < chestItems.size(); i++) {
            if (chestItems.get(i).method_7960()) continue;
            class_2487 item = chestItems.get(i).method_7953(new class_2487());
            item.method_10567("Slot", (byte) (i + 2));
            items.add(item);
        }
        nbt.method_10566("Items", items);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        tame = nbt.method_10577("Tame");
        chest = nbt.method_10577("ChestedHorse");
        chestItems = class_2371.method_10213(chest ? 15 : 0, class_1799.field_8037);
        if (!chest) return;
        class_2499 items = nbt.method_10554("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            class_2487 item = items.method_10602(i);
            int slot = (item.method_10571("Slot") & 255) - 2;
            if (slot >= 0 && slot < chestItems.size()) chestItems.set(slot, class_1799.method_7915(item));
        }
    }
}
