// Stand-in for Minecraft's net.minecraft.entity.SpawnLocationTypes (intermediary class_9169).
package net.minecraft;

public class class_9169 {
    public static final class_9168 field_48743 = (world, pos, type) -> world.getFluid(pos) == class_3612.field_15910 && !world.method_8320(pos.method_10084()).isOpaque();
    public static final class_9168 field_48744 = (world, pos, type) -> world.getFluid(pos) == class_3612.LAVA;
}
