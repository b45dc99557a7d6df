// Stand-in for Minecraft's net.minecraft.world.biome.Biome (intermediary class_1959): spawn entries per spawn group, and natural spawning.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1959 {
    public static final class_2378<class_1959> REGISTRY = new class_2378<>(class_7924.BIOME);

    static {
        for (class_5321<class_1959> key : class_1972.ALL) {
            class_6880<class_1959> entry = class_2378.registerReference(REGISTRY, key.getValue(), new class_1959());
            if (key == class_1972.field_9438 || key == class_1972.FROZEN_RIVER) entry.tags.add(class_6908.field_36511);
        }
    }

    private final Map<class_1311, List<SpawnEntry>> spawns = new HashMap<>();

    public List<SpawnEntry> getSpawnEntries(class_1311 group) {
        return spawns.computeIfAbsent(group, g -> new ArrayList<>());
    }

    // One natural spawn attempt, as the server's spawner makes it: a weighted entry of the biome's group, a group size
    // from its range, each member spawned at pos only where its spawn restriction allows, then initialized.
    public static List<class_1297> spawnAttempt(class_3218 world, class_2338 pos, class_5321<class_1959> biome, class_1311 group) {
        List<class_1297> spawned = new ArrayList<>();
        List<SpawnEntry> entries = REGISTRY.getOrThrow(biome).value().getSpawnEntries(group);
        class_5819 random = world.method_8409();
        int pick = random.method_43048(Math.max(1, entries.stream().mapToInt(SpawnEntry::weight).sum()));
        for (SpawnEntry entry : entries) {
            pick -= entry.weight();
            if (pick >= 0) continue;
            int count = entry.minGroupSize() + random.method_43048(entry.maxGroupSize() - entry.minGroupSize() + 1);
            for (int i = 0; i < count; i++) {
                if (!class_1317.canSpawn(entry.type(), world, class_3730.NATURAL, pos, random)) continue;
                class_1297 entity = entry.type().method_5883(world, class_3730.NATURAL);
                if (entity == null) continue;
                entity.refreshPositionAndAngles(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, random.method_43057() * 360.0f, 0.0f);
                if (entity instanceof class_1308 mob) {
                    mob.method_5943(world, world.getLocalDifficulty(pos), class_3730.NATURAL, null);
                }
                world.spawnEntity(entity);
                spawned.add(entity);
            }
            break;
        }
        return spawned;
    }

    public record SpawnEntry(class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
    }
}
