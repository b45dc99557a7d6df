// Stand-in for Minecraft's net.minecraft.util.ItemScatterer (intermediary class_1264).
package net.minecraft;

public class class_1264 {
    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        if (!stack.method_7960()) {
            world.spawnEntity(new class_1542(world, x, y, z, stack));
        }
    }

    // Drops the contents of the inventory block entity still standing at pos.
    public static void method_66221(class_2680 state, class_1937 world, class_2338 pos) {
        if (world.method_8321(pos) instanceof class_1263 inventory) {
            for (int i = 0; i < inventory.method_5439(); i++) {
                method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, inventory.method_5438(i).method_7972());
            }
        }
    }
}
