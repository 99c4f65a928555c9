// Stand-in for the host type MutableText (net.minecraft.class_5250); not the real host.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String text;

    class_5250(String text) { this.text = text; }

    /** Formatting is part of rendering, which the stand-in does not do; the text stays as it is. */
    public class_5250 method_27692(class_124 format) {
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        return this;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public class_5250 method_27661() {
        return new class_5250(text);
    }

    @Override
    public String toString() { return getString(); }
}
