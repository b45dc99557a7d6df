// Stand-in for Minecraft's net.minecraft.data.DataProvider (intermediary class_2405).
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.concurrent.CompletableFuture;

public interface class_2405 {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    CompletableFuture<?> method_10319(class_7403 writer);

    default String method_10321() {
        return getClass().getSimpleName();
    }

    // Keys are written sorted as Minecraft writes them: "type", then "parent", then the rest alphabetically.
    private static JsonElement sorted(JsonElement json) {
        if (json instanceof JsonArray array) {
            JsonArray copy = new JsonArray();
            array.forEach(e -> copy.add(sorted(e)));
            return copy;
        }
        if (!(json instanceof JsonObject object)) return json;
        JsonObject copy = new JsonObject();
        object.keySet().stream().sorted(Comparator.comparingInt((String k) -> k.equals("type") ? 0 : k.equals("parent") ? 1 : 2).thenComparing(k -> k))
                .forEach(k -> copy.add(k, sorted(object.get(k))));
        return copy;
    }

    /**
     * Writes at once on the calling thread and fails the future on an IOException, while
     * Minecraft's writeToPath writes on a worker executor and logs the error instead.
     */
    static CompletableFuture<?> method_10320(class_7403 writer, JsonElement json, Path path) {
        try {
            writer.method_43346(path, (GSON.toJson(sorted(json)) + "\n").getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }
}
