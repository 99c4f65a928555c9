/*
 * Energy counter whose capacity is fixed at construction. insert and extract clamp each request
 * and return the amount actually moved. Only the stored amount is written to and read from NBT,
 * under the key Energy, so capacity always comes from the constructor.
 */
package com.evsavex.energy;

import net.minecraft.class_2487;

public class EnergyStorage {
    private long stored;
    private final long capacity;

    public EnergyStorage(long capacity) {
        this.capacity = capacity;
        this.stored = 0;
    }

    public long getStored() {
        return stored;
    }

    public long getCapacity() {
        return capacity;
    }

    /**
     * Accepts at most the free space: a capacity of 100 holding 90 takes 10 of a 25 request.
     */
    public long insert(long amount) {
        long accepted = Math.min(amount, capacity - stored);
        stored += accepted;
        return accepted;
    }

    public long extract(long amount) {
        long extracted = Math.min(amount, stored);
        stored -= extracted;
        return extracted;
    }

    public boolean isFull() {
        return stored >= capacity;
    }

    public boolean isEmpty() {
        return stored <= 0;
    }

    public void writeNbt(class_2487 nbt) {
        nbt.method_10544("Energy", stored);
    }

    public void readNbt(class_2487 nbt) {
        stored = nbt.method_10537("Energy");
    }
}
