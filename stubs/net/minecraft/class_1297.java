// Stand-in for the host type Entity (net.minecraft.class_1297); not the real host.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    protected final class_1299<?> type;
    private class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    public int field_6012;
    /** The hurt cooldown: set to 20 by a hit that lands, one less each tick. */
    public int field_6008;
    protected final class_5819 field_5974 = class_5819.method_43047();
    private class_2561 customName;
    private boolean customNameVisible, glowing, removed, sneaking;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }
    public void setWorld(class_1937 world) { this.world = world; }
    public UUID method_5667() { return uuid; }

    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
    }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }

    public class_2350 method_5735() {
        class_2350[] dirs = {class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034};
        return dirs[Math.floorMod(Math.round(yaw / 90f), 4)];
    }

    public class_243 method_5720() {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    protected class_4048 dimensions() { return type.method_18386(); }
    public float method_17681() { return dimensions().field_18067; }
    public float method_17682() { return dimensions().field_18068; }
    public class_243 method_33571() { return new class_243(x, y + method_17682() * 0.85, z); }
    public class_238 method_5829() {
        double h = method_17681() / 2.0;
        return new class_238(x - h, y, z - h, x + h, y + method_17682(), z + h);
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
    public float method_5739(class_1297 other) { return (float) Math.sqrt(method_5858(other)); }

    public void method_5859(double x, double y, double z) { method_5814(x, y, z); }

    public class_2561 method_5477() { return customName != null ? customName : type.method_5897(); }
    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 method_5797() { return customName; }
    public void method_5880(boolean visible) { customNameVisible = visible; }
    public boolean method_5807() { return customNameVisible; }

    public boolean method_5767() { return glowing; }

    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public void method_31472() { removed = true; }
    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }

    public class_8109 method_48923() { return world.method_48963(); }

    /**
     * Only the age counter advances here; the game's tick also runs fire, portal and water
     * updates.
     */
    public void method_5773() { field_6012++; }

    /**
     * Coordinates and angles go under X, Y, Z, Yaw and Pitch, the UUID as a string and the name as
     * plain text; the game writes Pos and Rotation lists, an int-array UUID and the name as JSON,
     * so saved data differs in layout.
     */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10549("X", x);
        nbt.method_10549("Y", y);
        nbt.method_10549("Z", z);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_10582("UUID", uuid.toString());
        nbt.method_10569("Age", field_6012);
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        nbt.method_10556("CustomNameVisible", customNameVisible);
        nbt.method_10556("Glowing", glowing);
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        method_5808(nbt.method_10574("X"), nbt.method_10574("Y"), nbt.method_10574("Z"), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
        if (nbt.method_10545("UUID")) uuid = UUID.fromString(nbt.method_10558("UUID"));
        field_6012 = nbt.method_10550("Age");
        customName = nbt.method_10545("CustomName") ? class_2561.method_43470(nbt.method_10558("CustomName")) : null;
        customNameVisible = nbt.method_10577("CustomNameVisible");
        glowing = nbt.method_10577("Glowing");
        method_5749(nbt);
    }

    public void method_5652(class_2487 nbt) {}

    public void method_5749(class_2487 nbt) {}
}
