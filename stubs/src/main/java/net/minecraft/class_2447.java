// Stand-in for Minecraft's net.minecraft.data.server.recipe.ShapedRecipeJsonBuilder (intermediary class_2447).
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2447 extends class_5797 {
    private final JsonArray pattern = new JsonArray();
    private final Map<Character, class_1935> inputs = new LinkedHashMap<>();
    private final class_7800 category;

    public class_2447(class_7800 category, class_1935 output, int count) {
        super(output, count);
        this.category = category;
    }

    public class_2447 method_10439(String row) {
        pattern.add(row);
        return this;
    }

    public class_2447 method_10434(Character key, class_1935 item) {
        inputs.put(key, item);
        return this;
    }

    public class_2447 method_10429(String name, class_175 criterion) {
        criteria.put(name, criterion);
        return this;
    }

    /**
     * Runs no checks, while Minecraft's builder throws when the pattern and key disagree or no
     * criterion was added.
     */
    @Override
    protected void offerTo(class_8790 exporter, class_2960 id) {
        JsonObject key = new JsonObject();
        inputs.forEach((c, item) -> key.addProperty(c.toString(), id(item)));
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shaped");
        json.addProperty("category", category.craftingCategory());
        json.add("key", key);
        json.add("pattern", pattern);
        json.add("result", result());
        exporter.accept(id, json);
    }
}
