/*
 * Lets a Catfish in the method_6479 state that is not a baby find the closest partner that
 * method_6474 accepts, within 8 blocks of its bounding box on a class_3218 world. It then follows
 * that partner for 60 ticks and breeds if they are close at that moment. method_6264 stores the
 * partner, method_6268 faces it, steers to it and counts ticks, method_6266 ends the run, and
 * method_6270 resets the partner and counter. The goal claims field_18405 and field_18406 through
 * method_6265, so it holds both of those controls while it runs.
 */
package com.dorronia.borukvafish.entity.goal.catfish;

import com.dorronia.borukvafish.entity.fish.Catfish;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_4051;

import org.jetbrains.annotations.Nullable;

public class CatfishBreedGoal extends class_1352 {
    /**
     * Built once for all instances. Its 8.0 range matches the 8.0 box growth used in
     * getNearbyMate.
     */
    private static final class_4051 PARTNER_TARGETING = class_4051.method_36626().method_18418(8.0D).method_36627();
    protected final Catfish animal;
    /**
     * Defaults to animal.getClass() in the shorter constructor. Passing a wider class lets the
     * search accept other Catfish types.
     */
    private final Class<? extends Catfish> mateClass;
    protected final class_1937 world;
    protected Catfish targetMate;
    /**
     * Ticks spent on this run. It reaches 60 only on the 60th call to method_6268, which is also
     * the tick the run ends.
     */
    private int spawnBabyDelay;
    private final double moveSpeed;

    public CatfishBreedGoal(Catfish animal, double speedIn) {
        this(animal, speedIn, animal.getClass());
    }

    public CatfishBreedGoal(Catfish animal, double moveSpeed, Class<? extends Catfish> mateClass) {
        this.animal = animal;
        // The world is captured once here and cast to class_3218 in spawnBaby.
        this.world = animal.method_37908();
        this.mateClass = mateClass;
        this.moveSpeed = moveSpeed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    /**
     * Returns whether the goal should begin execution.
     */
    @Override
    public boolean method_6264() {
        if (!this.animal.method_6479()) {
            return false;
        } else if (this.animal.method_6109()) {
            return false;
        } else if (this.animal.method_37908() instanceof class_3218 serverLevel) {
            this.targetMate = this.getNearbyMate();
            return this.targetMate != null;
        } else {
            return false;
        }
    }

    @Override
    public boolean method_6266() {
        // Stops if either fish leaves the method_6479 state, the partner fails method_5805, or 60
        // ticks have passed. A partner more than the 4.0 method_5858 value away on tick 60
        // therefore gets no baby.
        return this.animal.method_6479() && this.targetMate != null && this.targetMate.method_5805() && this.targetMate.method_6479() && this.spawnBabyDelay < 60;
    }

    @Override
    public void method_6270() {
        this.targetMate = null;
        this.spawnBabyDelay = 0;
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void method_6268() {
        // Look and path are refreshed every tick to follow a moving partner.
        this.animal.method_5988().method_6226(this.targetMate, 10.0F, this.animal.method_5978());
        this.animal.method_5942().method_6335(this.targetMate, this.moveSpeed);
        ++this.spawnBabyDelay;
        if (this.spawnBabyDelay >= 60 && this.animal.method_5858(this.targetMate) < 4.0D) {
            this.spawnBaby();
        }

        // Broadcasts status byte 18 through method_8421 every 20 values of field_6012.
        if (this.animal.field_6012 % 20 == 0) {
            this.animal.method_37908().method_8421(this.animal, (byte)18);
        }

    }

    /**
     * Loops through nearby animals and finds another animal of the same type that can be mated with. Returns the
     * closest valid mate found.
     */
    @Nullable
    private Catfish getNearbyMate() {
        if (this.animal.method_37908() instanceof class_3218 serverLevel) {
            List<? extends Catfish> list = serverLevel.method_64392(
                    this.mateClass,
                    PARTNER_TARGETING,
                    this.animal,
                    this.animal.method_5829().method_1014(8.0D)
            );
            Catfish closestMate = null;
            double closestDistance = Double.MAX_VALUE;

            // Strict < keeps the first of two equally near candidates, and an empty list returns
            // null.
            for (Catfish possibleMate : list) {
                if (this.animal.method_6474(possibleMate) && this.animal.method_5858(possibleMate) < closestDistance) {
                    closestMate = possibleMate;
                    closestDistance = this.animal.method_5858(possibleMate);
                }
            }

            return closestMate;
        }

        return null;
    }

    /**
     * Passes the partner to method_24650 on the animal with the stored world cast to class_3218.
     */
    protected void spawnBaby() {
        this.animal.method_24650((class_3218)this.world, this.targetMate);
    }
}
