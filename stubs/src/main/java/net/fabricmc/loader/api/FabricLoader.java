// Stand-in for Fabric Loader's net.fabricmc.loader.api.FabricLoader: reads every fabric.mod.json on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FabricLoader {
    private static FabricLoader instance;
    private final Map<String, JsonObject> mods = new LinkedHashMap<>();
    private final Set<String> loaded = new HashSet<>();

    public static synchronized FabricLoader getInstance() {
        if (instance == null) {
            instance = new FabricLoader();
        }
        return instance;
    }

    private FabricLoader() {
        for (JsonObject mod : readModFiles()) {
            mods.put(mod.get("id").getAsString(), mod);
            loaded.add(mod.get("id").getAsString());
            if (mod.has("provides")) {
                for (JsonElement id : mod.getAsJsonArray("provides")) {
                    loaded.add(id.getAsString());
                }
            }
        }
    }

    /** Every fabric.mod.json on the class path, parsed. */
    public static List<JsonObject> readModFiles() {
        List<JsonObject> out = new ArrayList<>();
        try {
            Enumeration<URL> urls = ClassLoader.getSystemClassLoader().getResources("fabric.mod.json");
            for (URL url : Collections.list(urls)) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    out.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        return out;
    }

    public Path getConfigDir() {
        return getGameDir().resolve(System.getProperty("fabric.configDir", "config"));
    }

    public Path getGameDir() {
        return Path.of(System.getProperty("fabric.gameDir", ".")).toAbsolutePath().normalize();
    }

    public boolean isModLoaded(String id) {
        return loaded.contains(id);
    }

    public Set<String> getModIds() {
        return mods.keySet();
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (String id : mods.keySet()) {
            out.addAll(getEntrypoints(id, key, type));
        }
        return out;
    }

    /** The entrypoints one mod lists under the key, created. */
    public <T> List<T> getEntrypoints(String modId, String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonObject mod : List.of(mods.get(modId))) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) {
                continue;
            }
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                // Only a class name with a no-argument constructor works here; Fabric also honours
                // an entry's adapter and its Class::member form.
                String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                try {
                    out.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return out;
    }

    /** Calls every "main" entrypoint, as the loader does at start-up. */
    public void invokeMain() {
        for (net.fabricmc.api.ModInitializer initializer : getEntrypoints("main", net.fabricmc.api.ModInitializer.class)) {
            initializer.onInitialize();
        }
    }
}
