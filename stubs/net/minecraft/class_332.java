// Stand-in for the host type DrawContext (net.minecraft.class_332); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Records every draw call instead of rendering it. */
public class class_332 {
    public record Draw(String kind, String text, int x, int y, int w, int h, int color) {}

    public final List<Draw> draws = new ArrayList<>();
    private final int width;

    public class_332(int width) {
        this.width = width;
    }

    public int method_51421() {
        return width;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draws.add(new Draw("fill", null, Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), color));
    }

    public void method_49601(int x, int y, int w, int h, int color) {
        method_25294(x, y, x + w, y + 1, color);
        method_25294(x, y + h - 1, x + w, y + h, color);
        method_25294(x, y + 1, x + 1, y + h - 1, color);
        method_25294(x + w - 1, y + 1, x + w, y + h - 1, color);
    }

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int w, int h) {
        draws.add(new Draw("texture", texture + " u=" + u + " v=" + v, x, y, w, h, -1));
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        draws.add(new Draw("text", text, x, y, renderer.method_1727(text), renderer.field_2000, color));
        return x + renderer.method_1727(text) + (shadow ? 1 : 0);
    }

    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        method_51433(renderer, text, centerX - renderer.method_1727(text) / 2, y, color, true);
    }

    public void method_51434(class_327 renderer, List<class_2561> lines, int x, int y) {
        String text = lines.stream().map(class_2561::getString).collect(Collectors.joining("\n"));
        int w = lines.stream().mapToInt(renderer::method_27525).max().orElse(0);
        // The tooltip is recorded at a fixed offset with no clamping to the screen edges, which
        // Minecraft's tooltip positioning applies.
        draws.add(new Draw("tooltip", text, x + 12, y - 12, w, lines.size() * 10, -1));
    }

    public void method_51438(class_327 renderer, class_2561 text, int x, int y) {
        method_51434(renderer, List.of(text), x, y);
    }

    /** Draws an item in a slot; recorded with the item id as text and the count as w. */
    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            draws.add(new Draw("item", class_7923.field_41178.method_10221(stack.method_7909()).toString(), x, y, stack.method_7947(), 16, -1));
        }
    }
}
