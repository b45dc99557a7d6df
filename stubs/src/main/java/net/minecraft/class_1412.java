// Stand-in for Minecraft's net.minecraft.entity.ai.pathing.SwimNavigation (intermediary class_1412): only water positions.
package net.minecraft;

public class class_1412 extends class_1408 {
    public class_1412(class_1308 entity, class_1937 world) {
        super(entity, world);
    }

    @Override
    public boolean method_6333(class_2338 pos) {
        return getNodeType(pos) == class_7.field_18;
    }
}
