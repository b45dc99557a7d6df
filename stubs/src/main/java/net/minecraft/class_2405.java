// Stand-in for Minecraft's net.minecraft.data.DataProvider (intermediary class_2405).
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

public interface class_2405 {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    CompletableFuture<?> method_10319(class_7403 writer);

    default String method_10321() {
        return getClass().getSimpleName();
    }

    static CompletableFuture<?> method_10320(class_7403 writer, JsonElement json, Path path) {
        try {
            writer.method_43346(path, (GSON.toJson(json) + "\n").getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            return CompletableFuture.failedFuture(e);
        }
    }
}
