// Stand-in for Minecraft's net.minecraft.recipe.ServerRecipeManager (intermediary class_1863): loads data/<namespace>/recipe/**.json from the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_1863 {
    private static final Logger LOGGER = LoggerFactory.getLogger("RecipeManager");
    private static final Pattern RECIPE_PATH = Pattern.compile("data/([^/]+)/recipe/(.+)\\.json");
    private Map<class_5321<class_1860<?>>, class_8786<?>> recipes;

    static {
        // The vanilla serializers register when their interface initializes.
        Objects.requireNonNull(class_1865.field_17347);
    }

    public <I extends class_9695, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        return getAllOfType(type).stream().filter(entry -> entry.comp_1933().method_8115(input, world)).findFirst();
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1860<?>> List<class_8786<T>> getAllOfType(class_3956<T> type) {
        return values().stream().filter(entry -> entry.comp_1933().method_17716() == type).map(entry -> (class_8786<T>) entry).toList();
    }

    public Collection<class_8786<?>> values() {
        return recipes().values();
    }

    // Loaded on first use, once the serializers are registered.
    private synchronized Map<class_5321<class_1860<?>>, class_8786<?>> recipes() {
        if (recipes == null) reload();
        return recipes;
    }

    /**
     * Unlike Minecraft, which reads recipes from data packs through the resource manager, this
     * scans every class-path data root, jars and directories alike. Roots of other protocols are
     * passed over, and a later file whose id is already loaded replaces the earlier one.
     */
    public synchronized void reload() {
        recipes = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = getClass().getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile();
                    for (JarEntry entry : jar.stream().toList()) {
                        Matcher m = RECIPE_PATH.matcher(entry.getName());
                        if (m.matches()) try (InputStream in = jar.getInputStream(entry)) {
                            load(m, in);
                        }
                    }
                } else if (root.getProtocol().equals("file")) {
                    Path data = Path.of(root.toURI());
                    try (Stream<Path> files = Files.walk(data)) {
                        for (Path file : files.filter(Files::isRegularFile).toList()) {
                            Matcher m = RECIPE_PATH.matcher(data.getParent().relativize(file).toString().replace('\\', '/'));
                            if (m.matches()) try (InputStream in = Files.newInputStream(file)) {
                                load(m, in);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        LOGGER.info("Loaded {} recipes", recipes.size());
    }

    private void load(Matcher m, InputStream in) {
        class_2960 id = class_2960.method_60655(m.group(1), m.group(2));
        // Malformed JSON throws out of reload, where Minecraft logs the file and goes on.
        JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement type = json.get("type");
        class_1865<?> serializer = type == null ? null : class_7923.field_41189.method_63535(class_2960.of(type.getAsString()));
        // A missing or unregistered type is skipped with only a debug log; Minecraft logs it as a
        // parse error.
        if (serializer == null) {
            LOGGER.debug("Skipping recipe {} of unknown type {}", id, type);
            return;
        }
        DataResult<? extends class_1860<?>> recipe = serializer.codec().decode(json);
        if (recipe.isError()) {
            LOGGER.error("Couldn't parse recipe {}: {}", id, recipe.error().get());
            return;
        }
        class_5321<class_1860<?>> key = class_5321.method_29179(class_7924.field_52178, id);
        recipes.put(key, new class_8786<>(key, recipe.getOrThrow()));
    }
}
