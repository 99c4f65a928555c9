// Stand-in for the host type FillingArrowWidget (dev.emi.emi.api.widget.FillingArrowWidget); not the real host.
package dev.emi.emi.api.widget;

public class FillingArrowWidget extends Widget {
    /** Milliseconds the arrow takes to fill. */
    public final int time;

    public FillingArrowWidget(int x, int y, int time) {
        super(x, y);
        this.time = time;
    }
}
