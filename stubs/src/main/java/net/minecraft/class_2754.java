// Stand-in for Minecraft's net.minecraft.state.property.EnumProperty (intermediary class_2754).
package net.minecraft;

import java.util.List;

public class class_2754<E extends Enum<E>> extends class_2769<E> {
    public class_2754(String name, Class<E> type, List<E> values) {
        super(name, type, values);
    }
}
