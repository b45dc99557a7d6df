// Stand-in for Minecraft's net.minecraft.data.client.Model (intermediary class_4942).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.function.BiConsumer;

public class class_4942 {
    private final class_2960 parent;
    private final List<class_4945> textures;

    public class_4942(class_2960 parent, class_4945... textures) {
        this.parent = parent;
        this.textures = List.of(textures);
    }

    // Host side: writes the model file assets/<ns>/models/<path>.json; out takes a path in the pack.
    public class_2960 upload(class_2960 id, class_4944 textureMap, BiConsumer<String, JsonElement> out) {
        JsonObject textures = new JsonObject();
        for (class_4945 key : this.textures) textures.addProperty(key.name(), textureMap.get(key).toString());
        JsonObject model = new JsonObject();
        model.addProperty("parent", parent.toString());
        model.add("textures", textures);
        out.accept("assets/" + id.method_12836() + "/models/" + id.getPath() + ".json", model);
        return id;
    }
}
