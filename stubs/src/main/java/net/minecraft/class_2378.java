// Stand-in for Minecraft's net.minecraft.registry.Registry (intermediary class_2378): a plain id-to-value registry.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> implements class_7225.class_7226<T>, Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880<T>> byValue = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return method_39197(registry, class_5321.method_29179(registry.key, id), entry);
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        registry.add(key, entry);
        return entry;
    }

    public static <T> class_6880<T> registerReference(class_2378<T> registry, class_2960 id, T entry) {
        return registry.add(class_5321.method_29179(registry.key, id), entry);
    }

    /**
     * A late registration is never refused here, while Minecraft's SimpleRegistry also throws once
     * the registry is frozen, and this one never freezes.
     */
    private class_6880<T> add(class_5321<T> k, T value) {
        if (byId.containsKey(k.getValue()) || byValue.containsKey(value)) {
            throw new IllegalStateException("Duplicate registration in " + key.getValue() + ": " + k.getValue());
        }
        class_6880<T> entry = new class_6880<>(k, value);
        byId.put(k.getValue(), entry);
        byValue.put(value, entry);
        return entry;
    }

    public class_5321<? extends class_2378<T>> getKey() {
        return key;
    }

    public class_2960 method_10221(T value) {
        class_6880<T> e = byValue.get(value);
        return e == null ? null : e.getKey().get().getValue();
    }

    public T method_63535(class_2960 id) {
        class_6880<T> e = byId.get(id);
        return e == null ? null : e.value();
    }

    public class_6880<T> method_47983(T value) {
        class_6880<T> e = byValue.get(value);
        return e != null ? e : class_6880.of(value);
    }

    @Override
    public class_6880<T> getOrThrow(class_5321<T> k) {
        class_6880<T> e = byId.get(k.getValue());
        if (e == null) {
            throw new IllegalStateException("Missing " + k.getValue() + " in " + key.getValue());
        }
        return e;
    }

    public Set<class_2960> getIds() {
        return byId.keySet();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().stream().map(class_6880::value).iterator();
    }
}
