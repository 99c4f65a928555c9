// Stand-in for the host type Text (net.minecraft.class_2561); not the real host.
package net.minecraft;

public interface class_2561 {
    String getString();

    class_5250 method_27661();

    static class_5250 method_43470(String text) { return new class_5250(text); }

    /** No language files are loaded, so a translatable text reads as its key. */
    static class_5250 method_43471(String key) { return new class_5250(key); }
}
