/*
 * Item that opens the evsavex:cloud_guide Patchouli book on use and stacks to one.
 */
package com.evsavex.item;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import vazkii.patchouli.api.PatchouliAPI;

/**
 * Cloud Guide: USE to open the Evsavex Encyclopedia via Patchouli.
 */
public class CloudGuideItem extends class_1792 {

    public CloudGuideItem(class_1792.class_1793 settings) {
        super(settings.method_7889(1));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The book is opened only from the server, for a server player.
        if (!world.field_9236 && user instanceof class_3222 serverPlayer) {
            PatchouliAPI.get().openBookGUI(serverPlayer,
                    new class_2960("evsavex", "cloud_guide"));
        }
        // The stack is returned unchanged, so the guide is never used up.
        return class_1271.method_29237(user.method_5998(hand), world.field_9236);
    }
}
