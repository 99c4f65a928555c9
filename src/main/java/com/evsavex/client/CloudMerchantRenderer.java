package com.evsavex.client;

import com.evsavex.entity.merchant.CloudMerchantEntity;

import net.minecraft.class_3989;
import net.minecraft.class_3992;
import net.minecraft.class_2960;
import net.minecraft.class_5617;

/**
 * Renders cloud merchant entities.
 * For each merchant type (Packet Runner, Protocol Broker, Quantum Courier),
 * a custom texture is used.
 */
public class CloudMerchantRenderer extends class_3992 {

    // Textures for each merchant type
    private static final class_2960 PACKET_RUNNER_TEXTURE =
            class_2960.method_43902("evsavex", "textures/entity/packet_runner.png");
    private static final class_2960 PROTOCOL_BROKER_TEXTURE =
            class_2960.method_43902("evsavex", "textures/entity/protocol_broker.png");
    private static final class_2960 QUANTUM_COURIER_TEXTURE =
            class_2960.method_43902("evsavex", "textures/entity/quantum_courier.png");

    /**
     * Constructs the renderer with the given rendering context.
     */
    public CloudMerchantRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    /**
     * Returns the texture identifier for each merchant type.
     * Uses a switch expression for type dispatch.
     * Falls back to the parent renderer's texture for entities that are not
     * a CloudMerchantEntity.
     */
    @Override
    public class_2960 method_18045(class_3989 entity) {
        if (entity instanceof CloudMerchantEntity merchant) {
            // This switch expression has no default, so a new merchant type fails to compile until
            // a texture case is added here. A null type throws NullPointerException.
            return switch (merchant.getMerchantType()) {
                case PACKET_RUNNER -> PACKET_RUNNER_TEXTURE;
                case PROTOCOL_BROKER -> PROTOCOL_BROKER_TEXTURE;
                case QUANTUM_COURIER -> QUANTUM_COURIER_TEXTURE;
            };
        }
        // Entities that are not a CloudMerchantEntity get the parent renderer's texture unchanged.
        return super.method_18045(entity);
    }
}
