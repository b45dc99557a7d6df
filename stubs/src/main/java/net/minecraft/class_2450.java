// Stand-in for Minecraft's net.minecraft.data.server.recipe.ShapelessRecipeJsonBuilder (intermediary class_2450).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class class_2450 extends class_5797 {
    private final JsonArray ingredients = new JsonArray();
    private final class_7800 category;

    public class_2450(class_7800 category, class_1935 output, int count) {
        super(output, count);
        this.category = category;
    }

    public class_2450 method_10449(class_1935 item, int count) {
        for (int i = 0; i < count; i++) ingredients.add(id(item));
        return this;
    }

    public class_2450 method_10442(String name, class_175 criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /**
     * Runs no check, while Minecraft's builder throws when no criterion was added.
     */
    @Override
    protected void offerTo(class_8790 exporter, class_2960 id) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shapeless");
        json.addProperty("category", category.craftingCategory());
        json.add("ingredients", ingredients);
        json.add("result", result());
        exporter.accept(id, json);
    }
}
