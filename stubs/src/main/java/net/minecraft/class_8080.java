// Stand-in for Minecraft's net.minecraft.entity.LimbAnimator (intermediary class_8080).
package net.minecraft;

public class class_8080 {
    private float speed;

    /**
     * This stub tracks speed only, with no limb position.
     */
    public void update(float targetSpeed, float multiplier) {
        speed += (targetSpeed - speed) * multiplier;
    }

    public float method_48566() {
        return speed;
    }
}
