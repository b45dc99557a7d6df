// Stand-in for Fabric API's net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_11389;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7923;

public abstract class FabricTagProvider<T> implements class_2405 {
    private final FabricDataOutput output;
    private final String directory;
    private final Function<T, class_2960> ids;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, class_11389<T>> builders = new LinkedHashMap<>();

    // directory: the registry's tag folder, e.g. "block"; ids: a value's registry id.
    protected FabricTagProvider(FabricDataOutput output, String directory, Function<T, class_2960> ids, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.directory = directory;
        this.ids = ids;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void method_10514(class_7225.class_7874 wrapperLookup);

    protected class_11389<T> valueLookupBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag, t -> new class_11389<>());
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        method_10514(registriesFuture.join());
        builders.forEach((tag, builder) -> {
            JsonArray values = new JsonArray();
            builder.values.forEach(value -> values.add(ids.apply(value).toString()));
            JsonObject json = new JsonObject();
            json.add("values", values);
            class_2960 id = tag.id();
            output.write(writer, "data/" + id.method_12836() + "/tags/" + directory + "/" + id.getPath() + ".json", json);
        });
        // Fabric API returns a future of the registry lookup and the tag writes, but here the
        // lookup is joined and every file is written before this returns.
        return CompletableFuture.completedFuture(null);
    }

    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, "block", class_7923.field_41175::method_10221, registriesFuture);
        }
    }
}
