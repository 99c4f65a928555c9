// Stand-in for the host type ArmorItem (net.minecraft.class_1738); not the real host.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.UUID;

public class class_1738 extends class_1792 {
    public enum class_8051 {
        field_41934(class_1304.field_6169), field_41935(class_1304.field_6174),
        field_41936(class_1304.field_6172), field_41937(class_1304.field_6166);

        private final class_1304 slot;

        class_8051(class_1304 slot) {
            this.slot = slot;
        }

        public class_1304 method_48399() { return slot; }
    }

    private final class_1741 material;
    private final class_8051 type;

    public class_1738(class_1741 material, class_8051 type, class_1792.class_1793 settings) {
        super(settings.maxDamage > 0 ? settings : settings.method_7895(material.method_48402(type)));
        this.material = material;
        this.type = type;
    }

    public class_1741 method_7686() { return material; }

    public class_1304 method_7685() { return type.method_48399(); }

    public int method_7687() { return material.method_48403(type); }

    /** Armour, toughness and knockback resistance of the material, for this piece's own slot. */
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        if (slot != method_7685()) return super.method_7844(slot);
        // Derived from the slot name here; Minecraft uses a fixed UUID per armour type.
        UUID id = UUID.nameUUIDFromBytes(("armor " + slot).getBytes());
        // Knockback resistance is added even at 0 here; Minecraft adds it only when above 0.
        return ImmutableMultimap.of(
                class_5134.field_23724, new class_1322(id, "Armor modifier", method_7687(), class_1322.class_1323.field_6328),
                class_5134.field_23725, new class_1322(id, "Armor toughness", material.method_7700(), class_1322.class_1323.field_6328),
                class_5134.field_23718, new class_1322(id, "Armor knockback resistance", material.method_24355(), class_1322.class_1323.field_6328));
    }
}
