// Stand-in for Minecraft's net.minecraft.util.Formatting (intermediary class_124).
package net.minecraft;

/**
 * Only two of Minecraft's formatting values exist here.
 */
public enum class_124 {
    field_1054("yellow", 'e'),
    field_1061("red", 'c');

    private final String name;
    private final char code;

    class_124(String name, char code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
