// Stand-in for Minecraft's net.minecraft.util.math.random.Random (intermediary class_5819), backed by java.util.Random.
package net.minecraft;

/**
 * This stub extends java.util.Random, so it can be passed wherever a java.util.Random is expected.
 * Minecraft's Random is an interface and is not a java.util.Random.
 */
public class class_5819 extends java.util.Random {
    public class_5819() {
    }

    public class_5819(long seed) {
        super(seed);
    }

    public static class_5819 create() {
        return new class_5819();
    }

    public int method_43048(int bound) {
        return nextInt(bound);
    }

    public long method_43055() {
        return nextLong();
    }

    public boolean method_43056() {
        return nextBoolean();
    }

    public float method_43057() {
        return nextFloat();
    }

    public double method_43058() {
        return nextDouble();
    }

    public double method_43059() {
        return nextGaussian();
    }
}
