// Stand-in for Minecraft's net.minecraft.server.network.ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
    /**
     * This stub builds a fresh handler in the constructor and never replaces it. In Minecraft the
     * field can be reassigned, and the handler's own constructor sets it when a connection is set
     * up for the player.
     */
    public final class_3244 field_13987;

    public class_3222(class_3218 world) {
        super(world);
        this.field_13987 = new class_3244(this);
    }
}
