// Stand-in for Minecraft's net.minecraft.entity.ai.control.LookControl (intermediary class_1333).
package net.minecraft;

public class class_1333 {
    protected final class_1308 entity;
    private double x, y, z;
    private float maxYawChange, maxPitchChange;
    private int lookAtTimer;

    public class_1333(class_1308 entity) {
        this.entity = entity;
    }

    public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
        this.x = target.method_23317();
        this.y = target.getEyeY();
        this.z = target.method_23321();
        this.maxYawChange = maxYawChange;
        this.maxPitchChange = maxPitchChange;
        this.lookAtTimer = 2;
    }

    // Turns the head (and pitch) toward what it was told to look at, else the head back to the body.
    public void tick() {
        if (lookAtTimer > 0) {
            lookAtTimer--;
            double dx = x - entity.method_23317(), dy = y - entity.getEyeY(), dz = z - entity.method_23321();
            float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
            float pitch = (float) (-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180.0 / Math.PI);
            entity.headYaw = class_1335.changeAngle(entity.headYaw, yaw, maxYawChange);
            entity.setPitch(class_1335.changeAngle(entity.getPitch(), pitch, maxPitchChange));
        } else {
            // The head turns back toward getYaw here, where Minecraft turns it toward bodyYaw,
            // which this stub does not have.
            entity.headYaw = class_1335.changeAngle(entity.headYaw, entity.getYaw(), 10.0F);
        }
    }
}
