// Stand-in for Minecraft's net.minecraft.entity.ai.control.YawAdjustingLookControl (intermediary class_1332).
package net.minecraft;

public class class_1332 extends class_1333 {
    private final int yawAdjustThreshold;

    public class_1332(class_1308 entity, int yawAdjustThreshold) {
        super(entity);
        this.yawAdjustThreshold = yawAdjustThreshold;
    }

    // The body turns after the head once the head is more than the threshold away.
    @Override
    public void tick() {
        super.tick();
        float delta = class_3532.wrapDegrees(entity.headYaw - entity.getYaw());
        if (Math.abs(delta) > yawAdjustThreshold) {
            entity.setYaw(entity.getYaw() + delta - Math.copySign(yawAdjustThreshold, delta));
        }
    }
}
