// Stand-in for Fabric API's net.fabricmc.fabric.api.biome.v1.BiomeModifications (applied at once to the biome registry).
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

public final class BiomeModifications {
    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        for (class_5321<class_1959> key : class_1972.ALL) {
            class_6880<class_1959> entry = class_1959.REGISTRY.getOrThrow(key);
            if (selector.test(new BiomeSelectionContext(entry))) {
                entry.value().getSpawnEntries(spawnGroup).add(new class_1959.SpawnEntry(entityType, weight, minGroupSize, maxGroupSize));
            }
        }
    }
}
