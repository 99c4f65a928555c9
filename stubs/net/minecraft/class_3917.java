// Stand-in for the host type ScreenHandlerType (net.minecraft.class_3917); not the real host.
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory, class_7701 flags) {
        this.factory = factory;
    }

    /** Builds the client-side handler, as the game does when the open-screen packet arrives. */
    public T create(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
