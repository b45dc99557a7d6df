// Stand-in for Minecraft's net.minecraft.entity.SpawnReason (intermediary class_3730).
package net.minecraft;

public enum class_3730 {
    NATURAL,
    field_16466,
    field_16465,
    field_16473,
    COMMAND
}
