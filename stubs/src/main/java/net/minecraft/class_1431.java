// Stand-in for Minecraft's net.minecraft.entity.passive.CodEntity (intermediary class_1431).
package net.minecraft;

public class class_1431 extends class_1425 {
    public class_1431(class_1299<? extends class_1431> type, class_1937 world) {
        super(type, world);
    }

    @Override
    public class_1799 method_6452() {
        return new class_1799(class_1802.COD_BUCKET);
    }

    @Override
    protected class_3414 getFlopSound() {
        return class_3417.field_14918;
    }

    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15003;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_14851;
    }
}
