/*
 * Holds the test-side numbers for the seven weighted species and the helpers the fish tests share.
 * Each record carries a weight range, the roll exponent, the weight-to-scale mapping, an optional
 * baby scale, the rarity thresholds and the species' raw, bucket and egg items. rolled() and
 * scaleFor() compute the results the tests expect, and summon(), newest() and takeDrops() work on
 * the TestServer world. Weight and hunt cooldown are reached through call(), which finds methods
 * by reflection because the species classes share no type that is visible here.
 */
package com.dorronia.borukvafish.fish;

import com.dorronia.borukvafish.TestServer;
import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.item.ModItems;

import de.tomalbrc.bil.api.AnimatedEntity;
import de.tomalbrc.bil.core.holder.entity.living.LivingEntityHolder;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3730;
import net.minecraft.class_3965;

/** The seven weighted species as their code sets them (exponent 0: linear roll; babyScale null: no baby rule). */
record Species(String name, class_1299<? extends class_1429> type, float min, float max, float exp, float scaleMinWeight,
               float scaleMaxWeight, float scaleMin, float scaleMax, Float babyScale, float rare, float epic,
               class_1792 raw, class_1792 bucket, class_1792 egg) {
    /**
     * The list holds one record per weighted species, and of() searches it in this order.
     */
    static final List<Species> ALL = List.of(
            new Species("Asp", ModEntities.ASP, 0.3f, 5.0f, 2.0f, 0.3f, 5.0f, 0.7f, 1.6f, 0.5f, 3.0f, 4.0f, ModItems.RAW_ASP, ModItems.ASP_BUCKET, ModItems.ASP_SPAWN_EGG),
            new Species("Bighead", ModEntities.BIGHEAD, 2.0f, 15.0f, 3.0f, 2.0f, 15.0f, 0.5f, 1.5f, 0.5f, 9.0f, 12.0f, ModItems.RAW_BIGHEAD, ModItems.BIGHEAD_BUCKET, ModItems.BIGHEAD_SPAWN_EGG),
            new Species("Carp", ModEntities.CARP, 2.0f, 15.0f, 0.0f, 0.4f, 15.0f, 0.4f, 1.5f, null, 10.0f, 12.0f, ModItems.RAW_CARP, ModItems.CARP_BUCKET, ModItems.CARP_SPAWN_EGG),
            new Species("Catfish", ModEntities.CATFISH, 1.0f, 15.0f, 3.0f, 1.0f, 15.0f, 0.4f, 1.5f, 0.5f, 9.0f, 12.0f, ModItems.RAW_CATFISH, ModItems.CATFISH_BUCKET, ModItems.CATFISH_SPAWN_EGG),
            new Species("Crucian", ModEntities.CRUCIAN, 2.0f, 15.0f, 0.0f, 2.0f, 15.0f, 0.7f, 1.5f, null, 10.0f, 12.0f, ModItems.RAW_CRUCIAN, ModItems.CRUCIAN_BUCKET, ModItems.CRUCIAN_SPAWN_EGG),
            new Species("Perch", ModEntities.PERCH, 0.1f, 4.0f, 3.0f, 0.1f, 4.0f, 0.5f, 1.7f, 0.5f, 3.2f, 3.8f, ModItems.RAW_PERCH, ModItems.PERCH_BUCKET, ModItems.PERCH_SPAWN_EGG),
            new Species("Pike", ModEntities.PIKE, 2.0f, 15.0f, 2.5f, 2.0f, 15.0f, 0.4f, 1.0f, 0.7f, 9.0f, 12.0f, ModItems.RAW_PIKE, ModItems.PIKE_BUCKET, ModItems.PIKE_SPAWN_EGG));

    /** A click on the top of the pool floor under (0, 60, 0). */
    static final class_3965 FLOOR = new class_3965(new class_243(0.5, 60, 0.5), class_2350.UP, new class_2338(0, 59, 0), false);

    /**
     * Types are compared by identity; a type with no record, such as a skeleton fish or a vanilla
     * fish, makes orElseThrow throw NoSuchElementException.
     */
    static Species of(class_1299<?> type) {
        return ALL.stream().filter(s -> s.type == type).findFirst().orElseThrow();
    }

    /**
     * With exponent 0 the roll is min + r × (max − min), unrounded; otherwise r is raised to the
     * exponent, which pulls weights toward min, and rounded to hundredths, e.g. a pike with r =
     * 0.5 gives 2 + 13 × 0.1768 = 4.298, which rounds to 4.30.
     */
    float rolled(float r) {
        return exp == 0 ? min + r * (max - min) : Math.round((min + (max - min) * (float) Math.pow(r, exp)) * 100.0f) / 100.0f;
    }

    float scaleFor(float weight) {
        // The mapping is linear between (scaleMinWeight, scaleMin) and (scaleMaxWeight, scaleMax),
        // so for the carp, whose scale range starts at 0.4 kg, its 2.0 kg minimum already maps
        // above scaleMin.
        return scaleMin + (weight - scaleMinWeight) / (scaleMaxWeight - scaleMinWeight) * (scaleMax - scaleMin);
    }

    /**
     * The coordinates are floored to a block position, and the fish is spawned with reason
     * COMMAND.
     */
    class_1429 summon(double x, double y, double z) {
        return type.spawn(TestServer.world(), class_2338.ofFloored(x, y, z), class_3730.COMMAND);
    }

    /**
     * The first public method, inherited or not, with the same name and argument count is invoked,
     * and parameter types are not compared; reflective failures are rethrown as
     * IllegalStateException, and an unknown name as IllegalArgumentException.
     */
    static Object call(Object fish, String method, Object... args) {
        try {
            for (var m : fish.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) return m.invoke(fish, args);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException(method);
    }

    static class_1297 newest() {
        // The last entity in the world's list is taken as the one added most recently, which is
        // how tests find a released or hatched fish.
        return TestServer.world().getEntities().get(TestServer.world().getEntities().size() - 1);
    }

    static float weight(Object fish) {
        // getWeight is expected to return a boxed Float, which is cast and unboxed here.
        return (Float) call(fish, "getWeight");
    }

    static void setWeight(Object fish, float weight) {
        call(fish, "setWeight", weight);
    }

    static LivingEntityHolder<?> holder(Object fish) {
        // The fish must be an AnimatedEntity whose holder is a LivingEntityHolder, otherwise the
        // casts throw.
        return (LivingEntityHolder<?>) ((AnimatedEntity) fish).getHolder();
    }

    /** Takes the item entities out of the world and gives their stacks. */
    static List<class_1799> takeDrops() {
        // The item entities are collected into a list before removeAll, so the world's entity list
        // is never changed while it is being streamed.
        List<class_1542> items = TestServer.world().getEntities().stream().filter(e -> e instanceof class_1542).map(e -> (class_1542) e).toList();
        TestServer.world().getEntities().removeAll(items);
        return items.stream().map(class_1542::getStack).toList();
    }
}
