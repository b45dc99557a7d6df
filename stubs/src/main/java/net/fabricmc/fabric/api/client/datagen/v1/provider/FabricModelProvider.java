// Stand-in for Fabric API's net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7403;

public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        generateBlockStateModels(new class_4910((path, json) -> output.write(writer, path, json)));
        generateItemModels(new class_4915((path, json) -> output.write(writer, path, json)));
        // Fabric API returns a future of its pending writes, but here every write has already
        // finished before this returns.
        return CompletableFuture.completedFuture(null);
    }
}
