// Stand-in for the host type NbtElement (net.minecraft.class_2520); not the real host.
package net.minecraft;

public interface class_2520 {
    byte method_10711();

    class_2520 method_10707();

    /** A number (type 1 byte, 3 int, 4 long, 5 float, 6 double) or a string (type 8). */
    record Value(byte type, Object value) implements class_2520 {
        @Override
        public byte method_10711() { return type; }

        @Override
        public class_2520 method_10707() { return this; }

        @Override
        public String toString() {
            return switch (type) {
                case 1 -> value + "b";
                case 4 -> value + "L";
                case 5 -> value + "f";
                case 6 -> value + "d";
                case 8 -> "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
                default -> String.valueOf(value);
            };
        }
    }
}
