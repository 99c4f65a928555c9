// Stand-in for the host type LivingEntity (net.minecraft.class_1309); not the real host.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1320, Double> attributes;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health, lastDamageTaken;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = FabricDefaultAttributeRegistry.get(type);
        attributes = new HashMap<>((defaults != null ? defaults : method_26827().method_26866()).values);
        health = attributes.getOrDefault(class_5134.field_23716, 0.0).floatValue();
    }

    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0);
    }

    /** The base value with the modifiers of every equipped stack's item for its slot, added, then multiplied. */
    public double method_26825(class_1320 attribute) {
        // The result is not clamped here; the game clamps a ranged attribute's value, such as max
        // health, to its bounds.
        double value = attributes.getOrDefault(attribute, 0.0), base = 0, total = 1;
        List<class_1322> modifiers = new java.util.ArrayList<>();
        for (class_1304 slot : class_1304.values()) modifiers.addAll(method_6118(slot).method_7909().method_7844(slot).get(attribute));
        for (class_1322 m : modifiers) if (m.method_6182() == class_1322.class_1323.field_6328) value += m.method_6186();
        for (class_1322 m : modifiers) {
            if (m.method_6182() == class_1322.class_1323.field_6330) base += m.method_6186();
            if (m.method_6182() == class_1322.class_1323.field_6331) total *= 1 + m.method_6186();
        }
        return value * (1 + base) * total;
    }

    public float method_6032() { return health; }
    public float method_6063() { return (float) method_26825(class_5134.field_23716); }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }

    @Override
    public boolean method_5805() { return !method_31481() && health > 0; }

    public boolean method_5643(class_1282 source, float amount) {
        // Armour, enchantments, resistance and absorption do not reduce the amount here, and no
        // knockback follows; the game applies all of these.
        if (method_37908().field_9236 || !method_5805()) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        // An amount below 0 deals nothing: damage never heals.
        amount = Math.max(amount, 0);
        // In the first half of the hurt cooldown only a hit above the last one lands, and only its excess.
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            method_6033(health - (amount - lastDamageTaken));
        } else {
            field_6008 = 20;
            method_6033(health - amount);
        }
        lastDamageTaken = amount;
        if (health <= 0) method_6078(source);
        return true;
    }

    /**
     * The entity is discarded at once without loot; the game drops loot and removes it after the
     * death animation.
     */
    public void method_6078(class_1282 source) { method_31472(); }

    public class_5819 method_6051() { return field_5974; }

    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.method_5579());
        // A weaker effect is simply refused here; the game keeps a longer, lower-level one hidden
        // to take over when the stronger ends.
        if (old != null && (effect.method_5578() < old.method_5578()
                || effect.method_5578() == old.method_5578() && effect.method_5584() <= old.method_5584())) return false;
        effects.put(effect.method_5579(), effect);
        return true;
    }
    public boolean method_6059(class_1291 type) { return effects.containsKey(type); }
    public class_1293 method_6112(class_1291 type) { return effects.get(type); }
    public Collection<class_1293> method_6026() { return effects.values(); }

    @Override
    public boolean method_5767() { return super.method_5767() || method_6059(class_1294.field_5912); }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { onEquip(slot, equipment.put(slot, stack), stack); }

    /** Host internal: on the server, a new armour piece in its own slot plays its material's equip sound. */
    protected void onEquip(class_1304 slot, class_1799 old, class_1799 stack) {
        if (!method_37908().field_9236 && (old == null || old.method_7909() != stack.method_7909())
                && stack.method_7909() instanceof class_1738 armor && armor.method_7685() == slot)
            method_37908().method_8396(null, method_24515(), armor.method_7686().method_7698(), class_3419.field_15248, 1.0f, 1.0f);
    }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }
    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }
    public Iterable<class_1799> method_5661() {
        return List.of(method_6118(class_1304.field_6166), method_6118(class_1304.field_6172),
                method_6118(class_1304.field_6174), method_6118(class_1304.field_6169));
    }

    public void method_20236(class_1268 hand) {
        // Only a sound line is recorded; the game sends an entity status for clients to play the
        // sound and particles.
        method_37908().sounds.add("minecraft:entity.item.break " + method_23317() + " " + method_23318() + " " + method_23321());
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (field_6008 > 0) field_6008--;
        effects.values().removeIf(e -> !e.tickDown());
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10548("Health", health);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Health")) method_6033(nbt.method_10583("Health"));
    }
}
