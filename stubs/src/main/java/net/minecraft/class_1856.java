// Stand-in for Minecraft's net.minecraft.recipe.Ingredient (intermediary class_1856): matches stacks of its items or of an item tag.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

public final class class_1856 implements Predicate<class_1799> {
    // Minecraft's format: an item id, a "#tag", or a list of item ids.
    public static final Codec<class_1856> CODEC = Codec.of(class_1856::parse, ingredient -> {
        if (ingredient.tag != null) return DataResult.success(new JsonPrimitive("#" + ingredient.tag.id()));
        if (ingredient.items.size() == 1) return DataResult.success(new JsonPrimitive(id(ingredient.items.get(0))));
        JsonArray array = new JsonArray();
        ingredient.items.forEach(item -> array.add(id(item)));
        return DataResult.success(array);
    });

    private final List<class_1792> items;
    private final class_6862<class_1792> tag;

    private class_1856(List<class_1792> items, class_6862<class_1792> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static class_1856 method_8091(class_1935... items) {
        return new class_1856(Arrays.stream(items).map(class_1935::method_8389).toList(), null);
    }

    public static class_1856 method_8101(class_1935 item) {
        return method_8091(item);
    }

    public boolean method_8093(class_1799 stack) {
        if (stack.method_7960()) return false;
        return tag != null ? class_7923.field_41178.method_47983(stack.method_7909()).isIn(tag) : items.contains(stack.method_7909());
    }

    @Override
    public boolean test(class_1799 stack) {
        return method_8093(stack);
    }

    private static String id(class_1792 item) {
        return class_7923.field_41178.method_10221(item).toString();
    }

    private static DataResult<class_1856> parse(JsonElement json) {
        if (json.isJsonPrimitive() && json.getAsString().startsWith("#")) {
            return DataResult.success(new class_1856(List.of(), class_6862.of(class_7924.field_41197, class_2960.of(json.getAsString().substring(1)))));
        }
        List<class_1792> items = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            if (!e.isJsonPrimitive()) return DataResult.error(() -> "Not an item id: " + e);
            class_2960 id = class_2960.of(e.getAsString());
            class_1792 item = class_7923.field_41178.method_63535(id);
            // Accepts minecraft:air when it is named, which Minecraft's ingredient codec rejects.
            if (!class_7923.field_41178.method_10221(item).equals(id)) return DataResult.error(() -> "Unknown item: " + id);
            items.add(item);
        }
        return items.isEmpty() ? DataResult.error(() -> "Empty ingredient") : DataResult.success(new class_1856(List.copyOf(items), null));
    }
}
