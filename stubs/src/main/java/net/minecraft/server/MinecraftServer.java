// Stand-in for Minecraft's dedicated server (net.minecraft.server.MinecraftServer): loads the mods, builds an overworld and ticks it.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Objects;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1802;
import net.minecraft.class_1863;
import net.minecraft.class_2246;
import net.minecraft.class_3218;
import net.minecraft.class_39;
import net.minecraft.class_5819;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinecraftServer {
    private static final Logger LOGGER = LoggerFactory.getLogger("MinecraftServer");
    private final class_1863 recipeManager = new class_1863();
    private final class_3218 overworld;
    private volatile boolean running = true;

    private MinecraftServer() {
        this.overworld = new class_3218(this, class_5819.create());
    }

    /** Loads the vanilla content, then the mods' main entrypoints, as the game's bootstrap does. */
    public static void bootstrap() {
        Objects.requireNonNull(class_2246.field_10382);
        Objects.requireNonNull(class_1802.field_8162);
        Objects.requireNonNull(class_1299.field_6093);
        FabricLoader.getInstance().invokeMain();
    }

    /** Bootstraps, builds the loot tables and the overworld: a started server. */
    public static MinecraftServer start() {
        bootstrap();
        class_39.load();
        MinecraftServer server = new MinecraftServer();
        server.recipeManager.reload();
        return server;
    }

    public class_1863 getRecipeManager() {
        return recipeManager;
    }

    public class_3218 getOverworld() {
        return overworld;
    }

    public void tick() {
        overworld.tick();
    }

    public void stop() {
        running = false;
    }

    public static void main(String[] args) throws Exception {
        String output = System.getProperty("fabric-api.datagen.output-dir");
        if (System.getProperty("fabric-api.datagen") != null) {
            bootstrap();
            FabricLoader loader = FabricLoader.getInstance();
            for (String modId : loader.getModIds()) {
                var entrypoints = loader.getEntrypoints(modId, "fabric-datagen", DataGeneratorEntrypoint.class);
                if (!entrypoints.isEmpty()) {
                    LOGGER.info("Running data generation for {} into {}", modId, output);
                    FabricDataGenerator.run(Path.of(output), modId, entrypoints);
                }
            }
            return;
        }
        LOGGER.info("Starting minecraft server");
        MinecraftServer server = start();
        LOGGER.info("Done! For help, type \"stop\"");
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                String line;
                // Only "stop" is understood; any other line is just logged, where the real server
                // would run it as a command.
                while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
                    LOGGER.info("Unknown command: {}", line);
                }
            } catch (IOException e) {
                LOGGER.error("Console failed", e);
            }
            server.stop();
        });
        console.setDaemon(true);
        console.start();
        while (server.running) {
            server.tick();
            // The fixed sleep comes after each tick, so ticks run slower than 20 per second,
            // unlike the real server, which subtracts the tick's own time.
            Thread.sleep(50);
        }
        LOGGER.info("Stopping server");
    }
}
