package com.evsavex.block;

/**
 * ConsoleTier defines the allowed stat ranges for each console tier.
 */
public enum ConsoleTier {

    /**
     * Each tier lists min and max pairs in the order damage, speed, cooldown. Every pair has min ≤
     * max, which clamp relies on.
     */
    LOW(
        -3, 5,    // DMG range
        -2, 1,    // SPD range
        -2, 0     // CD range (seconds)
    ),
    MEDIUM(
        -3, 10,
        -2, 2,
        -4, 0
    ),
    HIGH(
        -3, 15,
        -2, 3,
        -5, 0
    ),
    PROFESSIONAL(
        -3, 20,
        -2, 4,
        -7, 0
    ),
    CREATIVE(
        -3, 10,
        -2, 3,
        -5, 0
    );

    public final int dmgMin, dmgMax;
    public final int spdMin, spdMax;
    public final int cdMin,  cdMax;

    ConsoleTier(int dmgMin, int dmgMax, int spdMin, int spdMax, int cdMin, int cdMax) {
        this.dmgMin = dmgMin; this.dmgMax = dmgMax;
        this.spdMin = spdMin; this.spdMax = spdMax;
        this.cdMin  = cdMin;  this.cdMax  = cdMax;
    }

    /** Clamps a value to the allowed range for the given stat key. */
    public int clamp(String stat, int value) {
        // Keys match the NBT keys read by ConsoleStats. Any other key returns the value unchanged.
        // Example: LOW clamps damage 8 to 5 and -10 to -3.
        return switch (stat) {
            case "console_damage"   -> Math.max(dmgMin, Math.min(dmgMax, value));
            case "console_speed"    -> Math.max(spdMin, Math.min(spdMax, value));
            case "console_cooldown" -> Math.max(cdMin,  Math.min(cdMax,  value));
            default -> value;
        };
    }
}
