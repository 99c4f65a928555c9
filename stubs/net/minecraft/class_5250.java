// Stand-in for the host type MutableText (net.minecraft.class_5250); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    private final List<class_124> formatting = new ArrayList<>();
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String text) { this.text = text; }

    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        formatting.addAll(Arrays.asList(formats));
        return this;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    /** The formatting applied to this text, in the order it was applied. */
    public List<class_124> getFormatting() { return formatting; }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(text);
        copy.formatting.addAll(formatting);
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String toString() { return getString(); }
}
