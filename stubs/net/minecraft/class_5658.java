// Stand-in for the host type LootNumberProvider (net.minecraft.class_5658); not the real host.
package net.minecraft;

public interface class_5658 {
    int nextInt(class_5819 random);
}
