// Stand-in for Minecraft's net.minecraft.advancement.AdvancementCriterion (intermediary class_175); recipe builders only require one, no advancement is written.
package net.minecraft;

public final class class_175 {
}
