// Stand-in for Minecraft's net.minecraft.particle.SimpleParticleType (intermediary class_2400).
package net.minecraft;

public record class_2400(class_2960 getId) implements class_2394 {
}
