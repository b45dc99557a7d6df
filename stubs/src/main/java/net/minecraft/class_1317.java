// Stand-in for Minecraft's net.minecraft.entity.SpawnRestriction (intermediary class_1317).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1317 {
    private static final Map<class_1299<?>, Entry<?>> RESTRICTIONS = new HashMap<>();

    private record Entry<T extends class_1297>(class_9168 location, class_2902.class_2903 heightmap, class_4306<T> predicate) {
    }

    public static <T extends class_1297> void register(class_1299<T> type, class_9168 location, class_2902.class_2903 heightmap, class_4306<T> predicate) {
        // This stub stores the heightmap, but nothing here reads it, unlike Minecraft, which
        // returns it from getHeightmapType.
        RESTRICTIONS.put(type, new Entry<>(location, heightmap, predicate));
    }

    // The type's location check and predicate both hold (true for a type without a restriction).
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean canSpawn(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
        Entry<T> entry = (Entry<T>) RESTRICTIONS.get(type);
        return entry == null || entry.location().isSpawnPositionOk(world, pos, type) && entry.predicate().test(type, world, reason, pos, random);
    }

    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}
