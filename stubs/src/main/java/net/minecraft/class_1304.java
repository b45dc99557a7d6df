// Stand-in for Minecraft's net.minecraft.entity.EquipmentSlot (intermediary class_1304).
package net.minecraft;

public enum class_1304 {
    MAINHAND,
    OFFHAND
}
