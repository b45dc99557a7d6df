// Stand-in for Minecraft's net.minecraft.world.WorldView (intermediary class_4538).
package net.minecraft;

public interface class_4538 extends class_1922 {
    boolean method_8608();

    int method_31607();

    boolean method_8606(class_1297 except);
}
