/*
 * Tests the catfish's day and night goals through the world's time of day. A helper reads the goal
 * selector by reflection, ticks the server and collects the classes of the goals running on each
 * tick, stopping early once a condition holds. One test runs the full entity AI by night and by
 * day. The other tests build CatfishNightSwimGoal and CatfishBottomDwellerGoal directly to check
 * their start and continue rules and the targets they hand to navigation.
 */
package com.dorronia.borukvafish.entity;

import static com.dorronia.borukvafish.entity.BreedingTest.fish;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.TestServer;
import com.dorronia.borukvafish.entity.fish.Catfish;
import com.dorronia.borukvafish.entity.goal.catfish.CatfishBottomDwellerGoal;
import com.dorronia.borukvafish.entity.goal.catfish.CatfishNightSwimGoal;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1355;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The catfish: night swimming and bottom dwelling on the world's time of day. */
class CatfishTest {
    private final class_3218 world = TestServer.world();

    @BeforeEach
    void clear() {
        world.getEntities().forEach(class_1297::method_31472);
        TestServer.pool(11, 8);
    }

    /** The classes of the goals the catfish runs over the ticks, stopping early once done holds. */
    private static Set<Class<?>> goalsRun(Catfish catfish, int ticks, Predicate<Set<Class<?>>> done) throws ReflectiveOperationException {
        // The goal selector is read by reflection from class_1308's field_6201, because the test
        // has no other way to it.
        var field = class_1308.class.getDeclaredField("field_6201");
        field.setAccessible(true);
        class_1355 goals = (class_1355) field.get(catfish);
        Set<Class<?>> run = new HashSet<>();
        // done is checked before each tick, so collecting stops as soon as it holds, or after the
        // given number of ticks.
        for (int i = 0; i < ticks && !done.test(run); i++) {
            TestServer.tick(1);
            goals.getRunningGoals().forEach(goal -> run.add(goal.getClass()));
        }
        return run;
    }

    @Test
    void catfishSwimsAtNightAndKeepsToTheBottomByDay() throws ReflectiveOperationException {
        Catfish catfish = fish(ModEntities.CATFISH, 0.5, 64.5, 0.5);
        // Time 14000 serves as night here and 1000 as day.
        world.setTimeOfDay(14000);
        // The condition never holds, so all 400 ticks run.
        Set<Class<?>> night = goalsRun(catfish, 400, run -> false);
        assertTrue(night.contains(CatfishNightSwimGoal.class));
        assertFalse(night.contains(CatfishBottomDwellerGoal.class));

        world.setTimeOfDay(1000);
        // Runs up to 4000 ticks, stopping once the bottom goal has run and the fish is below y
        // 61.5.
        Set<Class<?>> day = goalsRun(catfish, 4000, run -> run.contains(CatfishBottomDwellerGoal.class) && catfish.method_23318() < 61.5);
        assertTrue(day.contains(CatfishBottomDwellerGoal.class));
        assertFalse(day.contains(CatfishNightSwimGoal.class));
        assertTrue(catfish.method_23318() < 61.5, "y " + catfish.method_23318());
    }

    @Test
    void nightSwimStopsByDayAndBottomDwellingSkipsBabiesMovingAndDryCatfish() {
        Catfish catfish = fish(ModEntities.CATFISH, 0.5, 64.5, 0.5);
        CatfishNightSwimGoal night = new CatfishNightSwimGoal(catfish, 1.2, 8);
        // The last arguments, 8 and 6, show up below as the distances of the goals' targets.
        CatfishBottomDwellerGoal bottom = new CatfishBottomDwellerGoal(catfish, 1.0, 6);
        world.setTimeOfDay(14000);
        // At time 14000 both goals report that they would continue.
        assertTrue(night.method_6266() && bottom.method_6266());
        world.setTimeOfDay(1000);
        assertFalse(night.method_6266());

        // A negative value through method_5614 is this test's baby case, which the bottom goal
        // neither starts nor continues for.
        catfish.method_5614(-100);
        assertFalse(bottom.method_6264() || bottom.method_6266());
        catfish.method_5614(0);
        // Starts a path so the fish is moving; the goal must not start while it moves.
        catfish.method_5942().method_6337(0.5, 62.5, 0.5, 1.0);
        assertFalse(bottom.method_6264());
        catfish.method_5942().method_6340();
        // Navigation is stopped and the fish moved up to y 70.5, out of the water, where the goal
        // still must not start.
        catfish.refreshPositionAndAngles(0.5, 70.5, 0.5, 0.0F, 0.0F);
        assertFalse(bottom.method_6264());
    }

    @Test
    void bottomDwellerAimsAtTheDeepestWaterAndNightSwimAnywhereInRange() {
        Catfish catfish = fish(ModEntities.CATFISH, 0.5, 64.5, 0.5);
        CatfishBottomDwellerGoal bottom = new CatfishBottomDwellerGoal(catfish, 1.0, 6);
        bottom.method_6269();
        bottom.method_6268();
        class_243 target = catfish.method_5942().getTarget();
        // One tick after start, the target lies at y 60.5 and exactly 6 blocks away horizontally
        // from the fish's start at (0.5, 0.5).
        assertEquals(60.5, target.field_1351, 1e-9);
        assertEquals(6.0, Math.hypot(target.field_1352 - 0.5, target.field_1350 - 0.5), 1e-6);

        catfish.method_5942().method_6340();
        // Ticks a fresh night goal, up to 20 times, while method_6357 holds, until it sets a path.
        for (int i = 0; i < 20 && catfish.method_5942().method_6357(); i++) {
            new CatfishNightSwimGoal(catfish, 1.2, 8).method_6268();
        }
        // The night swim target is exactly 8 blocks from the fish.
        assertEquals(8.0, catfish.method_5942().getTarget().subtract(catfish.method_19538()).method_1033(), 1e-6);
    }
}
