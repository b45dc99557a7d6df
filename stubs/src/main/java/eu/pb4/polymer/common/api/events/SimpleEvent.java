// Stand-in for Polymer's eu.pb4.polymer.common.api.events.SimpleEvent.
package eu.pb4.polymer.common.api.events;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class SimpleEvent<T> {
    private final List<T> handlers = new ArrayList<>();

    public void register(T handler) {
        this.handlers.add(handler);
    }

    public void invoke(Consumer<T> invoker) {
        this.handlers.forEach(invoker);
    }
}
