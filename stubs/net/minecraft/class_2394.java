// Stand-in for the host type ParticleEffect (net.minecraft.class_2394); not the real host.
package net.minecraft;

public interface class_2394 {
    /** The particle type id, e.g. "minecraft:flame". */
    String method_10293();
}
