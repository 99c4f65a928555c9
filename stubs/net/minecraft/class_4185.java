// Stand-in for the host type ButtonWidget (net.minecraft.class_4185); not the real host.
package net.minecraft;

public class class_4185 {
    public final class_2561 message;
    public final int x, y, width, height;
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) {
        this.message = message;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    /** A click on the button: runs its press action. */
    public void press() {
        onPress.onPress(this);
    }

    public void render(class_332 context, class_327 renderer) {
        // A flat filled rectangle stands in for the game's button texture, and the label is not
        // trimmed or scrolled to fit the width.
        context.method_25294(x, y, x + width, y + height, 0xFF6F6F6F);
        context.method_25300(renderer, message.getString(), x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(message, onPress, x, y, width, height);
        }
    }
}
