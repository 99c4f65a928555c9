// Stand-in for the host type Screen (net.minecraft.class_437); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    /** Whether a Shift key is held; set by whoever drives the client's keyboard. */
    public static boolean shiftDown;

    protected final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public final List<class_4185> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public static boolean method_25442() {
        return shiftDown;
    }

    /** Called when the screen opens or the window is resized. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 child : children) child.render(context, field_22793);
    }

    public void method_25420(class_332 context) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }
}
