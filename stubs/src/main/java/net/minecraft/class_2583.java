// Stand-in for Minecraft's net.minecraft.text.Style (intermediary class_2583): only the font.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public record class_2583(@Nullable class_2960 font) {
    public static final class_2583 field_24360 = new class_2583(null);

    public class_2583 method_27704(class_2960 font) {
        return new class_2583(font);
    }
}
