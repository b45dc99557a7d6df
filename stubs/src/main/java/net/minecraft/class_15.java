// Stand-in for Minecraft's net.minecraft.entity.ai.pathing.AmphibiousPathNodeMaker (intermediary class_15).
package net.minecraft;

public class class_15 {
    public class_15(boolean penalizeDeepWater) {
    }
}
