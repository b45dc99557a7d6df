// Stand-in for Minecraft's net.minecraft.text.MutableText (intermediary class_5250): a literal or translatable text with formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_124> formatting = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /**
     * Formatting is kept here as a list apart from the style, while Minecraft folds it into the
     * style.
     */
    public class_5250 method_27692(class_124 f) {
        formatting.add(f);
        return this;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public String getKey() {
        return key;
    }

    public Object[] getArgs() {
        return args;
    }

    public List<class_124> getFormatting() {
        return formatting;
    }

    @Override
    public String getString() {
        return literal != null ? literal : key;
    }

    @Override
    public String toString() {
        String s = literal != null ? "literal{" + literal + "}" : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
        return formatting.isEmpty() ? s : s + formatting.stream().map(class_124::getName).toList();
    }
}
