// Stand-in for the host type WidgetHolder (dev.emi.emi.api.widget.WidgetHolder); not the real host.
package dev.emi.emi.api.widget;

import java.util.ArrayList;
import java.util.List;

import dev.emi.emi.api.stack.EmiStack;
import net.minecraft.class_2561;

/** Records each widget a recipe adds, in order. */
public class WidgetHolder {
    public final List<Widget> widgets = new ArrayList<>();

    private <W extends Widget> W add(W widget) {
        widgets.add(widget);
        return widget;
    }

    public SlotWidget addSlot(EmiStack stack, int x, int y) {
        return add(new SlotWidget(stack, x, y));
    }

    public FillingArrowWidget addFillingArrow(int x, int y, int time) {
        return add(new FillingArrowWidget(x, y, time));
    }

    public TextWidget addText(class_2561 text, int x, int y, int color, boolean shadow) {
        return add(new TextWidget(text, x, y, color, shadow));
    }
}
