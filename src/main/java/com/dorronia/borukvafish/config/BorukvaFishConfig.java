package com.dorronia.borukvafish.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.dorronia.borukvafish.BorukvaFish;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import net.fabricmc.loader.api.FabricLoader;

public class BorukvaFishConfig {
    private static final Gson GSON = new GsonBuilder()
            .setPrettyPrinting() // Making the JSON readable
            .excludeFieldsWithoutExposeAnnotation() // Only include fields explicitly marked with @Expose
            .create();

    // Boolean configuration values
    @Expose
    public boolean enableCatfishSpawn = true;
    @Expose
    public boolean enableCarpSpawn = true;
    @Expose
    public boolean enableBigheadSpawn = true;
    @Expose
    public boolean enableCrucianSpawn = true;
    @Expose
    public boolean enableWitheredSkeletonFishSpawn = true;
    @Expose
    public boolean enablePikeSpawn = true;
    @Expose
    public boolean enableAspSpawn = true;
    @Expose
    public boolean enablePerchSpawn = true;
    @Expose
    public boolean enableCustomTrades = true;


    // Static instance of the config
    public static BorukvaFishConfig INSTANCE;
    // Config file settings
    private static final String CONFIG_FILE_NAME = "borukva_fish.json";
    /**
     * These paths are resolved when the class is first loaded, so FabricLoader must already be
     * available at that point.
     */
    private static final Path CONFIG_DIR = FabricLoader.getInstance().getConfigDir().resolve("borukva-fish");
    private static final Path CONFIG_FILE_PATH = CONFIG_DIR.resolve(CONFIG_FILE_NAME);

    // Method to load or create the config file
    public static void loadConfig() {
        // Defaults are set first so INSTANCE is never left unset, even when the method returns
        // early because the directory could not be created.
        INSTANCE = new BorukvaFishConfig();

        // Ensure config directory exists
        if (!Files.exists(CONFIG_DIR)) {
            try {
                Files.createDirectories(CONFIG_DIR);
            } catch (IOException e) {
                BorukvaFish.LOGGER.error("Failed to create config directory: " + e.getMessage());
                // Leaving here skips both loading and saving, so the defaults stay in memory only
                // for this run.
                return;
            }
        }

        // Load the configuration file, or save the defaults if it is missing
        if (Files.exists(CONFIG_FILE_PATH)) {
            // Load existing config file
            try (FileReader reader = new FileReader(CONFIG_FILE_PATH.toFile())) {
                // The class has a no-arg constructor, so Gson keeps the field defaults for any key
                // missing from the file. An empty file reads as null and keeps the defaults.
                INSTANCE = Objects.requireNonNullElse(GSON.fromJson(reader, BorukvaFishConfig.class), INSTANCE);
                BorukvaFish.LOGGER.info("Borukva Fish config loaded from: " + CONFIG_FILE_PATH.toAbsolutePath());
            } catch (IOException | JsonParseException e) {
                BorukvaFish.LOGGER.error("Failed to load Borukva Fish config, creating default: " + e.getMessage());
                // On a read or syntax error INSTANCE still holds the defaults, so this writes the
                // defaults over the file that could not be read.
                saveConfig(); // Create a new default config file if loading fails
            }
        } else {
            // Save default config file if it doesn't exist
            BorukvaFish.LOGGER.info("Borukva Fish config file not found, creating default: " + CONFIG_FILE_PATH.toAbsolutePath());
            saveConfig();
        }
    }

    // Method to save current configuration settings to the file
    public static void saveConfig() {
        // FileWriter truncates any existing file. If the directory does not exist, the resulting
        // IOException is only logged.
        try (FileWriter writer = new FileWriter(CONFIG_FILE_PATH.toFile())) {
            GSON.toJson(INSTANCE, writer);
            BorukvaFish.LOGGER.info("Borukva Fish config saved to: " + CONFIG_FILE_PATH.toAbsolutePath());
        } catch (IOException e) {
            BorukvaFish.LOGGER.error("Failed to save Borukva Fish config: " + e.getMessage());
        }
    }
}
