// Stand-in for the host type Widget (dev.emi.emi.api.widget.Widget); not the real host.
package dev.emi.emi.api.widget;

public abstract class Widget {
    public final int x, y;

    protected Widget(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
