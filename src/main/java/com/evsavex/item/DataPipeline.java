/*
 * Single-use item that, on the server, walks every slot of the user's inventory and doubles each
 * stack of a recognised dust, capped at that stack's maximum, then consumes itself. isDust decides
 * what counts as dust by identity against the nine items registered in ModDusts.
 */
package com.evsavex.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Data Pipeline: Consumable that duplicates dust items 1:1, up to the stack limit.
 * Right-click to process all dusts in your inventory.
 */
public class DataPipeline extends class_1792 {

    public DataPipeline(class_1792.class_1793 settings) {
        super(settings.method_7889(1));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            class_1661 inv = user.method_31548();
            for (int i = 0; i < inv.method_5439(); i++) {
                class_1799 slot = inv.method_5438(i);
                if (!slot.method_7960() && isDust(slot.method_7909())) {
                    // Adds the smaller of the current count and the room left. Example with a
                    // limit of 64: a stack of 20 becomes 40, a stack of 40 gains 24 to reach 64,
                    // and a full 64 gives zero and is skipped.
                    int toAdd = Math.min(slot.method_7947(), slot.method_7914() - slot.method_7947());
                    if (toAdd > 0) {
                        slot.method_7933(toAdd);
                    }
                }
            }
            // The pipeline is used up even when no dust was found or every dust stack was already
            // full.
            stack.method_7934(1);
            user.method_7353(class_2561.method_43470("§a✓ Data Pipeline executed — dusts duplicated!"), true);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    /**
     * Compares item instances by reference, so a dust added to ModDusts is ignored here until it
     * is listed here too.
     */
    private boolean isDust(class_1792 item) {
        return item == ModDusts.CLOUD_DUST
                || item == ModDusts.SILICON_DUST
                || item == ModDusts.BLAZING_CLOUD_DUST
                || item == ModDusts.IRON_DUST
                || item == ModDusts.GOLD_DUST
                || item == ModDusts.COPPER_DUST
                || item == ModDusts.DIAMOND_DUST
                || item == ModDusts.EMERALD_DUST
                || item == ModDusts.QUANTUM_CLOUD_DUST;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Right-click: Duplicate all dusts").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470("in your inventory (1 use)").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470("Single use consumable").method_27692(class_124.field_1063));
    }
}
