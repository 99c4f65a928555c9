// Stand-in for the host type NbtList (net.minecraft.class_2499); not the real host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2499 extends java.util.AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    @Override
    public byte method_10711() { return 9; }

    @Override
    public class_2520 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 e : elements) copy.add(e.method_10707());
        return copy;
    }

    public class_2487 method_10602(int index) {
        return index >= 0 && index < size() && get(index) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2520 method_10536(int index) { return remove(index); }

    @Override
    public class_2520 get(int index) { return elements.get(index); }

    @Override
    public class_2520 set(int index, class_2520 e) { return elements.set(index, e); }

    /**
     * Any element type is accepted here; Minecraft's list throws when the new element's type
     * differs from the type of the list's elements.
     */
    @Override
    public void add(int index, class_2520 e) { elements.add(index, e); }

    @Override
    public class_2520 remove(int index) { return elements.remove(index); }

    @Override
    public int size() { return elements.size(); }
}
