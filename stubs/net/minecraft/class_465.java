// Stand-in for the host type HandledScreen (net.minecraft.class_465); not the real host.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected final class_2561 field_29347;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25267 = 8;
    protected int field_25268 = 6;
    protected int field_25269 = 8;
    protected int field_25270 = field_2779 - 94;
    protected int field_2776;
    protected int field_2800;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        // A fixed English label; the game takes this title from the player inventory's display
        // name, which is translated.
        this.field_29347 = class_2561.method_43470("Inventory");
    }

    public T getHandler() {
        return field_2797;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        // Stacks are drawn without the hovered-slot highlight or the stack held on the cursor,
        // both of which the game draws.
        for (class_1735 slot : field_2797.field_7761) {
            context.method_51427(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
        }
        method_2388(context, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51433(field_22793, field_22785.getString(), field_2776 + field_25267, field_2800 + field_25268, 0x404040, false);
        context.method_51433(field_22793, field_29347.getString(), field_2776 + field_25269, field_2800 + field_25270, 0x404040, false);
    }

    /** Tooltip of the stack in the slot under the mouse, if any. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            int sx = field_2776 + slot.field_7873, sy = field_2800 + slot.field_7872;
            if (slot.method_7681() && mouseX >= sx - 1 && mouseX < sx + 17 && mouseY >= sy - 1 && mouseY < sy + 17) {
                context.method_51434(field_22793, slot.method_7677().method_7950(field_22787.field_1724, class_1836.field_41070), mouseX, mouseY);
            }
        }
    }
}
