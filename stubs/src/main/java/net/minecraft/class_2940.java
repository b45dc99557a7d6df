// Stand-in for Minecraft's net.minecraft.entity.data.TrackedData (intermediary class_2940).
package net.minecraft;

public final class class_2940<T> {
    final class_2941<T> handler;

    class_2940(class_2941<T> handler) {
        this.handler = handler;
    }
}
