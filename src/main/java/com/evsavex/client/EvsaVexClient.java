package com.evsavex.client;

import com.evsavex.block.ModBlocks;
import com.evsavex.block.ModDataMelter;
import com.evsavex.block.ModEnergyStorage;
import com.evsavex.entity.merchant.ModMerchants;
import com.evsavex.item.sword.BaseSword;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2398;
import net.minecraft.class_3929;

/**
 * Client-side entry point for EvsaVex.
 * Registers screen handlers (GUI factories), the lens HUD overlay, entity renderers,
 * and client-side tick events.
 */
public class EvsaVexClient implements ClientModInitializer {

    /**
     * Initializes all client-side systems: GUI screens, HUD overlay, entity renderers,
     * and particle effects that only appear on the client.
     */
    @Override
    public void onInitializeClient() {
        // Register screens — connects each screen handler type to its Screen class
        class_3929.method_17542(ModBlocks.CLOUD_CONSOLE_SCREEN_HANDLER, CloudConsoleScreen::new);
        // Each constructor takes (handler, inventory, title), which is the shape these
        // registrations pass in.
        class_3929.method_17542(ModBlocks.CLOUD_DEPLOYER_SCREEN_HANDLER, CloudDeployerScreen::new);
        class_3929.method_17542(ModBlocks.CLOUD_REFINERY_SCREEN_HANDLER, CloudRefineryScreen::new);
        class_3929.method_17542(ModBlocks.CLOUD_GENERATOR_SCREEN_HANDLER, CloudGeneratorScreen::new);
        class_3929.method_17542(ModDataMelter.DATA_MELTER_SCREEN_HANDLER, DataMelterScreen::new);
        class_3929.method_17542(ModEnergyStorage.STORAGE_SCREEN_HANDLER, EnergyStorageScreen::new);

        // Register the lens HUD overlay
        LensHudOverlay.register();

        // Register entity renderers for merchant variants (all three use the same custom renderer)
        EntityRendererRegistry.register(ModMerchants.PACKET_RUNNER, CloudMerchantRenderer::new);
        EntityRendererRegistry.register(ModMerchants.PROTOCOL_BROKER, CloudMerchantRenderer::new);
        EntityRendererRegistry.register(ModMerchants.QUANTUM_COURIER, CloudMerchantRenderer::new);

        // Particle effect while holding a cloud sword — subtle up-drifting cloud particles
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // field_1724 is null when no player is present, so the particle code does nothing
            // then.
            if (client.field_1724 == null) return;
            // Only the item from method_6047 is checked. Any BaseSword subclass qualifies.
            if (!(client.field_1724.method_6047().method_7909() instanceof BaseSword)) return;

            // Spawn a single cloud particle around the player every 6th world tick
            if (client.field_1724.method_37908().method_8510() % 6 == 0) {
                // (r - 0.5) * 0.5 centres the offset on the player: r = 0 gives -0.25 and r = 1
                // gives +0.25. The height offset runs from +0.8 to +1.3 on the same scale.
                double px = client.field_1724.method_23317() + (client.field_1724.method_6051().method_43058() - 0.5) * 0.5;
                double py = client.field_1724.method_23318() + 0.8 + client.field_1724.method_6051().method_43058() * 0.5;
                double pz = client.field_1724.method_23321() + (client.field_1724.method_6051().method_43058() - 0.5) * 0.5;
                // The particle gets only an upward velocity of 0.02, with no sideways motion.
                client.field_1724.method_37908().method_8406(class_2398.field_11208, px, py, pz, 0, 0.02, 0);
            }
        });
    }
}
