// Stand-in for Minecraft's net.minecraft.registry.tag.TagKey (intermediary class_6862); membership lives on class_6880.tags.
package net.minecraft;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    public static <T> class_6862<T> of(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }
}
