// Stand-in for Minecraft's net.minecraft.data.server.recipe.RecipeGenerator (intermediary class_2446).
package net.minecraft;

public abstract class class_2446 {
    protected final class_8790 field_53721;

    protected class_2446(class_7225.class_7874 registries, class_8790 exporter) {
        this.field_53721 = exporter;
    }

    public abstract void method_10419();

    public class_2447 method_62747(class_7800 category, class_1935 output, int count) {
        return new class_2447(category, output, count);
    }

    public class_2450 method_62750(class_7800 category, class_1935 output, int count) {
        return new class_2450(category, output, count);
    }

    /**
     * Ignores the item and gives an empty criterion, while Minecraft builds an inventory-changed
     * criterion that matches the item.
     */
    public class_175 method_10426(class_1935 item) {
        return new class_175();
    }

    public static String method_32807(class_1935 item) {
        return "has_" + method_33716(item);
    }

    public static String method_33716(class_1935 item) {
        return class_7923.field_41178.method_10221(item.method_8389()).getPath();
    }

    public static String method_36450(class_1935 item) {
        return method_33716(item);
    }
}
