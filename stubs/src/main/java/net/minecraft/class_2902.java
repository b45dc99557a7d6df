// Stand-in for Minecraft's net.minecraft.world.Heightmap (intermediary class_2902).
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13197
    }
}
