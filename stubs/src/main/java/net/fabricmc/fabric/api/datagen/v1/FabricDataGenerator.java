// Stand-in for Fabric API's net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2405;
import net.minecraft.class_5455;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7923;

public final class FabricDataGenerator {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registries;
    private final List<Pack> packs = new ArrayList<>();

    private FabricDataGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
        this.registries = registries;
    }

    public Pack createPack() {
        Pack pack = new Pack();
        packs.add(pack);
        return pack;
    }

    // Host side: runs the entrypoints, then every provider of every pack, writing into outputDir.
    public static void run(Path outputDir, String modId, List<DataGeneratorEntrypoint> entrypoints) {
        FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(modId, outputDir),
                CompletableFuture.completedFuture(class_5455.method_40302(class_7923.field_41167)));
        entrypoints.forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
        class_7403 writer = (path, data) -> {
            Files.createDirectories(path.getParent());
            Files.write(path, data);
        };
        for (Pack pack : generator.packs) {
            for (class_2405 provider : pack.providers) provider.method_10319(writer).join();
        }
    }

    public final class Pack {
        private final List<class_2405> providers = new ArrayList<>();

        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            return addProvider(out -> factory.create(out, registries));
        }

        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }

        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
