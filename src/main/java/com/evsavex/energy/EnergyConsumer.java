/*
 * Interface for energy holders that accept inserted energy and report stored, maximum and rate
 * values.
 */
package com.evsavex.energy;

public interface EnergyConsumer {
    long getStoredEnergy();
    long getMaxEnergy();
    long insertEnergy(long amount);
    long getConsumptionRate();
}
