// Stand-in for Minecraft's net.minecraft.entity.attribute.EntityAttribute (intermediary class_1320).
package net.minecraft;

public record class_1320(double fallback) {
}
