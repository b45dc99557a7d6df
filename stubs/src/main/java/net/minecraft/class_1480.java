// Stand-in for Minecraft's net.minecraft.entity.mob.WaterCreatureEntity (intermediary class_1480).
package net.minecraft;

public abstract class class_1480 extends class_1314 {
    protected class_1480(class_1299<? extends class_1480> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public boolean canBreatheInWater() {
        return true;
    }

    // Out of water the air runs down; at -20 it drowns for 2.0 and starts again from 0.
    @Override
    public void method_5670() {
        int air = method_5669();
        super.method_5670();
        if (method_5805() && !method_5799()) {
            method_5855(air - 1);
            if (method_5669() == -20) {
                method_5855(0);
                method_64419(method_48923().method_48824(), 2.0F);
            }
        } else {
            method_5855(300);
        }
    }

    @Override
    protected boolean method_5675() {
        return false;
    }
}
