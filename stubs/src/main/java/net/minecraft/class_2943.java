// Stand-in for Minecraft's net.minecraft.entity.data.TrackedDataHandlerRegistry (intermediary class_2943).
package net.minecraft;

public class class_2943 {
    public static final class_2941<Float> field_13320 = new class_2941<>(Float.class);
    public static final class_2941<Integer> INTEGER = new class_2941<>(Integer.class);
}
