// Stand-in for Minecraft's net.minecraft.nbt.NbtCompound (intermediary class_2487): named values (numbers, booleans, strings, compounds, lists, or other immutable values).
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10548(String key, float value) {
        entries.put(key, value);
    }

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        entries.put(key, value);
    }

    public void putString(String key, String value) {
        entries.put(key, value);
    }

    public void put(String key, Object value) {
        entries.put(key, value);
    }

    public Optional<Float> method_10583(String key) {
        return entries.get(key) instanceof Number n ? Optional.of(n.floatValue()) : Optional.empty();
    }

    public Optional<Integer> method_10550(String key) {
        return entries.get(key) instanceof Number n ? Optional.of(n.intValue()) : Optional.empty();
    }

    /**
     * Only a value stored by putBoolean counts; Minecraft keeps booleans as bytes, so there
     * getBoolean also reads a nonzero number as true and the number getters read a boolean as 1 or
     * 0.
     */
    public Optional<Boolean> getBoolean(String key) {
        return entries.get(key) instanceof Boolean b ? Optional.of(b) : Optional.empty();
    }

    public Optional<String> getString(String key) {
        return entries.get(key) instanceof String s ? Optional.of(s) : Optional.empty();
    }

    public Optional<class_2487> getCompound(String key) {
        return entries.get(key) instanceof class_2487 c ? Optional.of(c) : Optional.empty();
    }

    public Object get(String key) {
        return entries.get(key);
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    public Set<String> getKeys() {
        return entries.keySet();
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }

    public class_2487 copy() {
        class_2487 c = new class_2487();
        entries.forEach((k, v) -> c.entries.put(k, copyValue(v)));
        return c;
    }

    private static Object copyValue(Object v) {
        if (v instanceof class_2487 c) {
            return c.copy();
        }
        if (v instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            l.forEach(e -> out.add(copyValue(e)));
            return out;
        }
        return v;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && c.entries.equals(entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
