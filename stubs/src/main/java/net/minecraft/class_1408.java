// Stand-in for Minecraft's net.minecraft.entity.ai.pathing.EntityNavigation (intermediary class_1408): moves straight toward its target while the line there stays valid.
package net.minecraft;

/**
 * Minecraft's navigation class is abstract and searches routes through its node navigator; this
 * stub is concrete, and method_6337 uses the navigator only for its range check.
 */
public class class_1408 {
    protected final class_1308 entity;
    protected final class_1937 world;
    private final class_13 nodeNavigator;
    private class_243 target;
    private class_1297 targetEntity;
    private double speed;
    private double lastDistance;

    public class_1408(class_1308 entity, class_1937 world) {
        this.entity = entity;
        this.world = world;
        this.nodeNavigator = method_6336(64);
    }

    protected class_13 method_6336(int range) {
        return new class_13(new class_15(false), range);
    }

    protected class_7 getNodeType(class_2338 pos) {
        class_3611 fluid = world.getFluid(pos);
        if (fluid == class_3612.field_15910) return class_7.field_18;
        if (fluid == class_3612.LAVA) return class_7.field_14;
        return world.method_8320(pos).method_26206(world, pos, class_2350.UP) ? class_7.BLOCKED : class_7.OPEN;
    }

    public boolean method_6333(class_2338 pos) {
        return entity.getPathfindingPenalty(getNodeType(pos)) >= 0.0F;
    }

    // Every half block along the line is a valid position.
    protected boolean method_6341(class_243 start, class_243 end) {
        class_243 step = end.subtract(start);
        int n = (int) Math.ceil(step.method_1033() * 2.0);
        for (int i = 1; i <= n; i++) {
            if (!method_6333(class_2338.method_49638(start.method_1019(step.method_1021((double) i / n))))) return false;
        }
        return true;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        class_243 end = new class_243(x, y, z);
        class_243 start = entity.method_19538();
        if (!nodeNavigator.inRange(start, end) || !method_6333(class_2338.method_49638(end)) || !method_6341(start, end)) return false;
        this.target = end;
        this.targetEntity = null;
        this.speed = speed;
        this.lastDistance = Double.MAX_VALUE;
        return true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        if (!method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed)) return false;
        this.targetEntity = entity;
        return true;
    }

    public void method_6340() {
        target = null;
        targetEntity = null;
    }

    public boolean method_6357() {
        return target == null;
    }

    public boolean method_23966() {
        return target != null;
    }

    public class_243 getTarget() {
        return target;
    }

    // Steers the move control toward the target (following a target entity); ends when within a
    // block, when the line is no longer valid, or when a second passes without getting closer.
    public void tick() {
        if (target == null) return;
        if (targetEntity != null) target = targetEntity.method_19538();
        class_243 pos = entity.method_19538();
        double distance = pos.squaredDistanceTo(target);
        if (distance < 1.0 || !method_6341(pos, target)) {
            method_6340();
            return;
        }
        if (entity.field_6012 % 20 == 0) {
            if (distance >= lastDistance) {
                method_6340();
                return;
            }
            lastDistance = distance;
        }
        entity.getMoveControl().moveTo(target.field_1352, target.field_1351, target.field_1350, speed);
    }
}
