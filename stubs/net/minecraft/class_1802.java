// Stand-in for the host type Items (net.minecraft.class_1802); not the real host.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = r("air");
    /**
     * Block items such as this are plain Items here, so using them places nothing; in Minecraft
     * they are BlockItems tied to their blocks.
     */
    public static final class_1792 field_20389 = r("stone");
    public static final class_1792 field_20412 = r("cobblestone");
    public static final class_1792 field_8858 = r("sand");
    public static final class_1792 field_8599 = r("iron_ore");
    public static final class_1792 field_29020 = r("deepslate_iron_ore");
    public static final class_1792 field_27018 = r("copper_ore");
    public static final class_1792 field_29211 = r("deepslate_copper_ore");
    public static final class_1792 field_8775 = r("gold_ore");
    public static final class_1792 field_29019 = r("deepslate_gold_ore");
    public static final class_1792 field_8837 = r("emerald_ore");
    public static final class_1792 field_29216 = r("deepslate_emerald_ore");
    public static final class_1792 field_8787 = r("diamond_ore");
    public static final class_1792 field_29022 = r("deepslate_diamond_ore");
    public static final class_1792 field_22019 = r("ancient_debris");
    public static final class_1792 field_8554 = r("wet_sponge");
    public static final class_1792 field_8535 = r("sponge");
    public static final class_1792 field_8280 = r("glass");
    public static final class_1792 field_8328 = r("netherrack");
    public static final class_1792 field_8106 = r("chest");
    public static final class_1792 field_8466 = r("ender_chest");
    public static final class_1792 field_8545 = r("shulker_box", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8357 = r("dispenser");
    public static final class_1792 field_8249 = r("piston");
    public static final class_1792 field_8537 = r("observer");
    public static final class_1792 field_8239 = r("hopper");
    public static final class_1792 field_8301 = r("end_crystal");
    public static final class_1792 field_8713 = r("coal");
    public static final class_1792 field_8665 = r("charcoal");
    public static final class_1792 field_8477 = r("diamond");
    public static final class_1792 field_8687 = r("emerald");
    public static final class_1792 field_8759 = r("lapis_lazuli");
    public static final class_1792 field_33400 = r("raw_iron");
    public static final class_1792 field_33401 = r("raw_copper");
    public static final class_1792 field_33402 = r("raw_gold");
    public static final class_1792 field_8620 = r("iron_ingot");
    public static final class_1792 field_27022 = r("copper_ingot");
    public static final class_1792 field_8695 = r("gold_ingot");
    public static final class_1792 field_22020 = r("netherite_ingot");
    public static final class_1792 field_22021 = r("netherite_scrap");
    public static final class_1792 field_8371 = register("iron_sword", new class_1829(class_1834.field_8923, 3, -2.4F, new class_1792.class_1793()));
    public static final class_1792 field_8463 = r("golden_apple");
    public static final class_1792 field_8367 = r("enchanted_golden_apple");
    public static final class_1792 field_8725 = r("redstone");
    public static final class_1792 field_8745 = r("leather");
    public static final class_1792 field_8529 = r("book");
    public static final class_1792 field_8634 = r("ender_pearl", new class_1792.class_1793().method_7889(16));
    public static final class_1792 field_8511 = r("rotten_flesh");
    public static final class_1792 field_8449 = r("ender_eye");
    public static final class_1792 field_8287 = r("experience_bottle");
    public static final class_1792 field_8137 = r("nether_star");
    public static final class_1792 field_8729 = r("nether_brick");
    public static final class_1792 field_8613 = r("dragon_breath");
    /**
     * Elytra, shield and trident are plain damageable Items here with Minecraft's durabilities,
     * not the game's own item classes with their behaviour.
     */
    public static final class_1792 field_8833 = r("elytra", new class_1792.class_1793().method_7895(432));
    public static final class_1792 field_8255 = r("shield", new class_1792.class_1793().method_7895(336));
    public static final class_1792 field_8288 = r("totem_of_undying", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8547 = r("trident", new class_1792.class_1793().method_7895(250));
    public static final class_1792 field_27070 = r("spyglass", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_38746 = r("echo_shard");

    static {
        // Kept in no field here; Minecraft's iron pickaxe is a PickaxeItem of the iron tool
        // material with attack stats, of which only the 250 durability remains.
        register("iron_pickaxe", new class_1810(new class_1792.class_1793().method_7895(250)));
    }

    private static class_1792 r(String id) {
        return r(id, new class_1792.class_1793());
    }

    private static class_1792 r(String id, class_1792.class_1793 settings) {
        return register(id, new class_1792(settings));
    }

    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_43902("minecraft", id), item);
    }
}
