// Stand-in for Fabric API's net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2446;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_8790;

public abstract class FabricRecipeProvider implements class_2405 {
    protected final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract class_2446 method_62766(class_7225.class_7874 registryLookup, class_8790 exporter);

    // Recipes go to data/<mod id>/recipe/<path>.json: Fabric puts every recipe id in the mod's namespace.
    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        method_62766(registriesFuture.join(), (id, json) ->
                output.write(writer, "data/" + output.getModId() + "/recipe/" + id.getPath() + ".json", json)).method_10419();
        // Fabric API returns a future that completes when the recipe files are written, but here
        // every file is written before this returns.
        return CompletableFuture.completedFuture(null);
    }
}
