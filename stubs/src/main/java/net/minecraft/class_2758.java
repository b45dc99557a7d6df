// Stand-in for Minecraft's net.minecraft.state.property.IntProperty (intermediary class_2758).
package net.minecraft;

import java.util.stream.IntStream;

public class class_2758 extends class_2769<Integer> {
    public class_2758(String name, int min, int max) {
        // Nothing checks the bounds here, and max below min gives an empty value list, unlike
        // Minecraft, which throws IllegalArgumentException for a negative min or a max not above
        // min.
        super(name, Integer.class, IntStream.rangeClosed(min, max).boxed().toList());
    }
}
