// Stand-in for Minecraft's net.minecraft.storage.WriteView (intermediary class_11372), written into a class_2487.
package net.minecraft;

public interface class_11372 {
    class_2487 nbt();

    static class_11372 of(class_2487 nbt) {
        return () -> nbt;
    }

    default void method_71464(String key, float value) {
        nbt().method_10548(key, value);
    }

    default void method_71465(String key, int value) {
        nbt().method_10569(key, value);
    }

    default void method_71472(String key, boolean value) {
        nbt().putBoolean(key, value);
    }
}
