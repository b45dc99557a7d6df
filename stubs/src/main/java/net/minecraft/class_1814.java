// Stand-in for Minecraft's net.minecraft.util.Rarity (intermediary class_1814).
package net.minecraft;

public enum class_1814 {
    field_8906,
    field_8903,
    field_8904
}
