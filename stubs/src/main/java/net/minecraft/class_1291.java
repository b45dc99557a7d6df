// Stand-in for Minecraft's net.minecraft.entity.effect.StatusEffect (intermediary class_1291).
package net.minecraft;

public class class_1291 {
    @Override
    public String toString() {
        class_2960 id = class_7923.STATUS_EFFECT.method_10221(this);
        return id == null ? "effect" : id.toString();
    }
}
