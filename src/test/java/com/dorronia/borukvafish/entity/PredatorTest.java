/*
 * Tests the pike and asp predators in the shared TestServer world: each test clears the entities,
 * rebuilds a pool, spawns fish with BreedingTest.fish and advances the server tick by tick. The
 * helpers split any predator into Pike or Asp to read its hunt cooldown and its animator, and
 * drops() gathers the stacks of item entities still in the world so a kill can be checked for
 * loot. The hunt and stay-low goals are built directly and driven through their method_6264,
 * method_6269, method_6268 and method_6270 calls, so their start conditions and navigation targets
 * are checked without the entity's own goal list.
 */
package com.dorronia.borukvafish.entity;

import static com.dorronia.borukvafish.entity.BreedingTest.fish;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.TestServer;
import com.dorronia.borukvafish.entity.fish.Asp;
import com.dorronia.borukvafish.entity.fish.Pike;
import com.dorronia.borukvafish.entity.goal.asp.AspStayLowGoal;
import com.dorronia.borukvafish.entity.goal.pike.PikeHuntGoal;
import com.dorronia.borukvafish.entity.goal.pike.PikeStayLowGoal;

import de.tomalbrc.bil.api.Animator;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1352;
import net.minecraft.class_1431;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Predators: the hunt, its cooldown, staying low, the animations and the drop-cancelling mixin. */
class PredatorTest {
    /**
     * Every test instance gets the same world object from TestServer, so clear() must reset it
     * before each test and whenever a loop reuses it.
     */
    private final class_3218 world = TestServer.world();

    @BeforeEach
    void clear() {
        // Each entity is removed through method_31472 before the pool is rebuilt, and the
        // following tick lets the world process the reset before any fish is spawned.
        world.getEntities().forEach(class_1297::method_31472);
        TestServer.pool(11, 4);
        TestServer.tick(1);
    }

    /**
     * Item entities that were already removed are filtered out, so an empty list means the kill
     * left no loot still lying in the world.
     */
    private List<class_1799> drops() {
        return world.getEntities().stream().filter(e -> e instanceof class_1542 && !e.isRemoved()).map(e -> ((class_1542) e).getStack()).toList();
    }

    /**
     * Anything that is not a Pike is cast to Asp, so passing another mob throws
     * ClassCastException; the two classes expose getHuntCooldown separately.
     */
    private static int cooldown(class_1308 predator) {
        return predator instanceof Pike pike ? pike.getHuntCooldown() : ((Asp) predator).getHuntCooldown();
    }

    /**
     * The same Pike-or-Asp split as cooldown(), here for the animation holder's animator.
     */
    private static Animator animator(class_1308 predator) {
        return (predator instanceof Pike pike ? pike.getHolder() : ((Asp) predator).getHolder()).getAnimator();
    }

    @Test
    void pikeAndAspKillACodWithoutDropsAndTheAspHuntsAgainAfter12000Ticks() {
        // The same scenario runs for both species; clear() is called by hand because @BeforeEach
        // runs only once per test method, not once per loop pass.
        for (class_1299<? extends class_1308> type : List.of(ModEntities.PIKE, ModEntities.ASP)) {
            clear();
            // The predator and the cod start 11 blocks apart along x at the same height.
            class_1308 predator = fish(type, -5.5, 61.5, 0.5);
            class_1431 cod = fish(class_1299.COD, 5.5, 61.5, 0.5);
            boolean chased = false;
            // The loop runs for at most 600 ticks and stops as soon as the cod dies; chased
            // records whether "chase" played on any of those ticks.
            for (int i = 0; i < 600 && cod.method_5805(); i++) {
                TestServer.tick(1);
                chased |= animator(predator).isPlaying("chase");
            }
            assertFalse(cod.method_5805());
            assertTrue(chased);
            // Right after the kill the cooldown is at least 11999, that is, about 12000 with at
            // most one tick already counted down.
            assertTrue(cooldown(predator) >= 11999);
            // Forty more ticks pass, so any loot has time to appear before drops() is read and the
            // chase animation has time to stop.
            TestServer.tick(40);
            assertTrue(drops().isEmpty());
            assertFalse(animator(predator).isPlaying("chase"));

            // the pike's goal refusing while the cooldown runs is huntGoalStarts...; the asp waits it out here
            if (type == ModEntities.PIKE) continue;
            class_1431 next = fish(class_1299.COD, 0.5, 61.5, 0.5);
            // waited starts at 40 to count the ticks already run since the kill, and 13000 bounds
            // the loop; for example, a cooldown of 12000 at the kill is down to 11960 after 40
            // ticks, and the loop then ends with waited at 12000.
            int waited = 40;
            for (; cooldown(predator) > 0 && waited < 13000; waited++) {
                assertTrue(next.method_5805(), "waited " + waited);
                TestServer.tick(1);
            }
            // The check allows ten ticks either side of 12000, to absorb the tick on which the
            // kill and the cooldown start fell.
            assertTrue(waited >= 11990 && waited <= 12010, "waited " + waited);
            // The new cod is moved 3 blocks from the predator along x, on the side toward x = 0,
            // at the cod's old height, so the second hunt only has to cover a short distance.
            next.refreshPositionAndAngles(predator.method_23317() > 0 ? predator.method_23317() - 3 : predator.method_23317() + 3, 61.5, predator.method_23321(), 0.0F, 0.0F);
            // Once the cooldown is zero, the asp gets up to 1200 ticks to kill the second cod.
            for (int i = 0; i < 1200 && next.method_5805(); i++) TestServer.tick(1);
            assertFalse(next.method_5805());
        }
    }

    @Test
    void aPerchKillCancelsTheCodsLootButAnotherMobsKillDoesNot() {
        // A perch and a carp, 9 blocks apart along z, each get a fresh cod that takes 10 damage
        // credited to them as a mob attack.
        for (class_1308 killer : List.of(fish(ModEntities.PERCH, 0.5, 61.5, 4.5), fish(ModEntities.CARP, 0.5, 61.5, -4.5))) {
            class_1431 cod = fish(class_1299.COD, 0.5, 61.5, 0.5);
            cod.method_64397(world, cod.method_48923().mobAttack(killer), 10.0F);
            assertFalse(cod.method_5805());
        }
        // Both cods die but only one item entity remains, so the perch's kill left nothing and the
        // carp's kill kept the cod's drop.
        assertEquals(1, drops().size());
    }

    @Test
    void huntGoalStartsOnTheNearestAdultFishInItsBoxOnlyWithoutCooldown() {
        Pike pike = fish(ModEntities.PIKE, 0.5, 61.5, 0.5);
        // The goal is built directly, apart from the pike's own goals, so method_6264 can be asked
        // repeatedly as the scene changes.
        PikeHuntGoal goal = new PikeHuntGoal(pike, 1.7);
        // These two cods, one 18 blocks along x and one 10 blocks up, must not make the goal
        // start, so both lie outside the box the goal searches.
        fish(class_1299.COD, 18.5, 61.5, 0.5);
        fish(class_1299.COD, 0.5, 71.5, 0.5);
        assertFalse(goal.method_6264());
        // A cod 6 blocks along x and one 4 blocks along z are both in range, and the goal must
        // pick the 4-block one because it is nearer.
        fish(class_1299.COD, 6.5, 61.5, 0.5);
        class_1431 nearest = fish(class_1299.COD, 0.5, 61.5, -3.5);
        assertTrue(goal.method_6264());
        // Starting the goal and running one tick must point the pike's navigation at the nearest
        // cod's exact position.
        goal.method_6269();
        goal.method_6268();
        assertEquals(nearest.method_19538(), pike.method_5942().getTarget());
        goal.method_6270();

        // A cooldown of 1 blocks the start, and a single server tick brings it to 0 and lets the
        // goal start again; being a baby then blocks it once more.
        pike.setHuntCooldown(1);
        assertFalse(goal.method_6264());
        TestServer.tick(1);
        assertEquals(0, pike.getHuntCooldown());
        assertTrue(goal.method_6264());
        pike.setBaby(true);
        assertFalse(goal.method_6264());
    }

    @Test
    void stayLowGoalsSinkWithin3OfTheSurfaceAndWanderLevelBelow() {
        Pike pike = fish(ModEntities.PIKE, 0.5, 61.5, 0.5);
        Asp asp = fish(ModEntities.ASP, 0.5, 61.5, 0.5);
        // The pike and the asp are paired with their own stay-low goal and put through the same
        // checks; the speed argument is 1.0 for both.
        for (Map.Entry<class_1308, class_1352> e : Map.<class_1308, class_1352>of(pike, new PikeStayLowGoal(pike, 1.0), asp, new AspStayLowGoal(asp, 1.0)).entrySet()) {
            class_1308 fish = e.getKey();
            // One block higher than the pool height used by the other tests, the goal starts and
            // its first tick targets the point straight below at y 61.5.
            fish.refreshPositionAndAngles(0.5, 62.5, 0.5, 0.0F, 0.0F);
            assertTrue(e.getValue().method_6264());
            e.getValue().method_6268();
            assertEquals(new class_243(0.5, 61.5, 0.5), fish.method_5942().getTarget());

            // Navigation is cleared with method_6340 and the fish set back to 61.5, so the next
            // tick must pick a level wander target exactly 7 blocks away at the same height.
            fish.method_5942().method_6340();
            fish.refreshPositionAndAngles(0.5, 61.5, 0.5, 0.0F, 0.0F);
            e.getValue().method_6268();
            class_243 target = fish.method_5942().getTarget();
            assertEquals(61.5, target.field_1351, 1e-9);
            assertEquals(7.0, target.subtract(fish.method_19538()).method_1033(), 1e-6);

            // With itself set as the target through method_5980 the goal refuses; after the target
            // is cleared, moving the fish up to 65.5 makes it refuse as well.
            fish.method_5980(fish);
            assertFalse(e.getValue().method_6264());
            fish.method_5980(null);
            fish.refreshPositionAndAngles(0.5, 65.5, 0.5, 0.0F, 0.0F);
            assertFalse(e.getValue().method_6264());
        }
    }

    @Test
    void predatorAnimationsFollowBitingChasingAndLeavingTheWater() {
        // The pike and the asp stand 2 blocks apart along z so both can be checked in the same
        // world.
        for (class_1308 predator : List.of(fish(ModEntities.PIKE, 0.5, 61.5, 0.5), fish(ModEntities.ASP, 0.5, 61.5, 2.5))) {
            Animator animator = animator(predator);
            // Two ticks give the animators time to react before each check.
            TestServer.tick(2);
            assertTrue(animator.isPlaying("idle") || animator.isPlaying("swim"));
            // With method_19540 set to true, "bite" must play in place of idle and swim; once it
            // is set back and the fish is lifted to y 70, above the pool, "walk" plays and "bite"
            // stops.
            predator.method_19540(true);
            TestServer.tick(2);
            assertTrue(animator.isPlaying("bite"));
            assertFalse(animator.isPlaying("idle") || animator.isPlaying("swim"));
            predator.method_19540(false);
            predator.refreshPositionAndAngles(predator.method_23317(), 70, predator.method_23321(), 0.0F, 0.0F);
            TestServer.tick(2);
            assertTrue(animator.isPlaying("walk"));
            assertFalse(animator.isPlaying("bite"));
        }
    }
}
