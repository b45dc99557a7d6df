// Stand-in for Minecraft's net.minecraft.advancement.AdvancementEntry (intermediary class_8779).
package net.minecraft;

public final class class_8779 {
}
