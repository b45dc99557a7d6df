// Stand-in for Minecraft's net.minecraft.entity.ItemEntity (intermediary class_1542).
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.ITEM, world);
        setPosition(x, y, z);
        this.stack = stack;
    }

    public class_1799 getStack() {
        return stack;
    }

    // Any damage destroys it.
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Minecraft gives it 5 health, removed only once damage exhausts it.
        method_31472();
        return true;
    }
}
