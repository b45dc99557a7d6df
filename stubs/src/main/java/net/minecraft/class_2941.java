// Stand-in for Minecraft's net.minecraft.entity.data.TrackedDataHandler (intermediary class_2941).
package net.minecraft;

public final class class_2941<T> {
    final Class<T> type;

    class_2941(Class<T> type) {
        this.type = type;
    }
}
