// Stand-in for the host type LootContextParameters (net.minecraft.class_181); not the real host.
package net.minecraft;

public class class_181<T> {
    public static final class_181<class_243> field_24424 = new class_181<>("origin");
    public static final class_181<class_1799> field_1229 = new class_181<>("tool");
    public final String name;

    private class_181(String name) {
        this.name = name;
    }
}
