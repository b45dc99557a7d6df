// Stand-in for Minecraft's net.minecraft.world.ServerWorldAccess (intermediary class_5425).
package net.minecraft;

public interface class_5425 extends class_1936 {
}
