/*
 * Checks that flags written to the config file before the server starts turn off the catfish
 * spawn, the withered skeletonfish spawn and the custom trades, while the carp still spawns. It
 * then checks that reloading an empty or malformed file falls back to the defaults. The file and
 * fabric.configDir must both be in place before TestServer.get(), because the server starts only
 * once per JVM and reads the config at that point.
 */
package com.dorronia.borukvafish;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.config.BorukvaFishConfig;
import com.dorronia.borukvafish.entity.ModEntities;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1299;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_5321;

import org.junit.jupiter.api.Test;

/** A later start reads the config file; turned-off flags add no spawn entries and no trades. */
class ConfigTest {
    /**
     * True when the biome's spawn entries for the type's own spawn group include that exact entity
     * type.
     */
    private static boolean spawns(class_5321<class_1959> biome, class_1299<?> type) {
        return class_1959.REGISTRY.getOrThrow(biome).value().getSpawnEntries(type.method_5891()).stream().anyMatch(e -> e.type() == type);
    }

    @Test
    void aStartReadsTheFlagsFromTheFile() throws Exception {
        Path dir = TestServer.tempDir().resolve("config");
        Files.createDirectories(dir.resolve("borukva-fish"));
        Files.writeString(dir.resolve("borukva-fish/borukva_fish.json"),
                "{\"enableCatfishSpawn\": false, \"enableCustomTrades\": false, \"enableWitheredSkeletonFishSpawn\": false}");
        // Set before the first TestServer.get(), which picks a fresh folder only when this
        // property is still unset.
        System.setProperty("fabric.configDir", dir.toString());
        TestServer.get();

        assertFalse(spawns(class_1972.field_9438, ModEntities.CATFISH));
        assertTrue(spawns(class_1972.field_9471, ModEntities.CARP));
        assertFalse(spawns(class_1972.field_28107, ModEntities.SKELETONFISH));
        assertFalse(spawns(class_1972.field_9461, ModEntities.WITHEREDSKELETONFISH));
        // Each of the five trade levels of that profession must have no factories once
        // enableCustomTrades is false.
        for (int level = 1; level <= 5; level++) {
            assertTrue(class_3853.getFactories(class_3852.field_17057, level).isEmpty());
        }

        // an empty or broken file gives the defaults, and a broken one is rewritten with them
        Path file = dir.resolve("borukva-fish/borukva_fish.json");
        for (String text : new String[] {"", "{\"enableCatfishSpawn\": fals"}) {
            Files.writeString(file, text);
            BorukvaFishConfig.loadConfig();
            assertTrue(BorukvaFishConfig.INSTANCE.enableCatfishSpawn);
        }
        // Only the malformed text, the last one written, is checked for the rewrite; after the
        // reload the file holds the default value true.
        assertTrue(Files.readString(file).contains("\"enableCatfishSpawn\": true"));
    }
}
