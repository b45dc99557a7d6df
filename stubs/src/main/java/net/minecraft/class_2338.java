// Stand-in for Minecraft's net.minecraft.util.math.BlockPos (intermediary class_2338).
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 method_49638(class_2374 pos) {
        return ofFloored(pos.getX(), pos.getY(), pos.getZ());
    }

    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338(class_3532.floor(x), class_3532.floor(y), class_3532.floor(z));
    }

    /**
     * Always builds a new position, while Minecraft's BlockPos.add returns the position itself for
     * a zero offset.
     */
    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10084() {
        return method_10069(0, 1, 0);
    }

    public class_2338 method_10093(class_2350 dir) {
        return method_10069(dir.getOffsetX(), dir.getOffsetY(), dir.getOffsetZ());
    }
}
