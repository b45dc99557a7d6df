package com.dorronia.borukvafish.utils;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.class_1299;

public class BiomeHelper {

    /**
     * Adds a spawn entry for the type, in its own spawn group, to every biome the selector picks.
     */
    public static void addSpawn(class_1299<?> entityType, int weight, int minGroup, int maxGroup, Predicate<BiomeSelectionContext> biomeSelector) {
        BiomeModifications.addSpawn(biomeSelector, entityType.method_5891(), entityType, weight, minGroup, maxGroup);
    }
}
