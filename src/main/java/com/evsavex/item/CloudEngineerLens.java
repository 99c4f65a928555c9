/*
 * Item that reports whether a player carries the lens. isWearing checks the vanilla slots first,
 * then at most one of two optional equipment mods, and the tooltip lists the same three ways to
 * carry it.
 */
package com.evsavex.item;

import com.evsavex.compat.accessories.AccessoriesCompat;
import com.evsavex.compat.trinkets.TrinketsCompat;

import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Cloud Engineer Lens: Diagnostic tool that shows cloud energy block info.
 *
 * Wear as helmet, trinket, or hold in hand while looking at any EvsaVex mod block.
 */
public class CloudEngineerLens extends class_1792 {
    public CloudEngineerLens(class_1792.class_1793 settings) {
        super(settings.method_7889(1));
    }

    /**
     * Checks the head slot, then the offhand, then the main hand, and returns at the first match.
     * If the accessories mod is loaded, its answer is final and trinkets is never asked. Trinkets
     * is consulted only when accessories is absent. With neither mod loaded and no vanilla match,
     * the result is false.
     */
    public static boolean isWearing(class_1657 player) {
        class_1792 lens = ModMaterials.CLOUD_ENGINEER_LENS;

        if (player.method_6118(class_1304.field_6169).method_31574(lens)) return true;
        if (player.method_6079().method_31574(lens)) return true;
        if (player.method_6047().method_31574(lens)) return true;

        if (FabricLoader.getInstance().isModLoaded("accessories")) {
            return AccessoriesCompat.hasItemEquipped(player, lens);
        }

        if (FabricLoader.getInstance().isModLoaded("trinkets")) {
            return TrinketsCompat.hasItemEquipped(player, lens);
        }

        return false;
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("Cloud Engineer Lens").method_27692(class_124.field_1075));
        tooltip.add(class_2561.method_43470("Equip as helmet, trinket, or hold").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("to view energy info on mod blocks.").method_27692(class_124.field_1080));
    }
}
