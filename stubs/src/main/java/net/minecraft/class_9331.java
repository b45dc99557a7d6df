// Stand-in for Minecraft's net.minecraft.component.ComponentType (intermediary class_9331).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Each type puts itself in a static map under its "minecraft:" name, instead of going through the
 * game's component registry.
 */
public final class class_9331<T> {
    private static final Map<String, class_9331<?>> BY_NAME = new HashMap<>();
    private final String name;

    public class_9331(String name) {
        this.name = "minecraft:" + name;
        BY_NAME.put(this.name, this);
    }

    public static class_9331<?> byName(String name) {
        return BY_NAME.get(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
