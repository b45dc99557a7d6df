// Stand-in for Minecraft's net.minecraft.state.property.Property (intermediary class_2769).
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    private final List<T> values;

    protected class_2769(String name, Class<T> type, List<T> values) {
        this.name = name;
        this.type = type;
        this.values = List.copyOf(values);
    }

    public Class<T> getType() {
        return type;
    }

    public List<T> getValues() {
        return values;
    }

    @Override
    public String toString() {
        // Gives only the name, unlike Minecraft, whose toString also lists the value class and the
        // values.
        return name;
    }
}
