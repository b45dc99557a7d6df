// Stand-in for Minecraft's net.minecraft.entity.player.PlayerAbilities (intermediary class_1656).
package net.minecraft;

public class class_1656 {
    public boolean field_7477;
}
