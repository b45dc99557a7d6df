// Stand-in for Minecraft's net.minecraft.world.BlockView (intermediary class_1922).
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    class_2586 method_8321(class_2338 pos);

    default class_3611 getFluid(class_2338 pos) {
        return method_8320(pos).getFluid();
    }
}
