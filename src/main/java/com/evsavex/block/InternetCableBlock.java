/*
 * Builds a cable block with six boolean properties that record which neighbors it links to. Its
 * outline adds an arm toward each linked side on top of a central cube. A side links when the
 * neighbor is an InternetCableBlock or a subclass, a data melter casing or controller, or any
 * block entity implementing EnergyProvider or EnergyConsumer. canConnect recomputes the six flags
 * at placement, when the block is added, on neighbor state updates and on neighbor block changes,
 * so the shape follows its surroundings. The links affect only the state and the shape; no energy
 * or data moves through this class.
 */
package com.evsavex.block;

import com.evsavex.energy.EnergyConsumer;
import com.evsavex.energy.EnergyProvider;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class InternetCableBlock extends class_2248 {
    /**
     * The string names become the property keys in the block state.
     */
    public static final class_2746 NORTH = class_2746.method_11825("north");
    public static final class_2746 SOUTH = class_2746.method_11825("south");
    public static final class_2746 EAST = class_2746.method_11825("east");
    public static final class_2746 WEST = class_2746.method_11825("west");
    public static final class_2746 UP = class_2746.method_11825("up");
    public static final class_2746 DOWN = class_2746.method_11825("down");

    /**
     * The center cube spans pixels 5 to 11 on every axis.
     */
    private static final class_265 CENTER = class_2248.method_9541(5, 5, 5, 11, 11, 11);
    /**
     * Each arm runs from a face of the center cube to the block edge; for example, the north arm
     * covers z from 0 to 5.
     */
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(5, 5, 0, 11, 11, 5);
    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(5, 5, 11, 11, 11, 16);
    private static final class_265 EAST_SHAPE = class_2248.method_9541(11, 5, 5, 16, 11, 11);
    private static final class_265 WEST_SHAPE = class_2248.method_9541(0, 5, 5, 5, 11, 11);
    private static final class_265 UP_SHAPE = class_2248.method_9541(5, 11, 5, 11, 16, 11);
    private static final class_265 DOWN_SHAPE = class_2248.method_9541(5, 0, 5, 11, 5, 11);

    public InternetCableBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state has no links. Real links are set at placement and on updates.
        this.method_9590(this.method_9564()
            .method_11657(NORTH, false)
            .method_11657(SOUTH, false)
            .method_11657(EAST, false)
            .method_11657(WEST, false)
            .method_11657(UP, false)
            .method_11657(DOWN, false));
    }

    private boolean canConnect(class_1936 world, class_2338 pos, class_2350 dir) {
        class_2338 neighbor = pos.method_10093(dir);
        class_2680 state = world.method_8320(neighbor);
        // The instanceof test lets plain and fiber cables connect to each other.
        if (state.method_26204() instanceof InternetCableBlock) return true;
        // Connect to data melter casing and controller
        if (state.method_27852(ModDataMelter.DATA_MELTER_CASING)) return true;
        if (state.method_27852(ModDataMelter.DATA_MELTER_CONTROLLER)) return true;
        // Connect to energy providers and consumers
        if (world.method_8321(neighbor) instanceof EnergyProvider) return true;
        if (world.method_8321(neighbor) instanceof EnergyConsumer) return true;
        return false;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        // Reads neighbors through the placement context's world and position before the cable
        // exists.
        return this.method_9564()
            .method_11657(NORTH, canConnect(world, pos, class_2350.field_11043))
            .method_11657(SOUTH, canConnect(world, pos, class_2350.field_11035))
            .method_11657(EAST, canConnect(world, pos, class_2350.field_11034))
            .method_11657(WEST, canConnect(world, pos, class_2350.field_11039))
            .method_11657(UP, canConnect(world, pos, class_2350.field_11036))
            .method_11657(DOWN, canConnect(world, pos, class_2350.field_11033));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Ignores which side changed and recomputes all six links. The new state is returned to
        // the game rather than set here.
        return state.method_11657(NORTH, canConnect(world, pos, class_2350.field_11043))
            .method_11657(SOUTH, canConnect(world, pos, class_2350.field_11035))
            .method_11657(EAST, canConnect(world, pos, class_2350.field_11034))
            .method_11657(WEST, canConnect(world, pos, class_2350.field_11039))
            .method_11657(UP, canConnect(world, pos, class_2350.field_11036))
            .method_11657(DOWN, canConnect(world, pos, class_2350.field_11033));
    }

    private class_2746 getProperty(class_2350 dir) {
        // Covers all six directions, so the switch needs no default branch.
        return switch (dir) {
            case field_11043 -> NORTH;
            case field_11035 -> SOUTH;
            case field_11034 -> EAST;
            case field_11039 -> WEST;
            case field_11036 -> UP;
            case field_11033 -> DOWN;
        };
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Joins each linked arm onto the center. For example, NORTH and UP linked give the center
        // plus two arms.
        class_265 shape = CENTER;
        if (state.method_11654(NORTH)) shape = class_259.method_1084(shape, NORTH_SHAPE);
        if (state.method_11654(SOUTH)) shape = class_259.method_1084(shape, SOUTH_SHAPE);
        if (state.method_11654(EAST)) shape = class_259.method_1084(shape, EAST_SHAPE);
        if (state.method_11654(WEST)) shape = class_259.method_1084(shape, WEST_SHAPE);
        if (state.method_11654(UP)) shape = class_259.method_1084(shape, UP_SHAPE);
        if (state.method_11654(DOWN)) shape = class_259.method_1084(shape, DOWN_SHAPE);
        return shape;
    }

    @Override
    public void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(NORTH, SOUTH, EAST, WEST, UP, DOWN);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Runs only when the block at pos was a different block before, so the cable's own state
        // changes don't trigger it again. It then writes the state with flag 3 if the links
        // differ, and notifies all six neighbors so they can recheck their links.
        if (!oldState.method_27852(state.method_26204())) {
            class_2680 newState = state
                .method_11657(NORTH, canConnect(world, pos, class_2350.field_11043))
                .method_11657(SOUTH, canConnect(world, pos, class_2350.field_11035))
                .method_11657(EAST, canConnect(world, pos, class_2350.field_11034))
                .method_11657(WEST, canConnect(world, pos, class_2350.field_11039))
                .method_11657(UP, canConnect(world, pos, class_2350.field_11036))
                .method_11657(DOWN, canConnect(world, pos, class_2350.field_11033));
            if (!newState.equals(state)) world.method_8652(pos, newState, 3);
            for (class_2350 dir : class_2350.values()) {
                world.method_8492(pos.method_10093(dir), this, pos);
            }
        }
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        class_2680 newState = state;
        // Walks all six directions through getProperty and gives the same result as the chained
        // form above.
        for (class_2350 dir : class_2350.values()) {
            newState = newState.method_11657(getProperty(dir), canConnect(world, pos, dir));
        }
        // Writes only when a link changed, so a neighbor change that leaves the links alone sets
        // nothing.
        if (!newState.equals(state)) world.method_8652(pos, newState, 3);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
}
