/*
 * Interface for energy holders that report stored and maximum energy and hand out extracted
 * energy.
 */
package com.evsavex.energy;

public interface EnergyProvider {
    long getStoredEnergy();
    long getMaxEnergy();
    long extractEnergy(long amount);
}
