// Stand-in for Minecraft's net.minecraft.entity.ai.control.MoveControl (intermediary class_1335).
package net.minecraft;

public class class_1335 {
    protected final class_1308 entity;
    private double targetX, targetY, targetZ, speed;
    private boolean moving;

    public class_1335(class_1308 entity) {
        this.entity = entity;
    }

    public void moveTo(double x, double y, double z, double speed) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speed = speed;
        this.moving = true;
    }

    // Turns toward the target asked for this tick and sets the forward (and, in water, upward) speed.
    public void tick() {
        entity.forwardSpeed = 0.0F;
        entity.upwardSpeed = 0.0F;
        if (!moving) return;
        moving = false;
        double dx = targetX - entity.method_23317(), dy = targetY - entity.method_23318(), dz = targetZ - entity.method_23321();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal * horizontal + dy * dy < 2.5E-7) return;
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        entity.setYaw(changeAngle(entity.getYaw(), yaw, maxYawChange()));
        float speed = (float) (this.speed * entity.getAttributeValue(class_5134.field_23719));
        // Pitching and upward speed in water belong to this stub only; Minecraft's base
        // MoveControl sets only the movement speed, and jumps when the target is higher than the
        // step height.
        if (entity.method_5799() || entity.method_5771()) {
            float pitch = (float) Math.atan2(dy, horizontal);
            entity.setPitch(changeAngle(entity.getPitch(), (float) (-pitch * 180.0 / Math.PI), maxPitchChange()));
            entity.forwardSpeed = (float) Math.cos(pitch) * speed;
            entity.upwardSpeed = (float) Math.sin(pitch) * speed;
        } else {
            entity.forwardSpeed = speed * airSpeed();
        }
    }

    protected float maxYawChange() {
        return 90.0F;
    }

    protected float maxPitchChange() {
        return 90.0F;
    }

    protected float airSpeed() {
        return 1.0F;
    }

    static float changeAngle(float from, float to, float max) {
        float delta = class_3532.wrapDegrees(to - from);
        return from + Math.max(-max, Math.min(max, delta));
    }
}
