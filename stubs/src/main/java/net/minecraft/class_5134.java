// Stand-in for Minecraft's net.minecraft.entity.attribute.EntityAttributes (intermediary class_5134).
package net.minecraft;

public class class_5134 {
    public static final class_6880<class_1320> field_23716 = of(20.0);
    public static final class_6880<class_1320> field_23719 = of(0.7);
    public static final class_6880<class_1320> field_23721 = of(2.0);
    public static final class_6880<class_1320> field_52450 = of(10.0);
    public static final class_6880<class_1320> FOLLOW_RANGE = of(32.0);

    /**
     * Entries here carry no registry key, while Minecraft's are registered references.
     */
    private static class_6880<class_1320> of(double fallback) {
        return class_6880.of(new class_1320(fallback));
    }
}
