// Stand-in for Fabric API's net.fabricmc.fabric.api.datagen.v1.FabricDataOutput.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.JsonElement;

import java.nio.file.Path;

import net.minecraft.class_2405;
import net.minecraft.class_7403;

public class FabricDataOutput {
    private final String modId;
    private final Path path;

    public FabricDataOutput(String modId, Path path) {
        this.modId = modId;
        this.path = path;
    }

    public String getModId() {
        return modId;
    }

    public Path method_45971() {
        return path;
    }

    // Host side: writes json at a path inside the pack, e.g. "data/<ns>/recipe/<name>.json".
    public void write(class_7403 writer, String path, JsonElement json) {
        class_2405.method_10320(writer, json, this.path.resolve(path)).join();
    }
}
