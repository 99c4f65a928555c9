/*
 * Plain sword with no ability; it only adds a styled lore line ahead of the superclass tooltip.
 */
package com.evsavex.item.sword;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Deprecated Sword — placeholder sword with no abilities.
 */
public class DeprecatedSword extends class_1829 {

    /**
     * Unlike the other swords, it uses class_1834.field_8923, and it passes the settings through
     * method_7895 with 100 first.
     */
    public DeprecatedSword(class_1792.class_1793 settings) {
        super(class_1834.field_8923, 3, -2.4f,
                settings.method_7895(100));
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("A legacy service awaiting migration...")
                .method_27695(class_124.field_1080, class_124.field_1056));
        // The lore line is added before the superclass appends its own lines, so it appears first.
        super.method_7851(stack, world, tooltip, context);
    }
}
