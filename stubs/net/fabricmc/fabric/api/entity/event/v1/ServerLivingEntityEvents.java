// Stand-in for the host type ServerLivingEntityEvents (net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents); not the real host.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    /** Damage goes ahead only when every listener allows it. */
    public static final Event<AllowDamage> ALLOW_DAMAGE = Event.create(listeners -> (entity, source, amount) -> {
        for (AllowDamage l : listeners) {
            if (!l.allowDamage(entity, source, amount)) return false;
        }
        return true;
    });

    @FunctionalInterface
    public interface AllowDamage {
        boolean allowDamage(class_1309 entity, class_1282 source, float amount);
    }
}
