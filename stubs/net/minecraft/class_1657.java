// Stand-in for the host type PlayerEntity (net.minecraft.class_1657); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 cooldowns = new class_1796();
    public final List<String> messages = new ArrayList<>();
    public int field_7520;
    public class_1703 field_7512;
    public boolean creative;
    private Optional<class_4208> lastDeathPos = Optional.empty();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
    }

    @Override
    public class_2561 method_5477() { return class_2561.method_43470(name); }

    public class_1661 method_31548() { return inventory; }
    public class_1796 method_7357() { return cooldowns; }
    public boolean method_7337() { return creative; }

    public void method_7353(class_2561 message, boolean overlay) { messages.add(message.getString()); }

    public void method_7316(int levels) { field_7520 = Math.max(0, field_7520 + levels); }

    public Optional<class_4208> method_43122() { return lastDeathPos; }

    @Override
    public void method_6078(class_1282 source) {
        // Death only records the position here, and the player is not removed; the game's player
        // also drops its inventory.
        lastDeathPos = Optional.of(new class_4208(method_37908().method_27983(), method_24515()));
    }

    public java.util.OptionalInt method_17355(class_3908 factory) { return java.util.OptionalInt.empty(); }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (slot == class_1304.field_6173) return inventory.method_7391();
        if (slot == class_1304.field_6171) return inventory.field_7544.get(0);
        return inventory.field_7548.get(slot.method_5927());
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.field_7547.set(inventory.field_7545, stack);
        else if (slot == class_1304.field_6171) inventory.field_7544.set(0, stack);
        else onEquip(slot, inventory.field_7548.set(slot.method_5927(), stack), stack);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_243 eye = method_33571();
        // retainOwnership is ignored and the item gets no velocity or pickup delay; the game
        // throws it forward with a pickup delay and, when asked, a thrower.
        class_1542 item = new class_1542(method_37908(), method_23317(), eye.field_1351 - 0.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.method_7903();
        for (int i = 0; i < inventory.method_5439(); i++) {
            inventory.method_5438(i).method_7917(method_37908(), this, i, i == inventory.field_7545);
        }
    }

    /** Internal: right-click with the hand's stack in the air. */
    public class_1271<class_1799> useItem(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || cooldowns.method_7904(stack.method_7909())) return class_1271.method_22430(stack);
        class_1271<class_1799> result = stack.method_7913(method_37908(), this, hand);
        if (result.method_5466() != stack) method_6122(hand, result.method_5466());
        return result;
    }

    /** Internal: right-click the given face of a block. */
    public class_1269 useItemOnBlock(class_1268 hand, class_2338 pos, class_2350 side) {
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), side, pos, false);
        if (!method_5715()) {
            class_1269 r = method_37908().method_8320(pos).method_26174(method_37908(), this, hand, hit);
            if (r.method_23665()) return r;
        }
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || cooldowns.method_7904(stack.method_7909())) return class_1269.field_5811;
        return stack.method_7981(new class_1838(this, hand, hit));
    }

    /** Internal: a melee hit with the main-hand stack. */
    public void method_7324(class_1297 target) {
        class_1799 stack = method_6047();
        // Damage is fixed at 1 plus a sword's bonus; the game uses the attack damage attribute,
        // attack cooldown, crits, enchantments and sweeps.
        float damage = 1.0f + (stack.method_7909() instanceof class_1829 sword ? sword.method_8020() : 0f);
        if (target instanceof class_1309 living && living.method_5643(method_48923().method_48802(this), damage)) {
            stack.method_7979(living, this);
        }
    }

    /** Internal: the player breaks the block at pos with the main-hand stack. */
    public void breakBlock(class_2338 pos) {
        class_1937 world = method_37908();
        class_2680 state = world.method_8320(pos);
        class_2248 block = state.method_26204();
        class_1799 tool = method_6047();
        // Harvested when the block needs no tool or the main-hand item suits it; only then its loot and experience drop.
        boolean harvested = !block.settings.requiresTool || tool.method_7909().method_7856(state);
        world.method_8650(pos, false);
        if (!harvested || !(world instanceof class_3218 sw)) return;
        class_2960 id = class_7923.field_41175.method_10221(block);
        class_8567 params = new class_8567.class_8568(sw).method_51874(class_181.field_24424, class_243.method_24953(pos))
                .method_51874(class_181.field_1229, tool).method_51875(class_173.field_1172);
        for (class_1799 stack : sw.method_8503().method_3857().getLootTable(new class_2960(id.method_12836(), "blocks/" + id.method_12832()))
                .method_51879(params, sw.field_9229.method_43055()))
            sw.method_8649(new class_1542(sw, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack));
        block.method_9565(state, sw, pos, tool, true);
    }
}
