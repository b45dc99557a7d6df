// Stand-in for Minecraft's net.minecraft.entity.ItemEntity (intermediary class_1542).
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private float health = 5.0F;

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

    // Falls (not in water) and goes after 6000 ticks.
    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_5799()) method_18799(method_18798().method_1031(0.0, -0.04, 0.0));
        method_5784(class_1313.field_6308, method_18798());
        method_18799(method_18798().method_1021(0.98));
        if (field_6012 >= 6000) method_31472();
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        health -= amount;
        if (health <= 0.0F) method_31472();
        return true;
    }
}
