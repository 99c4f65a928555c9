/*
 * Builds a deployer block of one fixed tier, creates its block entity with that tier, and runs
 * CloudDeployerBlockEntity.tick on the server only. Using the block on the server opens the
 * entity's screen.
 */
package com.evsavex.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Deployer block of one tier. Its block entity is built with that tier.
 */
public class CloudDeployerBlock extends class_2237 {
    private final DeployerTier tier;

    public CloudDeployerBlock(class_4970.class_2251 settings, DeployerTier tier) {
        super(settings);
        this.tier = tier;
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Unlike the console, the tier goes in through the constructor, so the entity has it from
        // the start.
        return new CloudDeployerBlockEntity(pos, state, tier);
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Clients get null, so deployer work never ticks there; method_31618 hands back the ticker
        // only when the requested type is ModBlocks.CLOUD_DEPLOYER_ENTITY and null for any other
        // type.
        return world.field_9236 ? null : method_31618(type, ModBlocks.CLOUD_DEPLOYER_ENTITY,
                CloudDeployerBlockEntity::tick);
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Only the server opens the screen, and only when the entity here is a deployer.
        if (!world.field_9236 && world.method_8321(pos) instanceof CloudDeployerBlockEntity entity) {
            player.method_17355(entity);
        }
        return class_1269.field_5812;
    }
}
