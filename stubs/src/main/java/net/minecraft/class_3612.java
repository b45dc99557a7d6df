// Stand-in for Minecraft's net.minecraft.fluid.Fluids (intermediary class_3612).
package net.minecraft;

public class class_3612 {
    public static final class_3611 EMPTY = new class_3611(() -> class_2246.AIR);
    public static final class_3609 field_15910 = new class_3609(() -> class_2246.field_10382);
    public static final class_3609 LAVA = new class_3609(() -> class_2246.field_10164);
}
