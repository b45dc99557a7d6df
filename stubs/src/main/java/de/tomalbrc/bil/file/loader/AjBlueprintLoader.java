// Stand-in for BIL's de.tomalbrc.bil.file.loader.AjBlueprintLoader.
package de.tomalbrc.bil.file.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.tomalbrc.bil.core.model.Model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;

// Reads model/<namespace>/<path>.ajblueprint from the class path:
// {"bones": [{"name": "body", "model": "<item model id>"}], "animations": [{"name": "idle", "length": 20, "loop": true}]}
public final class AjBlueprintLoader {
    /**
     * Reads only this reduced format, whose bones name existing item models, unlike BIL's loader,
     * which builds models and keyframed animations from Animated Java blueprint data.
     */
    public static Model load(class_2960 id) {
        String path = "model/" + id.toString().replace(':', '/') + ".ajblueprint";
        try (InputStream in = AjBlueprintLoader.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing blueprint " + path);
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, class_2960> bones = new LinkedHashMap<>();
            for (JsonElement bone : json.getAsJsonArray("bones")) {
                String[] model = bone.getAsJsonObject().get("model").getAsString().split(":", 2);
                bones.put(bone.getAsJsonObject().get("name").getAsString(), class_2960.method_60655(model[0], model[1]));
            }
            Map<String, Model.Animation> animations = new LinkedHashMap<>();
            for (JsonElement element : json.getAsJsonArray("animations")) {
                JsonObject animation = element.getAsJsonObject();
                animations.put(animation.get("name").getAsString(), new Model.Animation(animation.get("length").getAsInt(), animation.get("loop").getAsBoolean()));
            }
            return new Model(bones, animations);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
