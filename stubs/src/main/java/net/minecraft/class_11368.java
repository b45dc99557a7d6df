// Stand-in for Minecraft's net.minecraft.storage.ReadView (intermediary class_11368), read from a class_2487.
package net.minecraft;

public interface class_11368 {
    class_2487 nbt();

    static class_11368 of(class_2487 nbt) {
        return () -> nbt;
    }

    default float method_71423(String key, float fallback) {
        return nbt().method_10583(key).orElse(fallback);
    }

    default int method_71424(String key, int fallback) {
        return nbt().method_10550(key).orElse(fallback);
    }

    default boolean method_71433(String key, boolean fallback) {
        return nbt().getBoolean(key).orElse(fallback);
    }
}
