// Stand-in for the host type ItemStack (net.minecraft.class_1799); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? class_1802.field_8162 : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public boolean method_31574(class_1792 other) { return method_7909() == other; }

    public boolean method_7960() { return this == field_8037 || item == class_1802.field_8162 || count <= 0; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { this.count = count; }

    public void method_7933(int amount) { method_7939(count + amount); }

    public void method_7934(int amount) { method_7933(-amount); }

    public boolean method_7946() {
        return method_7914() > 1 && (!method_7909().method_7846() || method_7919() == 0);
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && java.util.Objects.equals(a.nbt, b.nbt);
    }

    public int method_7914() { return method_7909().method_7882(); }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        if (nbt != null) copy.nbt = nbt.method_10553();
        return copy;
    }

    public class_1799 method_7971(int amount) {
        int n = Math.min(amount, method_7947());
        class_1799 part = method_7972();
        part.method_7939(n);
        method_7934(n);
        return part;
    }

    public class_2487 method_7969() { return nbt; }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public int method_7936() { return method_7909().method_7841(); }

    public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }

    public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); }

    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        // Creative players are damaged here too and Unbreaking is never applied; Minecraft skips
        // creative players and lets Unbreaking cancel points of damage.
        if (entity.method_37908().field_9236 || !method_7909().method_7846()) return;
        int damage = method_7919() + amount;
        method_7974(damage);
        if (damage >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    /** The level of the enchantment with this id in the stack's "Enchantments" list, 0 when absent. */
    public int enchantmentLevel(String id) {
        if (nbt == null) return 0;
        class_2499 list = nbt.method_10554("Enchantments", 10);
        for (int i = 0; i < list.size(); i++)
            if (list.method_10602(i).method_10558("id").equals(id)) return list.method_10602(i).method_10550("lvl");
        return 0;
    }

    public class_2561 method_7964() {
        class_2487 display = nbt != null && nbt.method_10573("display", 10) ? nbt.method_10562("display") : null;
        // Used as literal text here; Minecraft parses the stored name as a JSON text component.
        if (display != null && display.method_10573("Name", 8)) return class_2561.method_43470(display.method_10558("Name"));
        return method_7909().method_7864(this);
    }

    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        // Only the name and the item's own lines here; Minecraft's tooltip also adds lore,
        // enchantments, attribute modifiers and more.
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        method_7909().method_7851(this, player == null ? null : player.method_37908(), lines, context);
        return lines;
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    public class_1269 method_7981(class_1838 context) {
        return method_7909().method_7884(context);
    }

    public void method_7979(class_1309 target, class_1657 attacker) {
        method_7909().method_7873(this, target, attacker);
    }

    public void method_7917(class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!method_7960()) method_7909().method_7888(this, world, entity, slot, selected);
    }

    public class_2487 method_7953(class_2487 out) {
        out.method_10582("id", class_7923.field_41178.method_10221(method_7909()).toString());
        out.method_10567("Count", (byte) method_7947());
        if (nbt != null) out.method_10566("tag", nbt.method_10553());
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {
        String id = in.method_10558("id");
        int colon = id.indexOf(':');
        class_1792 item = class_7923.field_41178.method_10223(colon < 0 ? class_2960.method_43902("minecraft", id)
                : class_2960.method_43902(id.substring(0, colon), id.substring(colon + 1)));
        class_1799 stack = new class_1799(item, in.method_10571("Count"));
        if (in.method_10573("tag", 10)) stack.nbt = in.method_10562("tag").method_10553();
        return stack;
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909());
    }
}
