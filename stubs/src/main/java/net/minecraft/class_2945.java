// Stand-in for Minecraft's net.minecraft.entity.data.DataTracker (intermediary class_2945).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private final Map<class_2940<?>, Object> values;

    private class_2945(Map<class_2940<?>, Object> values) {
        this.values = values;
    }

    /**
     * Ignores entityClass and assigns no index, unlike Minecraft, which numbers tracked data per
     * entity class and throws past its limit.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        return new class_2940<>(handler);
    }

    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data)) throw new IllegalArgumentException("Tracked data not registered");
        return data.handler.type.cast(values.get(data));
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        if (!values.containsKey(data)) throw new IllegalArgumentException("Tracked data not registered");
        values.put(data, data.handler.type.cast(value));
    }

    public static class class_9222 {
        private final Map<class_2940<?>, Object> values = new HashMap<>();

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            values.put(data, data.handler.type.cast(value));
            return this;
        }

        public class_2945 build() {
            return new class_2945(values);
        }
    }
}
