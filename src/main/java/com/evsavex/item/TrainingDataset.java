/*
 * An item capped at a stack size of one by method_7889(1). On the side where world.field_9236 is
 * false, its use handler calls method_7316(30) and takes one from the stack, which matches its
 * tooltip of +30 levels and single use.
 */
package com.evsavex.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public class TrainingDataset extends class_1792 {

    public TrainingDataset(class_1792.class_1793 settings) {
        super(settings.method_7889(1));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            // This 30 must match the "+30 XP Levels" tooltip line below, so change both together.
            user.method_7316(30);
            stack.method_7934(1);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Right-click: +30 XP Levels").method_27692(class_124.field_1060));
        tooltip.add(class_2561.method_43470("Single use consumable").method_27692(class_124.field_1063));
    }
}
