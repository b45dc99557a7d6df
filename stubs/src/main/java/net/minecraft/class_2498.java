// Stand-in for Minecraft's net.minecraft.sound.BlockSoundGroup (intermediary class_2498).
package net.minecraft;

public class class_2498 {
    public static final class_2498 WOOD = new class_2498(1.0F, 1.0F, class_3417.field_14718);
    public static final class_2498 STONE = new class_2498(1.0F, 1.0F, class_3417.BLOCK_STONE_PLACE);

    private final float volume;
    private final float pitch;
    private final class_3414 placeSound;

    /**
     * Takes only the place sound. Minecraft's sound group also holds break, step, hit and fall
     * sounds, so this stub has no value for them.
     */
    public class_2498(float volume, float pitch, class_3414 placeSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.placeSound = placeSound;
    }

    public float method_10597() {
        return volume;
    }

    public float method_10599() {
        return pitch;
    }

    public class_3414 getPlaceSound() {
        return placeSound;
    }
}
