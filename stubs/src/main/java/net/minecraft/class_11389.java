// Stand-in for Minecraft's net.minecraft.data.tag.ProvidedTagBuilder (intermediary class_11389).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11389<T> {
    public final List<T> values = new ArrayList<>();

    public class_11389<T> method_71554(T value) {
        values.add(value);
        return this;
    }
}
