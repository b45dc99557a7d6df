// Stand-in for Minecraft's net.minecraft.data.client.ItemModelGenerator (intermediary class_4915).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BiConsumer;

public class class_4915 {
    private final BiConsumer<String, JsonElement> out;

    public class_4915(BiConsumer<String, JsonElement> out) {
        this.out = out;
    }

    // Writes models/item/<id>.json (texture item/<id>) and the item model definition items/<id>.json.
    public void method_65442(class_1792 item, class_4942 model) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        class_2960 modelId = class_2960.method_60655(id.method_12836(), "item/" + id.getPath());
        model.upload(modelId, new class_4944().method_25868(class_4945.LAYER0, modelId), out);
        JsonObject itemModel = new JsonObject();
        itemModel.addProperty("type", "minecraft:model");
        itemModel.addProperty("model", modelId.toString());
        JsonObject definition = new JsonObject();
        definition.add("model", itemModel);
        out.accept("assets/" + id.method_12836() + "/items/" + id.getPath() + ".json", definition);
    }
}
