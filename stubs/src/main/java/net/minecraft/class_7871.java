// Stand-in for Minecraft's net.minecraft.registry.RegistryEntryLookup (intermediary class_7871).
package net.minecraft;

public interface class_7871<T> {
    class_6880<T> getOrThrow(class_5321<T> key);
}
