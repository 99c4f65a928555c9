// Stand-in for the host type HudRenderCallback (net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback); not the real host.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;

@FunctionalInterface
public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = Event.create(listeners -> (context, tickDelta) -> {
        for (HudRenderCallback l : listeners) l.onHudRender(context, tickDelta);
    });

    void onHudRender(class_332 drawContext, float tickDelta);
}
