// Stand-in for Minecraft's net.minecraft.entity.passive.CodEntity (intermediary class_1431).
package net.minecraft;

public class class_1431 extends class_1425 {
    public class_1431(class_1299<? extends class_1431> type, class_1937 world) {
        super(type, world);
    }
}
