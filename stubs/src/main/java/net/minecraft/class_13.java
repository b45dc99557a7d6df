// Stand-in for Minecraft's net.minecraft.entity.ai.pathing.PathNodeNavigator (intermediary class_13): how far a path may reach.
package net.minecraft;

public class class_13 {
    private final int range;

    public class_13(class_15 nodeMaker, int range) {
        this.range = range;
    }

    public boolean inRange(class_243 from, class_243 to) {
        return from.squaredDistanceTo(to) <= (double) range * range;
    }
}
