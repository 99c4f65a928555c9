// Stand-in for the host type BlockItem (net.minecraft.class_1747); not the real host.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    @Override
    public String method_7876() {
        return ("block." + class_7923.field_41175.method_10221(block)).replace(':', '.').replace('/', '.');
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    public class_1269 method_7712(class_1750 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2680 state = block.method_9605(ctx);
        if (state == null || !state.method_26184(world, pos)) return class_1269.field_5814;
        // Sound, block-entity data and onPlaced are skipped here, and success is returned on
        // either side.
        world.method_8652(pos, state, 11);
        class_1657 player = ctx.method_8036();
        class_1799 stack = ctx.method_8041();
        if (player == null || !player.method_7337()) stack.method_7934(1);
        return class_1269.field_5812;
    }
}
