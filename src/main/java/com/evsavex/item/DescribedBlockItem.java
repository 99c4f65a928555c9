/*
 * Block item whose tooltip always shows a short description. It then shows either a long
 * description or a hint to press Shift, depending on whether Shift is down when the tooltip is
 * built.
 */
package com.evsavex.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Block item with shift-hint tooltip: shows short description by default,
 * long description when holding Shift.
 */
public class DescribedBlockItem extends class_1747 {
    private final String shortDesc;
    private final String longDesc;

    public DescribedBlockItem(class_2248 block, class_1792.class_1793 settings,
                              String shortDesc, String longDesc) {
        super(block, settings);
        this.shortDesc = shortDesc;
        this.longDesc = longDesc;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470(shortDesc).method_27692(class_124.field_1080));
        // The Shift state is read from the client screen class at the moment the tooltip is built.
        // The hint's embedded section codes color only the word Shift.
        if (class_437.method_25442()) {
            tooltip.add(class_2561.method_43470(longDesc).method_27695(class_124.field_1063, class_124.field_1056));
        } else {
            tooltip.add(class_2561.method_43470("Hold §eShift§7 for details").method_27692(class_124.field_1063));
        }
    }
}
