/*
 * Tests natural spawning and the weight rules applied when a fish is spawned or hatched. attempt()
 * hands a position, a biome key and the given type's spawn group to class_1959.spawnAttempt and
 * returns whatever it spawned, so the type passed only picks the group, not the species. The tests
 * read the river biome's spawn entries, repeat attempts across biomes, heights and fluids, hatch
 * every spawn egg on Species.FLOOR, and reseed each fish's random so its rolled weight can be
 * compared with Species.rolled.
 */
package com.dorronia.borukvafish.fish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.TestServer;
import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.item.ModItems;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1429;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Natural spawns and spawn eggs, weight and scale. */
class FishSpawnTest {
    private final class_3218 world = TestServer.world();

    @BeforeEach
    void clear() {
        world.getEntities().clear();
        TestServer.pool(3);
    }

    /**
     * The group comes from the type's method_5891, so asking with PERCH in a river can return
     * catfish, carp or any other fish in that group.
     */
    private List<class_1297> attempt(int x, int y, int z, class_5321<class_1959> biome, class_1299<?> type) {
        return class_1959.spawnAttempt(world, new class_2338(x, y, z), biome, type.method_5891());
    }

    @Test
    void naturalSpawnsFollowTheBiomeEntriesAndTheRestriction() {
        // The river entries map each type to {weight, min group, max group} and are compared as a
        // whole map, so an extra or a missing entry fails as well as a wrong number.
        Map<class_1299<?>, List<Integer>> river = new HashMap<>();
        for (class_1959.SpawnEntry e : class_1959.REGISTRY.getOrThrow(class_1972.field_9438).value().getSpawnEntries(class_1311.field_6300)) {
            river.put(e.type(), List.of(e.weight(), e.minGroupSize(), e.maxGroupSize()));
        }
        assertEquals(Map.of(ModEntities.CATFISH, List.of(20, 2, 8), ModEntities.CARP, List.of(30, 2, 8), ModEntities.CRUCIAN, List.of(25, 2, 8),
                ModEntities.BIGHEAD, List.of(20, 2, 6), ModEntities.ASP, List.of(25, 1, 4), ModEntities.PERCH, List.of(25, 1, 4),
                ModEntities.PIKE, List.of(15, 1, 5)), river);

        Set<class_1299<?>> seen = new HashSet<>();
        // Forty attempts in the pool under the river biome must keep every fish inside its
        // species' weight range and show at least five different types.
        for (int i = 0; i < 40; i++) {
            for (class_1297 fish : attempt(0, 60, 0, class_1972.field_9438, ModEntities.PERCH)) {
                seen.add(fish.getType());
                assertTrue(Species.weight(fish) >= Species.of(fish.getType()).min() && Species.weight(fish) <= Species.of(fish.getType()).max());
            }
        }
        assertTrue(seen.size() >= 5, seen.toString());
        // In the field_9471 biome the first fish spawned must be a catfish, a carp or a crucian.
        assertTrue(Set.of(ModEntities.CATFISH, ModEntities.CARP, ModEntities.CRUCIAN).contains(attempt(0, 60, 0, class_1972.field_9471, ModEntities.CARP).get(0).getType()));
        // nothing over stone, in the air or in plains; in the top water layer the location check passes and the mod's rule refuses (air above)
        for (int y : new int[] {59, 62, 63}) assertTrue(attempt(0, y, 0, class_1972.field_9438, ModEntities.CARP).isEmpty());
        assertTrue(attempt(0, 60, 0, class_1972.PLAINS, ModEntities.CARP).isEmpty());

        // A lava pool at x and z 20 to 22, y 60 to 61, sits beside the water pool for the
        // lava-dwelling fish.
        TestServer.fill(20, 60, 20, 22, 61, 22, class_2246.field_10164);
        // In field_9461 one or two withered skeleton fish spawn in the lava, and none in the water
        // pool at (0, 60, 0).
        List<class_1297> withered = attempt(21, 60, 21, class_1972.field_9461, ModEntities.WITHEREDSKELETONFISH);
        assertTrue(withered.size() >= 1 && withered.size() <= 2);
        assertSame(ModEntities.WITHEREDSKELETONFISH, withered.get(0).getType());
        assertTrue(attempt(0, 60, 0, class_1972.field_9461, ModEntities.WITHEREDSKELETONFISH).isEmpty());
        // lava at the position passes the location check; with air above, the mod's rule refuses
        assertTrue(attempt(21, 61, 21, class_1972.field_9461, ModEntities.WITHEREDSKELETONFISH).isEmpty());
        // In field_28107 the plain skeleton fish spawns in water at (0, 60, 0), but not in the
        // lava.
        assertSame(ModEntities.SKELETONFISH, attempt(0, 60, 0, class_1972.field_28107, ModEntities.SKELETONFISH).get(0).getType());
        assertTrue(attempt(21, 60, 21, class_1972.field_28107, ModEntities.SKELETONFISH).isEmpty());
    }

    @Test
    void spawnEggsHatchEachSpeciesWithAWeightAndItsScale() {
        class_3222 player = TestServer.player(0, 61, 0, class_1799.field_8037);
        // Both skeleton fish eggs and every species egg are tried, in the HashMap's unspecified
        // order, which is why each hatchling is checked by its own type.
        Map<class_1792, class_1299<?>> eggs = new HashMap<>(Map.of(ModItems.SKELETONFISH_SPAWN_EGG, ModEntities.SKELETONFISH,
                ModItems.WITHEREDSKELETONFISH_SPAWN_EGG, ModEntities.WITHEREDSKELETONFISH));
        Species.ALL.forEach(s -> eggs.put(s.egg(), s.type()));
        for (Map.Entry<class_1792, class_1299<?>> egg : eggs.entrySet()) {
            // A stack of two is given, so the one egg used still leaves eggs in the hand.
            player.setStackInHand(class_1268.field_5808, new class_1799(egg.getKey(), 2));
            world.useBlock(player, class_1268.field_5808, Species.FLOOR);
            class_1297 fish = Species.newest();
            assertSame(egg.getValue(), fish.getType());
            // The skeleton fish have no weight or scale rule, so their check ends once the type is
            // right.
            if (fish.getType() == ModEntities.SKELETONFISH || fish.getType() == ModEntities.WITHEREDSKELETONFISH) continue;
            Species s = Species.of(fish.getType());
            float weight = Species.weight(fish);
            assertTrue(weight >= s.min() && weight <= s.max(), s.name() + " " + weight);
            // Scale is linear in weight; for example, a perch of 2.05 gets 0.5 + (2.05 − 0.1) /
            // (4.0 − 0.1) × (1.7 − 0.5) = 1.1.
            assertEquals(s.scaleFor(weight), Species.holder(fish).getScale(), 1e-5, s.name());
            class_1429 animal = (class_1429) fish;
            // Age -24000 makes the fish a baby; species with a baby scale must show exactly that
            // scale, and growing up at age 0 must keep the same weight.
            animal.method_5614(-24000);
            if (s.babyScale() != null) {
                assertEquals(s.babyScale(), Species.holder(fish).getScale(), s.name());
                animal.method_5614(0);
                assertEquals(weight, Species.weight(fish));
            } else {
                // carp and crucian roll a new adult weight when a baby grows up
                animal.method_5614(0);
                assertTrue(Species.weight(fish) >= 2.0f && Species.weight(fish) <= 15.0f);
            }
            // After growing up, the scale again follows the weight, whether kept or newly rolled.
            assertEquals(s.scaleFor(Species.weight(fish)), Species.holder(fish).getScale(), 1e-5, s.name());
        }
    }

    @Test
    void eachSpeciesRollsItsWeightOnItsCurveButNotOutOfABucket() {
        for (Species s : Species.ALL) {
            class_1429 fish = s.summon(0, 60, 0);
            // For each of 100 seeds, the fish's random is reseeded and a separate class_5819 with
            // the same seed supplies the float the test expects the roll to use, so the weight
            // must equal rolled() of that float.
            for (long seed = 0; seed < 100; seed++) {
                fish.method_59922().setSeed(seed);
                float expected = s.rolled(new class_5819(seed).method_43057());
                fish.method_5943(world, world.getLocalDifficulty(fish.method_24515()), class_3730.NATURAL, null);
                assertEquals(expected, Species.weight(fish), s.name() + " seed " + seed);
            }
            // Spawning again with reason field_16473 must keep a weight of 3.33 set beforehand
            // instead of rolling a new one.
            Species.setWeight(fish, 3.33f);
            fish.method_5943(world, world.getLocalDifficulty(fish.method_24515()), class_3730.field_16473, null);
            assertEquals(3.33f, Species.weight(fish), s.name());
        }
    }
}
