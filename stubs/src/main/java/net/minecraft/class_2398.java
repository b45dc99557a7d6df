// Stand-in for Minecraft's net.minecraft.particle.ParticleTypes (intermediary class_2398).
package net.minecraft;

/**
 * Unlike Minecraft's, these particle types are not added to any registry.
 */
public class class_2398 {
    public static final class_2400 field_11201 = new class_2400(class_2960.ofVanilla("heart"));
    public static final class_2400 field_11202 = new class_2400(class_2960.ofVanilla("splash"));
    public static final class_2400 field_11211 = new class_2400(class_2960.ofVanilla("happy_villager"));
    public static final class_2400 field_11251 = new class_2400(class_2960.ofVanilla("smoke"));
}
