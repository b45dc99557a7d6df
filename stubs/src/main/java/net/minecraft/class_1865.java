// Stand-in for Minecraft's net.minecraft.recipe.RecipeSerializer (intermediary class_1865): reads a recipe file's JSON.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_1865<T extends class_1860<?>> {
    /**
     * Only campfire cooking registers here; Minecraft registers every vanilla type.
     */
    class_1865<class_3920> field_17347 = register("campfire_cooking", new class_1874.Serializer<>(class_3920::new, 100));

    MapCodec<T> codec();

    static <S extends class_1865<T>, T extends class_1860<?>> S register(String id, S serializer) {
        return class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("minecraft", id), serializer);
    }
}
