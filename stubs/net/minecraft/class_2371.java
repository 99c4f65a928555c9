// Stand-in for the host type DefaultedList (net.minecraft.class_2371); not the real host.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_2371<E> extends java.util.AbstractList<E> {
    private final List<E> elements;
    private final E defaultValue;

    private class_2371(List<E> elements, E defaultValue) {
        this.elements = elements;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        return new class_2371<>(Arrays.asList((E[]) values), defaultValue);
    }

    @Override
    public E get(int index) { return elements.get(index); }

    @Override
    public E set(int index, E element) { return elements.set(index, element); }

    @Override
    public int size() { return elements.size(); }

    /** Resets every slot to the default value; the list keeps its size. */
    @Override
    public void clear() {
        for (int i = 0; i < size(); i++) set(i, defaultValue);
    }
}
