// Stand-in for Minecraft's net.minecraft.world.chunk.WorldChunk (intermediary class_2818).
package net.minecraft;

public class class_2818 {
    private final class_1937 world;

    public class_2818(class_1937 world) {
        this.world = world;
    }

    public class_1937 getWorld() {
        return world;
    }
}
