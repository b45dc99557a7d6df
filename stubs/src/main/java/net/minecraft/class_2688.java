// Stand-in for Minecraft's net.minecraft.state.State (intermediary class_2688).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public abstract class class_2688<O, S> {
    protected final O owner;
    private final Map<class_2769<?>, Comparable<?>> values;
    Map<Map<class_2769<?>, Comparable<?>>, S> table;

    protected class_2688(O owner, Map<class_2769<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Map.copyOf(values);
    }

    public Map<class_2769<?>, Comparable<?>> getEntries() {
        return values;
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return property.getType().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        Map<class_2769<?>, Comparable<?>> key = new HashMap<>(values);
        key.put(property, value);
        S state = table.get(key);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        return state;
    }

    @Override
    public String toString() {
        // Prints the value map in Java's {name=value, ...} form in unspecified order, unlike
        // Minecraft, which appends the values in square brackets as name=value joined by commas.
        return owner + (values.isEmpty() ? "" : values.toString());
    }
}
