/*
 * Relays energy without storing any. Each query and insert goes to an EnergyConsumer block entity
 * directly beneath, which is looked up fresh on every call. If there is no world or no consumer
 * below, it reports no need and zero space, and it drops any energy it receives.
 */
package com.evsavex.block;

import com.evsavex.energy.EnergyConsumer;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class EnergyReceiverBlockEntity extends class_2586 {
    public EnergyReceiverBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlocks.ENERGY_RECEIVER_ENTITY, pos, state);
    }

    public boolean needsEnergy() {
        if (this.field_11863 == null) return false;
        class_2586 below = this.field_11863.method_8321(this.field_11867.method_10074());
        if (below instanceof EnergyConsumer consumer) {
            // Returns true while the consumer below is below its capacity, even by a single unit.
            return consumer.getStoredEnergy() < consumer.getMaxEnergy();
        }
        return false;
    }

    public long getSpace() {
        if (this.field_11863 == null) return 0;
        class_2586 below = this.field_11863.method_8321(this.field_11867.method_10074());
        if (below instanceof EnergyConsumer consumer) {
            // Example: capacity 1000 and stored 950 give 50. The transmitter uses this to cap what
            // it sends.
            return consumer.getMaxEnergy() - consumer.getStoredEnergy();
        }
        return 0;
    }

    public void receiveEnergy(long amount) {
        if (amount <= 0 || this.field_11863 == null) return;
        class_2586 below = this.field_11863.method_8321(this.field_11867.method_10074());
        if (below instanceof EnergyConsumer consumer) {
            // The transmitter has already capped the amount at getSpace(). The value returned by
            // insertEnergy is not passed on.
            consumer.insertEnergy(amount);
        }
    }
}
