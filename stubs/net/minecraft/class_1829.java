// Stand-in for the host type SwordItem (net.minecraft.class_1829); not the real host.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;

public class class_1829 extends class_1792 {
    private static final UUID DAMAGE_ID = UUID.nameUUIDFromBytes("stand-in weapon damage".getBytes());
    private static final UUID SPEED_ID = UUID.nameUUIDFromBytes("stand-in weapon speed".getBytes());
    private final float attackDamage;
    private final float attackSpeed;

    public class_1829(class_1834 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(settings.maxDamage > 0 ? settings : settings.method_7895(material.method_8025()));
        this.attackDamage = attackDamage + material.method_8028();
        this.attackSpeed = attackSpeed;
    }

    public float method_8020() { return attackDamage; }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        stack.method_7956(1, attacker, e -> { });
        return true;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        if (slot != class_1304.field_6173) return super.method_7844(slot);
        return ImmutableMultimap.of(
                class_5134.field_23721, new class_1322(DAMAGE_ID, "Weapon modifier", attackDamage, class_1322.class_1323.field_6328),
                class_5134.field_23723, new class_1322(SPEED_ID, "Weapon modifier", attackSpeed, class_1322.class_1323.field_6328));
    }
}
