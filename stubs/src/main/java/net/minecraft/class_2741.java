// Stand-in for Minecraft's net.minecraft.state.property.Properties (intermediary class_2741).
package net.minecraft;

import java.util.Arrays;

public class class_2741 {
    public static final class_2754<class_2350> field_12481 = new class_2754<>("facing", class_2350.class,
            Arrays.stream(class_2350.values()).filter(d -> d.method_10166().method_10179()).toList());
    public static final class_2758 NOTE = new class_2758("note", 0, 24);
}
