/*
 * Pairs an Asp with the closest acceptable partner of mateClass and calls method_24650 once enough
 * ticks have passed and the two are close. method_6264 finds and stores targetMate through
 * getNearbyMate. method_6266 keeps the run alive while both fish stay in the method_6479 state and
 * the partner passes method_5805. method_6268 faces the partner, steers toward it and counts
 * ticks. method_6270 clears the partner and the counter so the next run starts fresh.
 */
package com.dorronia.borukvafish.entity.goal.asp;

import com.dorronia.borukvafish.entity.fish.Asp;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_4051;

import org.jetbrains.annotations.Nullable;

public class AspBreedGoal extends class_1352 {
    /**
     * Shared by all instances. Its range of 8.0 mirrors the 8.0 that getNearbyMate grows the
     * search box by.
     */
    private static final class_4051 PARTNER_TARGETING = class_4051.method_36626().method_18418(8.0D).method_36627();
    protected final Asp animal;
    /**
     * The two-argument constructor fills this with the runtime class of the animal, so by default
     * only that exact class is searched for.
     */
    private final Class<? extends Asp> mateClass;
    protected final class_1937 world;
    protected Asp targetMate;
    /**
     * Counts method_6268 calls since the run began and is reset to 0 in method_6270.
     */
    private int spawnBabyDelay;
    private final double moveSpeed;

    public AspBreedGoal(Asp animal, double speedIn) {
        this(animal, speedIn, animal.getClass());
    }

    public AspBreedGoal(Asp animal, double moveSpeed, Class<? extends Asp> mateClass) {
        this.animal = animal;
        // spawnBaby casts this stored world to class_3218. method_6264 only returns true when
        // method_37908() is a class_3218.
        this.world = animal.method_37908();
        this.mateClass = mateClass;
        this.moveSpeed = moveSpeed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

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
        // The counter limit gives exactly one chance to breed. After the 60th tick the counter is
        // 60, so method_6268 calls spawnBaby if the method_5858 value is under 4.0. This check
        // then fails and the run stops either way.
        return this.animal.method_6479() && this.targetMate != null && this.targetMate.method_5805() && this.targetMate.method_6479() && this.spawnBabyDelay < 60;
    }

    @Override
    public void method_6270() {
        this.targetMate = null;
        this.spawnBabyDelay = 0;
    }

    @Override
    public void method_6268() {
        // Look and path are reissued every tick so they follow a partner that keeps moving.
        this.animal.method_5988().method_6226(this.targetMate, 10.0F, this.animal.method_5978());
        this.animal.method_5942().method_6335(this.targetMate, this.moveSpeed);
        ++this.spawnBabyDelay;
        if (this.spawnBabyDelay >= 60 && this.animal.method_5858(this.targetMate) < 4.0D) {
            this.spawnBaby();
        }

        // Sends status byte 18 through method_8421 whenever field_6012 is a multiple of 20, e.g.
        // at 20, 40 and 60.
        if (this.animal.field_6012 % 20 == 0) {
            this.animal.method_37908().method_8421(this.animal, (byte)18);
        }

    }

    @Nullable
    private Asp getNearbyMate() {
        if (this.animal.method_37908() instanceof class_3218 serverLevel) {
            List<? extends Asp> list = serverLevel.method_64392(
                    this.mateClass,
                    PARTNER_TARGETING,
                    this.animal,
                    this.animal.method_5829().method_1014(8.0D)
            );
            Asp closestMate = null;
            double closestDistance = Double.MAX_VALUE;

            // Keeps the candidate with the lowest method_5858 among those passing method_6474. The
            // strict < keeps the earlier of two equal ones, and an empty list yields null.
            for (Asp possibleMate : list) {
                if (this.animal.method_6474(possibleMate) && this.animal.method_5858(possibleMate) < closestDistance) {
                    closestMate = possibleMate;
                    closestDistance = this.animal.method_5858(possibleMate);
                }
            }

            return closestMate;
        }

        return null;
    }

    protected void spawnBaby() {
        this.animal.method_24650((class_3218)this.world, this.targetMate);
    }
}
