/*
 * Gives entities a lifetime counted in server ticks. track appends an entry to a static list
 * shared by every caller, and the end-of-tick handler installed by register counts each entry down
 * once per tick. When an entry runs out or its entity is no longer alive, the handler removes it;
 * an entity still alive at that point first shows particles and is despawned. Nothing expires
 * until register has been called.
 */
package com.evsavex.entity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1642;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public class LambdaMinionManager {
    private static final List<TrackedMinion> minions = new ArrayList<>();

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<TrackedMinion> it = minions.iterator();
            while (it.hasNext()) {
                TrackedMinion tracked = it.next();
                // The count drops before the check, so track(entity, 3) expires on the third tick
                // after it, and a count of 0 or less expires on the next tick.
                tracked.ticksLeft--;
                if (tracked.ticksLeft <= 0 || !tracked.entity.method_5805()) {
                    // Entities that have already died are only dropped from the list, with no
                    // particles.
                    if (tracked.entity.method_5805()) {
                        // Despawn particles
                        if (tracked.entity.method_37908() instanceof class_3218 sw) {
                            sw.method_14199(class_2398.field_11251,
                                    tracked.entity.method_23317(), tracked.entity.method_23318() + 0.5, tracked.entity.method_23321(),
                                    15, 0.3, 0.5, 0.3, 0.05);
                        }
                        tracked.entity.method_31472();
                    }
                    // Removal goes through the iterator because the list is mid-iteration;
                    // removing from the list directly would throw.
                    it.remove();
                }
            }
        });
    }

    public static void track(class_1642 entity, int ticks) {
        minions.add(new TrackedMinion(entity, ticks));
    }

    private static class TrackedMinion {
        final class_1642 entity;
        int ticksLeft;

        TrackedMinion(class_1642 entity, int ticksLeft) {
            this.entity = entity;
            this.ticksLeft = ticksLeft;
        }
    }
}
