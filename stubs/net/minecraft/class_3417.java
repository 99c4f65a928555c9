// Stand-in for the host type SoundEvents (net.minecraft.class_3417); not the real host.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14703 = of("block.beacon.activate");
    public static final class_3414 field_14785 = of("block.anvil.land");
    public static final class_3414 field_14858 = of("entity.evoker.prepare_summon");
    public static final class_3414 field_14862 = of("item.armor.equip_iron");
    public static final class_3414 field_14879 = of("entity.enderman.teleport");
    public static final class_3414 field_14956 = of("entity.player.attack.crit");
    public static final class_3414 field_15103 = of("item.armor.equip_diamond");
    public static final class_3414 field_19199 = of("block.bell.use");
    public static final class_3414 field_20680 = of("entity.villager.work_librarian");
    public static final class_3414 field_21866 = of("item.armor.equip_netherite");

    /**
     * Builds the event without registering it, unlike the game, which puts each sound event in the
     * sound event registry.
     */
    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_43902("minecraft", path));
    }
}
