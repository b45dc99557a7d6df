// Stand-in for Minecraft's net.minecraft.entity.SpawnGroup (intermediary class_1311).
package net.minecraft;

public enum class_1311 {
    field_6302,
    CREATURE,
    field_6300,
    MISC
}
