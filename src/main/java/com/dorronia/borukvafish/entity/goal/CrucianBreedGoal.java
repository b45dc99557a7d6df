/*
 * Runs a timed pairing routine for an entity. method_6264 picks the nearest acceptable partner
 * within 8 blocks, and only on a server world. method_6268 then steers toward that partner each
 * tick while counting ticks, and method_6266 keeps the routine going until 60 ticks pass or either
 * side drops out. targetMate and spawnBabyDelay are shared across these calls and cleared by
 * method_6270. If the count reaches 60 while the partner is close, spawnBaby produces several
 * offspring at once.
 */
package com.dorronia.borukvafish.entity.goal;

import com.dorronia.borukvafish.entity.fish.Crucian;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_4051;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class CrucianBreedGoal extends class_1352 {
    private static final class_4051 PARTNER_TARGETING = class_4051.method_36626().method_18418(8.0).method_36627();
    protected final Crucian animal;
    private final Class<? extends Crucian> mateClass;
    protected final class_1937 world;
    protected Crucian targetMate;
    private int spawnBabyDelay;
    private final double moveSpeed;

    public CrucianBreedGoal(Crucian animal, double speedIn) {
        // The mate class defaults to the animal's own runtime class, so the search finds only
        // entities of that class or its subclasses.
        this(animal, speedIn, animal.getClass());
    }

    public CrucianBreedGoal(Crucian animal, double moveSpeed, Class<? extends Crucian> mateClass) {
        this.animal = animal;
        this.world = animal.method_37908();
        this.mateClass = mateClass;
        this.moveSpeed = moveSpeed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    public boolean method_6264() {
        if (!this.animal.method_6479()) {
            return false;
        } else if (this.animal.method_6109()) {
            return false;
        } else {
            if (this.animal.method_37908() instanceof class_3218 serverLevel) {
                this.targetMate = this.getNearbyMate();
                return this.targetMate != null;
            } else {
                return false;
            }
        }
    }

    /**
     * Because of spawnBabyDelay < 60, the routine ends right after the tick that reaches 60,
     * whether or not offspring appeared. If the partner is still too far away then, nothing
     * spawns, and the next attempt counts again from zero after method_6270.
     */
    public boolean method_6266() {
        return this.animal.method_6479() && this.targetMate != null && this.targetMate.method_5805() && this.targetMate.method_6479() && this.spawnBabyDelay < 60;
    }

    public void method_6270() {
        this.targetMate = null;
        this.spawnBabyDelay = 0;
    }

    public void method_6268() {
        this.animal.method_5988().method_6226(this.targetMate, 10.0F, this.animal.method_5978());
        this.animal.method_5942().method_6335(this.targetMate, this.moveSpeed);
        ++this.spawnBabyDelay;
        // On the 60th tick the counter becomes 60, and spawnBaby is called only if method_5858 to
        // the partner is below 4.0 on that same tick.
        if (this.spawnBabyDelay >= 60 && this.animal.method_5858(this.targetMate) < 4.0) {
            this.spawnBaby();
        }

        if (this.animal.field_6012 % 20 == 0) {
            this.animal.method_37908().method_8421(this.animal, (byte)18);
        }

    }

    @Nullable
    private Crucian getNearbyMate() {
        if (this.animal.method_37908() instanceof class_3218 serverLevel) {
            List<? extends Crucian> list = serverLevel.method_64392(this.mateClass, PARTNER_TARGETING, this.animal, this.animal.method_5829().method_1014(8.0D));
            double closestDistance = Double.MAX_VALUE;
            Crucian closestMate = null;

            // Strict < keeps the first of several equally distant candidates. An empty list, or no
            // candidate passing method_6474, returns null, which makes method_6264 return false.
            for (Crucian crucian : list) {
                if (this.animal.method_6474(crucian) && this.animal.method_5858(crucian) < closestDistance) {
                    closestMate = crucian;
                    closestDistance = this.animal.method_5858(crucian);
                }
            }

            return closestMate;
        } else {
            return null;
        }
    }

    // Crucians spawn a brood of 2 to 4 babies at once
    protected void spawnBaby() {
        // The cast relies on world, captured at construction, being a class_3218, the same world
        // type that method_6264 requires before it starts.
        class_3218 serverWorld = (class_3218)this.world;
        class_5819 random = serverWorld.field_9229;
        // method_43048(3) plus 2 gives a brood of 2, 3 or 4 offspring here, and each call to
        // method_24650 uses the same targetMate.
        int numberOfBabies = random.method_43048(3) + 2;
        for (int i = 0; i < numberOfBabies; i++) {
            if (this.world instanceof class_3218) {
                this.animal.method_24650(serverWorld, this.targetMate);
            }
        }
    }
}
