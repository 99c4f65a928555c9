// Stand-in for the host type LootContextTypes (net.minecraft.class_173); not the real host.
package net.minecraft;

public class class_173 {
    public static final class_173 field_1179 = new class_173("chest");
    public static final class_173 field_1172 = new class_173("block");
    public final String name;

    private class_173(String name) {
        this.name = name;
    }
}
