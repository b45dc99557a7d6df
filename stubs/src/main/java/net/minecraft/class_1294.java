// Stand-in for Minecraft's net.minecraft.entity.effect.StatusEffects (intermediary class_1294).
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5899 = class_2378.registerReference(class_7923.STATUS_EFFECT, class_2960.ofVanilla("poison"), new class_1291());
}
