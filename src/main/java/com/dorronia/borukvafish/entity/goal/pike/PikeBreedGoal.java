/*
 * Pairs a Pike with the nearest matching Pike, then calls method_24650 if the two are close enough
 * once they have spent long enough together. method_6264 finds a partner through getNearbyMate and
 * stores it in targetMate. method_6268 steers toward that partner, advances spawnBabyDelay and may
 * call spawnBaby. method_6266 keeps the goal running while both still pass their checks and the
 * delay is under 60. method_6270 clears both fields, so each run starts from zero.
 */
package com.dorronia.borukvafish.entity.goal.pike;

import com.dorronia.borukvafish.entity.fish.Pike;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_4051;

import org.jetbrains.annotations.Nullable;

public class PikeBreedGoal extends class_1352 {
    /**
     * Built once and shared by every instance; passed to method_64392 in getNearbyMate.
     */
    private static final class_4051 PARTNER_TARGETING = class_4051.method_36626().method_18418(8.0).method_36627();
    protected final Pike animal;
    /**
     * The two-argument constructor fills this with the animal's own runtime class.
     */
    private final Class<? extends Pike> mateClass;
    protected final class_1937 world;
    protected Pike targetMate;
    /**
     * Counts method_6268 calls since the goal started and is reset in method_6270.
     */
    private int spawnBabyDelay;
    private final double moveSpeed;

    public PikeBreedGoal(Pike animal, double speedIn) {
        this(animal, speedIn, animal.getClass());
    }

    public PikeBreedGoal(Pike animal, double moveSpeed, Class<? extends Pike> mateClass) {
        this.animal = animal;
        this.world = animal.method_37908();
        this.mateClass = mateClass;
        this.moveSpeed = moveSpeed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (!this.animal.method_6479()) {
            return false;
        } else if (animal.method_6109()) {
            return false;
        } else {
            // getNearbyMate repeats this check, so on a world that is not a class_3218 the goal
            // never starts.
            if (this.animal.method_37908() instanceof class_3218 serverLevel) {
                this.targetMate = this.getNearbyMate();
                return this.targetMate != null;
            }
        }
        return false;
    }

    @Override
    public boolean method_6266() {
        // On the 60th method_6268 call spawnBabyDelay becomes 60 and spawnBaby runs only if
        // method_5858 is then under 4.0; after that this check fails, so a pair still apart at
        // that point ends the run without a baby.
        return this.animal.method_6479() && this.targetMate != null
                && this.targetMate.method_5805() && this.targetMate.method_6479()
                && this.spawnBabyDelay < 60;
    }

    @Override
    public void method_6270() {
        this.targetMate = null;
        this.spawnBabyDelay = 0;
    }

    @Override
    public void method_6268() {
        this.animal.method_5988().method_6226(this.targetMate, 10.0F, this.animal.method_5978());
        this.animal.method_5942().method_6335(this.targetMate, this.moveSpeed);
        this.spawnBabyDelay++;

        if (this.spawnBabyDelay >= 60 && this.animal.method_5858(this.targetMate) < 4.0) {
            this.spawnBaby();
        }

        // Status byte 18 goes out only when field_6012 is a multiple of 20, not on every call.
        if (this.animal.field_6012 % 20 == 0) {
            this.animal.method_37908().method_8421(this.animal, (byte) 18);
        }
    }

    @Nullable
    private Pike getNearbyMate() {
        if (this.animal.method_37908() instanceof class_3218 serverLevel) {
            List<? extends Pike> nearbyMates = serverLevel.method_64392(
                    this.mateClass,
                    PARTNER_TARGETING,
                    this.animal,
                    this.animal.method_5829().method_1014(8.0));
            double closestDistSq = Double.MAX_VALUE;
            Pike closestMate = null;

            // Keeps the pike with the smallest method_5858 value among those passing method_6474;
            // the strict comparison keeps the earlier one on ties.
            for (Pike pike : nearbyMates) {
                if (this.animal.method_6474(pike) && this.animal.method_5858(pike) < closestDistSq) {
                    closestMate = pike;
                    closestDistSq = this.animal.method_5858(pike);
                }
            }

            return closestMate;
        }
        return null;
    }

    protected void spawnBaby() {
        // The cast depends on method_6264 having started the goal on a class_3218 world.
        this.animal.method_24650((class_3218) this.world, this.targetMate);
    }
}
