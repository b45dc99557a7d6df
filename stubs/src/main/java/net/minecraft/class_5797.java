// Stand-in for Minecraft's net.minecraft.data.server.recipe.CraftingRecipeJsonBuilder (intermediary class_5797).
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_5797 {
    protected final class_1935 output;
    protected final int count;
    protected final Map<String, class_175> criteria = new LinkedHashMap<>();

    protected class_5797(class_1935 output, int count) {
        this.output = output;
        this.count = count;
    }

    // Host side: exports the recipe under its id.
    protected abstract void offerTo(class_8790 exporter, class_2960 id);

    public void method_10431(class_8790 exporter) {
        method_36443(exporter, id(output));
    }

    /**
     * This stub does not check that the path differs from the output's default id, while Minecraft
     * rejects that as a redundant argument.
     */
    public void method_36443(class_8790 exporter, String recipePath) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + recipePath);
        offerTo(exporter, class_2960.of(recipePath));
    }

    protected static String id(class_1935 item) {
        return class_7923.field_41178.method_10221(item.method_8389()).toString();
    }

    protected JsonObject result() {
        JsonObject result = new JsonObject();
        result.addProperty("count", count);
        result.addProperty("id", id(output));
        return result;
    }
}
