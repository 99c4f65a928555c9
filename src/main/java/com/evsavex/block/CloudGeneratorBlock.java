/*
 * Defines the generator block, which carries a LIT flag that starts off. The server ticks
 * CloudGeneratorBlockEntity.tick, which switches LIT. Using the block on the server opens the
 * entity's screen. LIT is registered in method_9515; without it, neither the constructor's default
 * state nor the tick could set the flag.
 */
package com.evsavex.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * LIT is switched by CloudGeneratorBlockEntity.tick and drives the light level set in ModBlocks.
 */
public class CloudGeneratorBlock extends class_2237 {
    /**
     * The standard lit boolean property is reused rather than a new property.
     */
    public static final class_2746 LIT = class_2741.field_12548;

    public CloudGeneratorBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state has LIT false, so a newly placed generator is dark until its tick turns it
        // on.
        this.method_9590(this.method_9564().method_11657(LIT, false));
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CloudGeneratorBlockEntity(pos, state);
    }

    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker on the client, so generation runs only on the server; the ticker is also
        // withheld when the requested type is not ModBlocks.CLOUD_GENERATOR_ENTITY.
        return world.field_9236 ? null : method_31618(type, ModBlocks.CLOUD_GENERATOR_ENTITY,
                CloudGeneratorBlockEntity::tick);
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The screen opens only server side and only if the entity at pos is a generator.
        if (!world.field_9236 && world.method_8321(pos) instanceof CloudGeneratorBlockEntity entity) {
            player.method_17355(entity);
        }
        return class_1269.field_5812;
    }

    public void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Adds LIT to the state definition; if it were missing, method_11657 in the constructor
        // would throw because the state has no such property.
        builder.method_11667(LIT);
    }
}
