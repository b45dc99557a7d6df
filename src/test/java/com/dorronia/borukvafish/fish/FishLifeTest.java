/*
 * Tests the weighted fish and the skeleton fish across their life: air and drowning outside their
 * fluid, the model's animation and tint, saving and loading NBT, death drops and rarity, the
 * fishing net and the water bucket. Each test starts from a cleared TestServer world whose
 * recorded sounds and particles are emptied, with a pool and a stone slab at y 99 spanning x 10 to
 * 80 and z 20 to 60 for stranding fish. Species supplies the per-species numbers, reflective
 * access to weight, and takeDrops(), which removes the item entities it returns so each kill's
 * drops are checked on their own.
 */
package com.dorronia.borukvafish.fish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.TestServer;
import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.entity.fish.Perch;
import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.utils.BorukvaFishFoodComponents;

import de.tomalbrc.bil.api.Animator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_5761;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Life in and out of water, saving and loading; the net; the bucket; death drops. */
class FishLifeTest {
    /**
     * Every interaction and held stack in these tests uses this same hand.
     */
    private static final class_1268 MAIN = class_1268.field_5808;
    private final class_3218 world = TestServer.world();

    @BeforeEach
    void clear() {
        // The entity list and the recorded sounds and particles are emptied directly, so no test
        // sees what an earlier one left behind.
        world.getEntities().clear();
        world.sounds.clear();
        world.particles.clear();
        TestServer.pool(3);
        TestServer.fill(10, 99, 20, 80, 99, 60, class_2246.STONE);
    }

    /**
     * A null player gives a damage source with no attacker from method_48830, otherwise a player
     * attack; the tests that follow expect 100 damage to leave the fish dead.
     */
    private void kill(class_1309 fish, class_3222 player) {
        fish.method_64397(world, player == null ? fish.method_48923().method_48830() : fish.method_48923().playerAttack(player), 100.0F);
    }

    @Test
    void outOfWaterTheAirRunsOutAndTheFishDrowns() {
        List<class_1309> fish = new ArrayList<>();
        // Each species stands on the slab at x = 30 + 4 × its index, so the seven land at x 30 to
        // 54, and the two skeleton fish at x 70 and 74, all out of any fluid.
        Species.ALL.forEach(s -> fish.add(s.summon(30 + 4 * fish.size(), 100, 40)));
        fish.add(ModEntities.SKELETONFISH.spawn(world, new class_2338(70, 100, 40), class_3730.COMMAND));
        fish.add(ModEntities.WITHEREDSKELETONFISH.spawn(world, new class_2338(74, 100, 40), class_3730.COMMAND));

        // air 300 runs down one a tick; at -20 it goes to 0 with 2.0 damage: after 320 ticks, then every 20
        for (int[] step : new int[][] {{319, -19, 0}, {1, 0, 2}, {20, 0, 4}}) {
            // Each row is {ticks to run, expected air, damage so far}: 319 ticks take air from 300
            // to -19, one more tick reaches -20, which resets it to 0 with 2.0 damage, and 20
            // ticks later another 2.0 makes 4; air is only checked while the fish lives, and
            // health is floored at 0.
            TestServer.tick(step[0]);
            for (class_1309 f : fish) {
                if (f.method_5805()) assertEquals(step[1], f.method_5669(), f.toString());
                assertEquals(Math.max(0.0F, f.getMaxHealth() - step[2]), f.getHealth(), f.toString());
            }
        }
        // in its fluid the air fills up again, and lava does not hurt the withered skeleton fish
        TestServer.fill(16, 60, 16, 24, 62, 24, class_2246.field_10164);
        // The perch sits in the pool, and the withered skeleton fish in the lava just filled at x
        // and z 16 to 24; with air cut to 5, one tick in its fluid must bring air back to 300
        // without costing health.
        for (class_1309 f : List.of(Species.of(ModEntities.PERCH).summon(0, 60, 0), ModEntities.WITHEREDSKELETONFISH.spawn(world, new class_2338(20, 60, 20), class_3730.COMMAND))) {
            f.method_5855(5);
            TestServer.tick(1);
            assertEquals(300, f.method_5669(), f.toString());
            assertEquals(f.getMaxHealth(), f.getHealth());
        }
        // the stranded fish flop
        assertTrue(world.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_14918 && s.x() > 25));
    }

    @Test
    void theModelFollowsMovementHurtAndHappiness() {
        // One perch in the pool and one on the slab give a water model and a land model to
        // compare.
        Perch swimming = (Perch) Species.of(ModEntities.PERCH).summon(0, 61, 0);
        Perch stranded = (Perch) Species.of(ModEntities.PERCH).summon(40, 100, 40);
        TestServer.tick(2);
        Animator water = Species.holder(swimming).getAnimator(), land = Species.holder(stranded).getAnimator();
        // In water exactly one of idle and swim plays and walk never does; on land only walk
        // plays.
        assertTrue(water.isPlaying("idle") ^ water.isPlaying("swim") && !water.isPlaying("walk"));
        assertTrue(land.isPlaying("walk") && !land.isPlaying("idle") && !land.isPlaying("swim"));

        class_243 before = swimming.method_19538();
        // method_6091 is called with a forward vector of 1 along z and must change the fish's
        // position.
        swimming.method_6091(new class_243(0, 0, 1));
        assertNotEquals(before, swimming.method_19538());

        // Half a point of damage must set the holder's colour to 0xFF7E7E two ticks later, and ten
        // ticks after that it must be back to -1.
        swimming.method_64397(world, swimming.method_48923().method_48830(), 0.5F);
        TestServer.tick(2);
        assertEquals(0xFF7E7E, Species.holder(swimming).getColor());
        TestServer.tick(10);
        assertEquals(-1, Species.holder(swimming).getColor());

        // Particles are cleared first so only ones from this step can pass; the fish is given age
        // -100 and method_5620 is called with 1 and true, after which field_11211 must appear
        // within four ticks.
        world.particles.clear();
        swimming.method_5614(-100);
        swimming.method_5620(1, true);
        TestServer.tick(4);
        assertTrue(world.particles.stream().anyMatch(p -> p.effect() == class_2398.field_11211));
    }

    @Test
    void savingAndLoadingKeepTheFishKeys() {
        for (Species s : Species.ALL) {
            class_1429 fish = s.summon(0, 60, 0);
            // Each species is saved at 0.5 below its maximum weight with the bucket flag set; pike
            // and asp also get cooldown 77 through reflection, since their classes share no method
            // visible here.
            Species.setWeight(fish, s.max() - 0.5f);
            ((class_5761) fish).method_6454(true);
            boolean hunter = s.type() == ModEntities.PIKE || s.type() == ModEntities.ASP;
            if (hunter) Species.call(fish, "setHuntCooldown", 77);
            class_2487 nbt = new class_2487();
            fish.method_5647(class_11372.of(nbt));
            // The saved keys must include FromBucket, Bucketed and a weight key named after the
            // species, such as PikeWeight.
            assertTrue(nbt.getKeys().containsAll(Set.of("FromBucket", "Bucketed", s.name() + "Weight")), nbt.toString());
            // A fresh entity of the same type loaded from that NBT must bring back the weight, the
            // bucket flag and, for hunters, the cooldown.
            class_1429 loaded = s.type().method_5883(world, class_3730.COMMAND);
            loaded.method_5651(class_11368.of(nbt));
            assertEquals(s.max() - 0.5f, Species.weight(loaded), s.name());
            assertTrue(((class_5761) loaded).method_6453());
            if (hunter) assertEquals(77, Species.call(loaded, "getHuntCooldown"));
        }
    }

    @Test
    void aKilledPikeDropsItsWeighedFish() {
        class_3222 player = TestServer.player(0, 70, 0, class_1799.field_8037);
        class_1429 pike = Species.of(ModEntities.PIKE).summon(0, 60, 0);
        // A weight of 13.5 is set before the player's kill so it can be traced into the dropped
        // item's data.
        Species.setWeight(pike, 13.5f);
        kill(pike, player);
        assertTrue(Species.holder(pike).getAnimator().isPlaying("death"));
        List<class_1799> dropped = Species.takeDrops();
        class_1799 fish = dropped.get(0);
        // The first drop is the raw pike and there are at most two; its component data must store
        // the weight 13.5 under "Weight".
        assertTrue(fish.method_31574(ModItems.RAW_PIKE) && dropped.size() <= 2);
        assertEquals(13.5f, fish.get(class_9334.field_49628).copyNbt().method_10583("Weight").orElseThrow());
        // a pike sometimes drops one vanilla fish more
        int extra = 0;
        // Sixty kills with no attacker: every drop after the first must be one of the two vanilla
        // fish, and the extra count must fall strictly between 0 and 30, so the extra drop shows
        // up but is not on most kills.
        for (int i = 0; i < 60; i++) {
            kill(Species.of(ModEntities.PIKE).summon(0, 60, 0), null);
            List<class_1799> drops = Species.takeDrops();
            for (class_1799 d : drops.subList(1, drops.size())) {
                assertTrue(d.method_31574(class_1802.field_8429) || d.method_31574(class_1802.field_8209), d.toString());
            }
            extra += drops.size() - 1;
        }
        assertTrue(extra > 0 && extra < 30, "extra " + extra);
        // the skeleton fish drop items of other mods, which the registry lacks here
        for (class_1299<? extends class_1309> type : List.of(ModEntities.SKELETONFISH, ModEntities.WITHEREDSKELETONFISH)) {
            // With no such item registered, each skeleton fish leaves no drops at all.
            kill(type.spawn(world, new class_2338(0, 60, 0), class_3730.COMMAND), player);
            assertEquals(List.of(), Species.takeDrops());
        }
        // both drop petrified bones once that mod registers them
        class_1792 bones = class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("bartefacts", "petrified_bones"), new class_1792(new class_1792.class_1793()));
        for (class_1299<? extends class_1309> type : List.of(ModEntities.SKELETONFISH, ModEntities.WITHEREDSKELETONFISH)) {
            kill(type.spawn(world, new class_2338(0, 60, 0), class_3730.COMMAND), player);
            List<class_1799> drops = Species.takeDrops();
            assertTrue(drops.size() == 1 && drops.get(0).method_31574(bones), drops.toString());
        }
    }

    @Test
    void rarityTiersChangeJustAboveEachThreshold() {
        for (Species s : Species.ALL) {
            // carp and crucian (the linear rollers) leave light fish at the item's own rarity
            class_1814 below = s.exp() == 0 ? new class_1799(s.raw()).get(class_9334.field_50073) : class_1814.field_8906;
            // The weights sit on each threshold and 0.01 above it, for example 3.2, 3.21, 3.8 and
            // 3.81 for the perch, so a weight equal to a threshold stays in the lower tier.
            float[] weights = {s.rare(), s.rare() + 0.01f, s.epic(), s.epic() + 0.01f};
            class_1814[] expected = {below, class_1814.field_8903, class_1814.field_8903, class_1814.field_8904};
            for (int i = 0; i < 4; i++) {
                class_1429 fish = s.summon(0, 60, 0);
                Species.setWeight(fish, weights[i]);
                kill(fish, null);
                class_1799 drop = Species.takeDrops().get(0);
                assertTrue(drop.method_31574(s.raw()));
                assertSame(expected[i], drop.get(class_9334.field_50073), s.name() + " " + weights[i]);
                // The food component depends on the weight alone, through
                // getFoodComponentForWeight.
                assertSame(BorukvaFishFoodComponents.getFoodComponentForWeight(weights[i]), drop.get(class_9334.field_50075));
            }
        }
    }

    @Test
    void theNetTakesOnlyAPerchUnder3KgAndACrucianUnder5Kg() {
        class_3222 player = TestServer.player(0, 61, 1, class_1799.field_8037);
        for (Species s : List.of(Species.of(ModEntities.PERCH), Species.of(ModEntities.CRUCIAN))) {
            // The net's limit is 3.0 for the perch and 5.0 for the crucian, and a fish weighing
            // exactly the limit is refused.
            float limit = s.type() == ModEntities.PERCH ? 3.0f : 5.0f;
            class_1429 heavy = s.summon(0, 60, 0);
            Species.setWeight(heavy, limit);
            player.setStackInHand(MAIN, new class_1799(ModItems.FISHING_NET));
            // The refused interaction leaves the fish in the world and puts a message on the
            // player's action bar, which is removed so the list is empty again for the next
            // species.
            assertFalse(player.interact(heavy, MAIN).method_23665());
            assertFalse(heavy.isRemoved());
            assertEquals("Ця риба не влізе у сачок!", player.actionBarMessages.remove(0).getString());
            // A fish 0.01 under the limit is caught twice: first into free inventory slots, then
            // with every main slot filled with nets, when the caught fish must end up as a dropped
            // item.
            for (boolean full : new boolean[] {false, true}) {
                class_1429 light = s.summon(0, 60, 0);
                Species.setWeight(light, limit - 0.01f);
                world.sounds.clear();
                if (full) player.method_31548().main.replaceAll(st -> new class_1799(ModItems.FISHING_NET));
                assertTrue(player.interact(light, MAIN).method_23665());
                assertTrue(light.isRemoved());
                // Each catch must play field_15197; sounds are cleared just before, so an earlier
                // catch cannot pass.
                assertTrue(world.sounds.stream().anyMatch(snd -> snd.sound() == class_3417.field_15197));
                List<class_1799> caught = full ? Species.takeDrops() : player.method_31548().main.stream().filter(st -> st.method_31574(s.raw())).toList();
                assertEquals(1, caught.size());
                assertEquals(limit - 0.01f, caught.get(0).get(class_9334.field_49628).copyNbt().method_10583("Weight").orElseThrow());
                // The caught stack carries the weight just under the limit and the food component
                // FISH_WEIGHT_1.
                assertSame(BorukvaFishFoodComponents.FISH_WEIGHT_1, caught.get(0).get(class_9334.field_50075));
            }
            // The inventory is emptied so the next species starts with free slots.
            player.method_31548().main.replaceAll(st -> class_1799.field_8037);
        }
    }

    @Test
    void aWaterBucketTakesEachSpeciesAndReleasesTheSameFish() {
        class_3222 player = TestServer.player(0, 61, 1, class_1799.field_8037);
        for (Species s : Species.ALL) {
            class_1429 fish = s.summon(0, 60, 0);
            // Weight is set to 0.77 above the species minimum and age to -500, so both can be
            // traced through the bucket and back.
            float weight = s.min() + 0.77f;
            Species.setWeight(fish, weight);
            fish.method_5614(-500);
            player.setStackInHand(MAIN, new class_1799(class_1802.field_8705));
            assertTrue(player.interact(fish, MAIN).method_23665(), s.name());
            assertTrue(fish.isRemoved());

            class_1799 bucket = player.method_6047();
            // After scooping, the held stack is the species' own bucket, with the weight under the
            // species-named key and Age -500 in its component data.
            assertSame(s.bucket(), bucket.method_7909(), s.name());
            class_2487 data = bucket.get(class_9334.field_49610).copyNbt();
            assertEquals(weight, data.method_10583(s.name() + "Weight").orElseThrow(), s.name());
            assertEquals(-500, data.method_10550("Age").orElseThrow());

            // Using the bucket on FLOOR releases the fish, which becomes the newest entity and
            // must keep its type, weight and age and have the bucket flag set.
            world.useBlock(player, MAIN, Species.FLOOR);
            class_1297 released = Species.newest();
            assertSame(s.type(), released.getType(), s.name());
            assertEquals(weight, Species.weight(released), s.name());
            assertEquals(-500, ((class_1429) released).method_5618());
            assertTrue(((class_5761) released).method_6453());
        }
    }
}
