// Stand-in for Minecraft's net.minecraft.entity.ai.pathing.PathNodeType (intermediary class_7).
package net.minecraft;

public enum class_7 {
    BLOCKED(-1.0F),
    OPEN(0.0F),
    field_18(8.0F),
    field_14(-1.0F);

    public final float defaultPenalty;

    class_7(float defaultPenalty) {
        this.defaultPenalty = defaultPenalty;
    }
}
