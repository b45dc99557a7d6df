// Stand-in for Minecraft's net.minecraft.loot.context.LootContext (intermediary class_47).
package net.minecraft;

public class class_47 {
    private final class_5819 random;

    public class_47(class_3218 world, class_5819 random) {
        // The world is dropped, unlike Minecraft's LootContext, which keeps it for getWorld.
        this.random = random;
    }

    public class_5819 method_294() {
        return random;
    }
}
