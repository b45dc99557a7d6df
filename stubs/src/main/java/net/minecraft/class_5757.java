// Stand-in for Minecraft's net.minecraft.entity.ai.control.AquaticMoveControl (intermediary class_5757).
package net.minecraft;

public class class_5757 extends class_1335 {
    private final int pitchChange;
    private final int yawChange;
    private final float speedInAir;

    /**
     * Speed in water and buoyancy are ignored here, though Minecraft uses both when moving.
     */
    public class_5757(class_1308 entity, int pitchChange, int yawChange, float speedInWater, float speedInAir, boolean buoyant) {
        super(entity);
        this.pitchChange = pitchChange;
        this.yawChange = yawChange;
        this.speedInAir = speedInAir;
    }

    @Override
    protected float maxYawChange() {
        return yawChange;
    }

    @Override
    protected float maxPitchChange() {
        return pitchChange;
    }

    @Override
    protected float airSpeed() {
        return speedInAir;
    }
}
