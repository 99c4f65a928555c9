package com.evsavex.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Cloud Edge Pearl -- right-click grants Resistance V for 10 seconds.
 * Has 5 uses; each use puts it on a 10 second cooldown.
 */
public class CloudEdgePearl extends class_1792 {

    public CloudEdgePearl(class_1792.class_1793 settings) {
        // The item gets 5 points of durability, one per use, matching the "/5" shown in the
        // tooltip.
        super(settings.method_7895(5));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.field_9236) {
            // 200 ticks at 20 ticks per second is 10 seconds. The amplifier is zero-based, so 4 is
            // level V.
            user.method_6092(new class_1293(class_1294.field_5907, 200, 4));
            // The cooldown matches the effect length, so it cannot be re-applied before it runs
            // out.
            user.method_7357().method_7906(this, 200);
            // This costs one durability point, and the callback runs if the pearl breaks in the
            // hand it was used from.
            stack.method_7956(1, user, p -> p.method_20236(hand));
        }
        // The stack is returned unchanged on the client. Only the server applies the effect and
        // damage.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Cloud Shield").method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470("Right-click: Resistance V for 10s").method_27692(class_124.field_1080));
        int max = stack.method_7936();
        // Remaining uses are max minus damage. A fresh pearl shows 5/5, and after two uses it shows
        // 3/5.
        int remaining = max - stack.method_7919();
        tooltip.add(class_2561.method_43470("Uses: " + remaining + "/5").method_27692(class_124.field_1063));
    }
}
