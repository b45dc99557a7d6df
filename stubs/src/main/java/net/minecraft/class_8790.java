// Stand-in for Minecraft's net.minecraft.data.server.recipe.RecipeExporter (intermediary class_8790).
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_8790 {
    // Host side: takes a recipe in its JSON form.
    void accept(class_2960 id, JsonObject json);

    @SuppressWarnings("unchecked")
    default void method_53819(class_5321<class_1860<?>> key, class_1860<?> recipe, class_8779 advancement) {
        class_1865<class_1860<?>> serializer = (class_1865<class_1860<?>>) recipe.method_8119();
        JsonObject json = new JsonObject();
        json.addProperty("type", class_7923.field_41189.method_10221(serializer).toString());
        accept(key.getValue(), serializer.codec().encode(recipe, json).getOrThrow());
    }
}
