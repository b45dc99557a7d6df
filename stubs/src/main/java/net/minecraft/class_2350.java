// Stand-in for Minecraft's net.minecraft.util.math.Direction (intermediary class_2350), with its nested Axis (class_2351).
package net.minecraft;

public enum class_2350 {
    DOWN(-1, class_2350.class_2351.Y, 0, -1, 0),
    UP(-1, class_2350.class_2351.Y, 0, 1, 0),
    field_11043(2, class_2350.class_2351.Z, 0, 0, -1),
    SOUTH(0, class_2350.class_2351.Z, 0, 0, 1),
    WEST(1, class_2350.class_2351.X, -1, 0, 0),
    EAST(3, class_2350.class_2351.X, 1, 0, 0);

    private static final class_2350[] BY_HORIZONTAL = {SOUTH, WEST, field_11043, EAST};
    private final int horizontal;
    private final class_2351 axis;
    private final int dx;
    private final int dy;
    private final int dz;

    class_2350(int horizontal, class_2351 axis, int dx, int dy, int dz) {
        this.horizontal = horizontal;
        this.axis = axis;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    /** The facing a yaw in degrees looks toward (0 is south, 90 west). */
    public static class_2350 fromRotation(double yaw) {
        return BY_HORIZONTAL[class_3532.floor(yaw / 90.0 + 0.5) & 3];
    }

    public float method_10144() {
        return (horizontal & 3) * 90;
    }

    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    public class_2351 method_10166() {
        return axis;
    }

    public int getOffsetX() {
        return dx;
    }

    public int getOffsetY() {
        return dy;
    }

    public int getOffsetZ() {
        return dz;
    }

    public enum class_2351 {
        X, Y, Z;

        public boolean method_10179() {
            return this != Y;
        }
    }
}
