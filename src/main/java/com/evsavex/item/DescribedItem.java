/*
 * Plain item with the same tooltip scheme as DescribedBlockItem. The two strings are fixed at
 * construction and shared by every stack of the item, and ModDusts builds all its dusts from this
 * class.
 */
package com.evsavex.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Item with shift-hint tooltip: shows short description by default,
 * long description when holding Shift.
 */
public class DescribedItem extends class_1792 {
    private final String shortDesc;
    private final String longDesc;

    public DescribedItem(class_1792.class_1793 settings, String shortDesc, String longDesc) {
        super(settings);
        this.shortDesc = shortDesc;
        this.longDesc = longDesc;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470(shortDesc).method_27692(class_124.field_1080));
        // With Shift down, the long text takes the place of the hint line rather than adding to
        // it.
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(longDesc).method_27695(class_124.field_1063, class_124.field_1056));
        } else {
            tooltip.add(class_2561.method_43470("Hold §eShift§7 for details").method_27692(class_124.field_1063));
        }
    }
}
