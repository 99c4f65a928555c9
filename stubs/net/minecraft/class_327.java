// Stand-in for the host type TextRenderer (net.minecraft.class_327); not the real host.
package net.minecraft;

public class class_327 {
    public final int field_2000 = 9;

    /** Width in pixels: 6 per character, formatting codes (section sign and its letter) take none. */
    public int method_1727(String text) {
        return 6 * text.replaceAll("\u00A7.", "").length();
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }
}
