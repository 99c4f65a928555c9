// Stand-in for the host type Event (net.fabricmc.fabric.api.event.Event); not the real host.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    private Event(Function<List<T>, T> combiner) {
        this.invoker = combiner.apply(listeners);
    }

    /** The combiner gets the live listener list, so the invoker sees listeners registered later. */
    public static <T> Event<T> create(Function<List<T>, T> combiner) { return new Event<>(combiner); }

    public void register(T listener) { listeners.add(listener); }

    public T invoker() { return invoker; }
}
