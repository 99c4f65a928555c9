// Stand-in for the host type NbtCompound (net.minecraft.class_2487); not the real host.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    @Override
    public byte method_10711() { return 10; }

    @Override
    public class_2520 method_10707() { return method_10553(); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    /**
     * Any value is stored, null included; Minecraft's compound throws IllegalArgumentException
     * when the value is null.
     */
    public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }

    private void putValue(String key, int type, Object value) { entries.put(key, new Value((byte) type, value)); }

    public void method_10567(String key, byte v) { putValue(key, 1, v); }

    public void method_10569(String key, int v) { putValue(key, 3, v); }

    public void method_10544(String key, long v) { putValue(key, 4, v); }

    public void method_10548(String key, float v) { putValue(key, 5, v); }

    public void method_10549(String key, double v) { putValue(key, 6, v); }

    public void method_10582(String key, String v) { putValue(key, 8, v); }

    public void method_10556(String key, boolean v) { method_10567(key, (byte) (v ? 1 : 0)); }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public boolean method_10573(String key, int type) {
        class_2520 e = entries.get(key);
        return e != null && (e.method_10711() == type || type == 99 && number(key) != null);
    }

    private Number number(String key) {
        return entries.get(key) instanceof Value v && v.value() instanceof Number n ? n : null;
    }

    public byte method_10571(String key) { Number n = number(key); return n == null ? 0 : n.byteValue(); }

    public int method_10550(String key) { Number n = number(key); return n == null ? 0 : n.intValue(); }

    public long method_10537(String key) { Number n = number(key); return n == null ? 0 : n.longValue(); }

    public float method_10583(String key) { Number n = number(key); return n == null ? 0 : n.floatValue(); }

    public double method_10574(String key) { Number n = number(key); return n == null ? 0 : n.doubleValue(); }

    public boolean method_10577(String key) { return method_10571(key) != 0; }

    public String method_10558(String key) {
        return entries.get(key) instanceof Value v && v.value() instanceof String s ? s : "";
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10554(String key, int type) {
        return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.get(0).method_10711() == type) ? l : new class_2499();
    }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }

    @Override
    public int hashCode() { return entries.hashCode(); }

    @Override
    public String toString() {
        return entries.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
}
