// Stand-in for Minecraft's net.minecraft.registry.entry.RegistryEntry (intermediary class_6880): a value, its key when registered, and its tags.
package net.minecraft;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

public class class_6880<T> {
    private final T value;
    private final class_5321<T> key;
    public final Set<class_6862<T>> tags = new HashSet<>();

    class_6880(class_5321<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    public static <T> class_6880<T> of(T value) {
        return new class_6880<>(null, value);
    }

    public T value() {
        return value;
    }

    public Optional<class_5321<T>> getKey() {
        return Optional.ofNullable(key);
    }

    /**
     * Direct entries can hold tags here, while in Minecraft they are in no tag.
     */
    public boolean isIn(class_6862<T> tag) {
        return tags.contains(tag);
    }

    @Override
    public String toString() {
        return key != null ? "Reference{" + key.getValue() + "=" + value + "}" : "Direct{" + value + "}";
    }
}
