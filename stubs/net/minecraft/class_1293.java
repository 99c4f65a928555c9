// Stand-in for the host type StatusEffectInstance (net.minecraft.class_1293); not the real host.
package net.minecraft;

public class class_1293 {
    private final class_1291 type;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean showParticles;

    public class_1293(class_1291 type, int duration) {
        this(type, duration, 0);
    }

    public class_1293(class_1291 type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true, true);
    }

    /**
     * showIcon is dropped here; the game's instance stores it and reports it through
     * shouldShowIcon.
     */
    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
    }

    public class_1291 method_5579() { return type; }

    public int method_5584() { return duration; }

    public int method_5578() { return amplifier; }

    public boolean method_5591() { return ambient; }

    public boolean method_5581() { return showParticles; }


    /** Host internal: one tick passes; false once the effect has run out. */
    public boolean tickDown() {
        return --duration > 0;
    }
}
