// Stand-in for Minecraft's net.minecraft.recipe.RecipeType (intermediary class_3956).
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    class_3956<class_3920> field_17549 = register("campfire_cooking");

    static <T extends class_1860<?>> class_3956<T> register(String id) {
        return class_2378.method_10230(class_7923.field_41188, class_2960.method_60655("minecraft", id), new class_3956<T>() {
            @Override
            public String toString() {
                return id;
            }
        });
    }
}
