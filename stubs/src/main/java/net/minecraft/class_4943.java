// Stand-in for Minecraft's net.minecraft.data.client.Models (intermediary class_4943).
package net.minecraft;

public class class_4943 {
    public static final class_4942 field_22938 = new class_4942(class_2960.method_60655("minecraft", "item/generated"), class_4945.LAYER0);
    public static final class_4942 CUBE = new class_4942(class_2960.method_60655("minecraft", "block/cube"),
            class_4945.field_23012, class_4945.NORTH, class_4945.SOUTH, class_4945.EAST, class_4945.WEST, class_4945.field_23023, class_4945.field_23024);
}
