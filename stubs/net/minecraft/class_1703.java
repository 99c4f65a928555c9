// Stand-in for the host type ScreenHandler (net.minecraft.class_1703); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    private final class_3917<?> type;
    public final List<class_3913> properties = new ArrayList<>();

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        return type;
    }

    protected static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
        }
    }

    /**
     * Only numbers and appends the slot; Minecraft's addSlot also adds an empty entry to its
     * tracked-stack lists for change detection, which this stub lacks.
     */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected void method_17360(class_3913 delegate) {
        properties.add(delegate);
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /** Moves as much of stack as fits into slots [start, end): first onto equal stacks, then into empty slots. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        if (stack.method_7946()) {
            for (int n = 0; n < end - start && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
                class_1799 there = slot.method_7677();
                if (there.method_7960() || !class_1799.method_31577(stack, there)) continue;
                int max = Math.min(slot.method_7675(), stack.method_7914());
                int add = Math.min(stack.method_7947(), max - there.method_7947());
                if (add > 0) {
                    there.method_7933(add);
                    stack.method_7934(add);
                    slot.method_7668();
                    moved = true;
                }
            }
        }
        for (int n = 0; n < end - start && !stack.method_7960(); n++) {
            class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
            if (slot.method_7681() || !slot.method_7680(stack)) continue;
            int put = Math.min(stack.method_7947(), Math.min(slot.method_7675(), stack.method_7914()));
            class_1799 part = stack.method_7972();
            part.method_7939(put);
            stack.method_7934(put);
            slot.method_48931(part);
            moved = true;
            break;
        }
        return moved;
    }

    /** The game's sync: slot stacks (as copies) and property values (sent as shorts) from the server's handler. */
    public void syncFrom(class_1703 server) {
        for (int i = 0; i < field_7761.size() && i < server.field_7761.size(); i++) {
            class_1735 slot = field_7761.get(i);
            slot.field_7871.method_5447(slot.getIndex(), server.field_7761.get(i).method_7677().method_7972());
        }
        for (int p = 0; p < properties.size() && p < server.properties.size(); p++) {
            class_3913 to = properties.get(p), from = server.properties.get(p);
            for (int i = 0; i < to.method_17389() && i < from.method_17389(); i++) {
                to.method_17391(i, (short) from.method_17390(i));
            }
        }
    }
}
