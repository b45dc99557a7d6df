// Stand-in for Minecraft's net.minecraft.data.client.BlockStateModelGenerator (intermediary class_4910).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

public class class_4910 {
    private final BiConsumer<String, JsonElement> out;

    public class_4910(BiConsumer<String, JsonElement> out) {
        this.out = out;
    }

    public void method_25546(class_2248 block, class_2248 textureSource, BiFunction<class_2248, class_2248, class_4944> texturesFactory) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        class_2960 model = class_4943.CUBE.upload(class_2960.method_60655(id.method_12836(), "block/" + id.getPath()), texturesFactory.apply(block, textureSource), out);
        JsonObject variant = new JsonObject();
        variant.addProperty("model", model.toString());
        JsonObject variants = new JsonObject();
        variants.add("", variant);
        JsonObject state = new JsonObject();
        state.add("variants", variants);
        out.accept("assets/" + id.method_12836() + "/blockstates/" + id.getPath() + ".json", state);
    }
}
