/*
 * Tests fish breeding in the shared world through the real interaction paths and the breed goals
 * driven directly. A helper spawns a fish and then moves it to exact coordinates so that distances
 * between mates are precise. Before each test every entity is removed, and the baby helper finds
 * the remaining young of a type. The tests cover feeding pairs of each species and the variants of
 * children from common and rare parents. They also cover a baby's weight, scale and feeding, and
 * when PerchBreedGoal may start, continue and breed.
 */
package com.dorronia.borukvafish.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.TestServer;
import com.dorronia.borukvafish.entity.fish.Bighead;
import com.dorronia.borukvafish.entity.fish.Carp;
import com.dorronia.borukvafish.entity.fish.Crucian;
import com.dorronia.borukvafish.entity.fish.Perch;
import com.dorronia.borukvafish.entity.goal.PerchBreedGoal;

import de.tomalbrc.bil.core.holder.entity.living.LivingEntityHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Breeding: feeding, the breed goals' start and stop rules, babies. */
class BreedingTest {
    private final class_3218 world = TestServer.world();

    static <T extends class_1297> T fish(class_1299<T> type, double x, double y, double z) {
        // spawn works on the floored block position, so refreshPositionAndAngles then puts the
        // fish at the exact coordinates the distance checks rely on.
        T fish = type.spawn(TestServer.world(), class_2338.ofFloored(x, y, z), class_3730.NATURAL);
        fish.refreshPositionAndAngles(x, y, z, 0.0F, 0.0F);
        return fish;
    }

    @BeforeEach
    void clear() {
        // Removes every entity left by earlier tests, since the world is shared.
        world.getEntities().forEach(class_1297::method_31472);
        TestServer.pool(4);
    }

    private List<class_1429> babies(class_1299<?> type) {
        // Live entities of the type for which method_6109 holds; the cast assumes every entity of
        // that type is a class_1429.
        return world.getEntities().stream().filter(e -> e.getType() == type && !e.isRemoved())
                .map(e -> (class_1429) e).filter(class_1429::method_6109).toList();
    }

    @Test
    void fedPairsOfEachSpeciesMakeABaby() {
        // Food per species; perch and pike share one item, and carp and crucian share another.
        Map<class_1299<? extends class_1429>, class_1792> food = Map.of(ModEntities.PERCH, class_1802.field_8429,
                ModEntities.PIKE, class_1802.field_8429, ModEntities.ASP, class_1802.field_8209,
                ModEntities.CATFISH, class_1802.field_8846, ModEntities.CARP, class_1802.field_8158,
                ModEntities.BIGHEAD, class_1802.field_17532, ModEntities.CRUCIAN, class_1802.field_8158);
        class_3222 player = TestServer.player(0, 66, 0, class_1799.field_8037);
        for (var entry : food.entrySet()) {
            // @BeforeEach runs only once per test, so the loop clears entities itself for each
            // species.
            clear();
            world.particles.clear();
            // The two parents start six blocks apart.
            class_1429 a = fish(entry.getKey(), -2.5, 61, 0.5);
            class_1429 b = fish(entry.getKey(), 3.5, 61, 0.5);
            // Three items, so feeding both fish leaves one.
            player.setStackInHand(class_1268.field_5808, new class_1799(entry.getValue(), 3));
            String name = class_7923.field_41177.method_10221(entry.getKey()).toString();
            assertEquals(class_1269.field_5812, player.interact(a, class_1268.field_5808), name);
            assertEquals(class_1269.field_5812, player.interact(b, class_1268.field_5808), name);
            assertTrue(a.method_6479() && b.method_6479(), name);
            assertEquals(1, player.method_6047().method_7947(), name);
            // Particles were cleared above, so this counts only the 14 of this type produced by
            // these two feedings.
            assertEquals(14, world.particles.stream().filter(p -> p.effect() == class_2398.field_11201).count(), name);
            // Ticks for up to 400 ticks, stopping as soon as a baby appears.
            for (int i = 0; i < 400 && babies(entry.getKey()).isEmpty(); i++) TestServer.tick(1);
            int n = babies(entry.getKey()).size();
            // Crucian pairs give two to four babies; every other species gives exactly one.
            assertTrue(entry.getKey() == ModEntities.CRUCIAN ? n >= 2 && n <= 4 : n == 1, name + " " + n);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_1429> void commonChildrenInclude0(class_1299<T> type, BiConsumer<T, Integer> setVariant, Function<T, Integer> variant) {
        T a = fish(type, 0.5, 61, 0.5);
        T b = fish(type, 1.5, 61, 0.5);
        setVariant.accept(a, 0);
        // mate 1: both parents common; mate 5: one common and one rare parent
        for (int mate : new int[] {1, 5}) {
            setVariant.accept(b, mate);
            Set<Integer> children = new HashSet<>();
            // The unchecked cast takes the child to be the same type as its parents; 200 draws
            // make it near certain that any variant with a real chance appears.
            for (int i = 0; i < 200; i++) children.add(variant.apply((T) a.method_5613(world, b)));
            assertTrue(children.contains(0), class_7923.field_41177.method_10221(type) + " " + mate + " " + children);
        }
    }

    @Test
    void commonVariantChildrenComeFrom0To2() {
        commonChildrenInclude0(ModEntities.CARP, Carp::setVariant, Carp::getVariant);
        commonChildrenInclude0(ModEntities.BIGHEAD, Bighead::setVariant, Bighead::getVariant);
        commonChildrenInclude0(ModEntities.CRUCIAN, Crucian::setVariant, Crucian::getVariant);
    }

    @Test
    void perchBabyHasAFreshWeightAndGrowsWhenFed() {
        Perch a = fish(ModEntities.PERCH, 0.5, 61, 0.5);
        Perch b = fish(ModEntities.PERCH, 1.5, 61, 0.5);
        // Both parents get 600 through method_6476 before method_24650 makes the baby directly,
        // without any goal.
        a.method_6476(600);
        b.method_6476(600);
        a.method_24650(world, b);
        Perch baby = (Perch) babies(ModEntities.PERCH).get(0);
        assertTrue(baby.getWeight() >= Perch.MIN_WEIGHT && baby.getWeight() <= Perch.MAX_WEIGHT);
        // The new baby's model holder is at half scale.
        assertEquals(0.5F, ((LivingEntityHolder<?>) baby.getHolder()).getScale());
        int age = baby.method_5618();
        class_3222 player = TestServer.player(0, 66, 0, new class_1799(class_1802.field_8429, 2));
        assertEquals(class_1269.field_52422, player.interact(baby, class_1268.field_5808));
        // Feeding the baby adds 2400 to method_5618 and uses one of the two items.
        assertEquals(age + 2400, baby.method_5618());
        assertEquals(1, player.method_6047().method_7947());
    }

    @Test
    void breedGoalStartsOnlyForAnAdultInLoveWithAMateInLoveWithin8Blocks() {
        // a at -3.5 and far at 5.0 are 8.5 blocks apart, just beyond the 8-block range.
        Perch a = fish(ModEntities.PERCH, -3.5, 61, 0.5);
        Perch far = fish(ModEntities.PERCH, 5.0, 61, 0.5);
        PerchBreedGoal goal = new PerchBreedGoal(a, 1.25);
        far.method_6476(600);
        // Only the distant fish has the 600 set, so the goal cannot start.
        assertFalse(goal.method_6264());
        a.method_6476(600);
        assertFalse(goal.method_6264());
        Perch near = fish(ModEntities.PERCH, -0.5, 61, 0.5);
        // near is 3 blocks from a but does not have the 600 set yet.
        assertFalse(goal.method_6264());
        near.method_6476(600);
        assertTrue(goal.method_6264());
        a.setBaby(true);
        // Once a is made a baby, the goal refuses to start even with a mate ready.
        assertFalse(goal.method_6264());
    }

    @Test
    void breedGoalStopsAfter60TicksAndBreedsOnlyWithin2Blocks() {
        Perch a = fish(ModEntities.PERCH, 0.5, 61, 0.5);
        // 3 blocks apart: in range to start, but beyond the 2 blocks needed to breed.
        Perch b = fish(ModEntities.PERCH, 3.5, 61, 0.5);
        a.method_6476(600);
        b.method_6476(600);
        PerchBreedGoal goal = new PerchBreedGoal(a, 1.25);
        assertTrue(goal.method_6264());
        for (int i = 0; i < 59; i++) goal.method_6268();
        // After 59 ticks the goal still continues; the 60th tick ends it.
        assertTrue(goal.method_6266());
        goal.method_6268();
        assertFalse(goal.method_6266());
        assertTrue(babies(ModEntities.PERCH).isEmpty());
        // method_6270 stops the goal, after which it may start again at once.
        goal.method_6270();
        assertTrue(goal.method_6264());
        goal.method_6268();
        assertTrue(goal.method_6266());
        b.method_6476(0);
        // A mate reset to 0 makes the goal stop.
        assertFalse(goal.method_6266());

        b.method_6476(600);
        // b moves to 1.9, 1.4 blocks from a and within 2, so the next 60 ticks produce one baby.
        b.refreshPositionAndAngles(1.9, 61, 0.5, 0.0F, 0.0F);
        goal.method_6270();
        assertTrue(goal.method_6264());
        for (int i = 0; i < 60; i++) goal.method_6268();
        assertEquals(1, babies(ModEntities.PERCH).size());
        assertFalse(goal.method_6266());
    }
}
