// Stand-in for the host type BlockEntityType (net.minecraft.class_2591); not the real host.
package net.minecraft;

public class class_2591<T extends class_2586> {
    private final class_5559<? extends T> factory;

    private class_2591(class_5559<? extends T> factory) {
        this.factory = factory;
    }

    public T method_11032(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;

        private class_2592(class_5559<? extends T> factory) {
            this.factory = factory;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory);
        }

        /** The argument is the host's data-fixer type; the stand-in ignores it. */
        public class_2591<T> method_11034(Object type) {
            return new class_2591<>(factory);
        }
    }
}
