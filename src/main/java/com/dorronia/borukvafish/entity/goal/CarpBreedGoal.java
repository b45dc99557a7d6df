package com.dorronia.borukvafish.entity.goal;

import com.dorronia.borukvafish.entity.fish.Carp;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_4051;

import org.jetbrains.annotations.Nullable;

public class CarpBreedGoal extends class_1352 {
    private static final class_4051 PARTNER_TARGETING = class_4051.method_36626().method_18418(8.0).method_36627();
    protected final Carp animal;
    private final Class<? extends Carp> mateClass;
    protected final class_1937 world;
    protected Carp targetMate;
    private int spawnBabyDelay;
    private final double moveSpeed;

    public CarpBreedGoal(Carp animal, double speedIn) {
        this(animal, speedIn, animal.getClass());
    }

    public CarpBreedGoal(Carp animal, double moveSpeed, Class<? extends Carp> mateClass) {
        this.animal = animal;
        this.world = animal.method_37908();
        this.mateClass = mateClass;
        this.moveSpeed = moveSpeed;
        // Set the Flags: MOVE and LOOK to prevent idle AI interference
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    // How we determine whether to start breeding:
    public boolean method_6264() {
        // Must be "in love"
        if (!this.animal.method_6479()) {
            return false;
        }
        // Must not be a baby
        if (this.animal.method_6109()) {
            return false;
        }

        // Any partner?
        if (this.animal.method_37908() instanceof class_3218 serverLevel) {
            this.targetMate = this.getNearbyMate();
            return this.targetMate != null;
        } else {
            return false;
        }
    }

    // Decide whether we should continue the breeding process:
    public boolean method_6266() {
        return this.animal.method_6479()
                && this.targetMate != null
                && this.targetMate.method_5805()
                && this.targetMate.method_6479()
                && this.spawnBabyDelay < 60; // 60 ticks = 3 seconds
    }

    // Reset state when the goal stops:
    public void method_6270() {
        this.targetMate = null;
        this.spawnBabyDelay = 0;
    }

    // Actually do the "navigate to partner" logic each tick:
    public void method_6268() {
        // Look at partner:
        this.animal.method_5988().method_6226(this.targetMate, 10.0F, this.animal.method_5978());
        // Move to them:
        this.animal.method_5942().method_6335(this.targetMate, this.moveSpeed);
        // Each tick is +1
        this.spawnBabyDelay++;

        // Once timer >= 60 and we are close, spawn baby:
        if (this.spawnBabyDelay >= 60 && this.animal.method_5858(this.targetMate) < 4.0) {
            this.spawnBaby();
        }

        // Broadcast the in-love status every 20 ticks:
        if (this.animal.field_6012 % 20 == 0) {
            this.animal.method_37908().method_8421(this.animal, (byte)18);
        }
    }

    @Nullable
    private Carp getNearbyMate() {
        // Gather all animals of our type in an 8-block radius
        if (this.animal.method_37908() instanceof class_3218 serverLevel) {
            List<? extends Carp> list =
                    serverLevel.method_64392(
                            this.mateClass,
                            PARTNER_TARGETING,
                            this.animal,
                            this.animal.method_5829().method_1014(8.0)
                    );

            double closestDistance = Double.MAX_VALUE;
            Carp closestMate = null;

            for (Carp carp : list) {
                if (this.animal.method_6474(carp) && this.animal.method_5858(carp) < closestDistance) {
                    closestMate = carp;
                    closestDistance = this.animal.method_5858(carp);
                }
            }

            return closestMate;
        } else {
            return null;
        }
    }

    protected void spawnBaby() {
        this.animal.method_24650((class_3218)this.world, this.targetMate);
    }
}
