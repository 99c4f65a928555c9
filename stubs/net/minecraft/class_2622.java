// Stand-in for the host type BlockEntityUpdateS2CPacket (net.minecraft.class_2622); not the real host.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    private final class_2487 nbt;

    private class_2622(class_2487 nbt) {
        this.nbt = nbt;
    }

    /** A packet carrying the block entity's initial chunk data NBT (method_16887). */
    public static class_2622 method_38585(class_2586 blockEntity) {
        return new class_2622(blockEntity.method_16887());
    }

    public class_2487 getNbt() {
        return nbt;
    }
}
