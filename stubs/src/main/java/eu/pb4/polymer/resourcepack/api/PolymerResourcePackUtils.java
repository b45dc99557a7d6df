// Stand-in for Polymer's eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils.
package eu.pb4.polymer.resourcepack.api;

import eu.pb4.polymer.common.api.events.SimpleEvent;
import eu.pb4.polymer.resourcepack.extras.api.ResourcePackExtras;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

public final class PolymerResourcePackUtils {
    public static final SimpleEvent<Consumer<ResourcePackBuilder>> RESOURCE_PACK_CREATION_EVENT = new SimpleEvent<>();
    public static final Set<String> MOD_ASSETS = new LinkedHashSet<>();
    private static boolean required;

    public static boolean addModAssets(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId) && MOD_ASSETS.add(modId);
    }

    public static void markAsRequired() {
        required = true;
    }

    public static boolean isRequired() {
        return required;
    }

    // Host side: builds the pack a client would be sent and writes it as a zip.
    public static void buildPack(Path zip) throws IOException, URISyntaxException {
        ResourcePackBuilder builder = new ResourcePackBuilder();
        // Here the pack format number is fixed, while Polymer writes the resource pack format of
        // the running game.
        builder.addData("pack.mcmeta", "{\"pack\":{\"pack_format\":55,\"description\":\"Server resources\"}}".getBytes(StandardCharsets.UTF_8));
        for (String modId : MOD_ASSETS) {
            addAssets(builder, "assets/" + modId);
        }
        for (class_2960 folder : ResourcePackExtras.forDefault().bridgedModelsFolders) {
            String namespace = folder.method_12836();
            String folderPath = folder.toString().substring(namespace.length() + 1);
            String models = "assets/" + namespace + "/models/" + folderPath + "/";
            for (String path : List.copyOf(builder.files.keySet())) {
                if (path.startsWith(models) && path.endsWith(".json")) {
                    String name = folderPath + "/" + path.substring(models.length(), path.length() - 5);
                    builder.addData("assets/" + namespace + "/items/" + name + ".json",
                            ("{\"model\":{\"type\":\"minecraft:model\",\"model\":\"" + namespace + ":" + name + "\"}}").getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        RESOURCE_PACK_CREATION_EVENT.invoke(listener -> listener.accept(builder));
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
            for (Map.Entry<String, byte[]> file : builder.files.entrySet()) {
                out.putNextEntry(new ZipEntry(file.getKey()));
                out.write(file.getValue());
            }
        }
    }

    private static void addAssets(ResourcePackBuilder builder, String prefix) throws IOException, URISyntaxException {
        for (URL url : Collections.list(PolymerResourcePackUtils.class.getClassLoader().getResources(prefix))) {
            URI uri = url.toURI();
            try (FileSystem jar = "jar".equals(uri.getScheme()) ? FileSystems.newFileSystem(uri, Map.of()) : null;
                 Stream<Path> files = Files.walk(Path.of(uri))) {
                Path root = Path.of(uri);
                for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    builder.addData(prefix + "/" + root.relativize(file).toString().replace('\\', '/'), Files.readAllBytes(file));
                }
            }
        }
    }
}
