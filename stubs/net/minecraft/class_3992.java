// Stand-in for the host type WanderingTraderEntityRenderer (net.minecraft.class_3992); not the real host.
package net.minecraft;

public class class_3992 extends class_897<class_3989> {
    private static final class_2960 TEXTURE = new class_2960("minecraft", "textures/entity/wandering_trader.png");

    public class_3992(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(class_3989 entity) {
        return method_18045(entity);
    }

    public class_2960 method_18045(class_3989 entity) {
        return TEXTURE;
    }
}
