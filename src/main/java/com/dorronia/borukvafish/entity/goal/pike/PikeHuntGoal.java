/*
 * Chases the closest living class_1422 within a 16 by 8 by 16 expansion of the pike's box and
 * strikes it, then waits out a cooldown stored on the Pike. method_6264 picks the target and
 * method_6269 passes it to the pike and sets the chasing flag. method_6268 either moves toward the
 * target or attacks, and method_6270 clears the target, both flags and navigation. The cooldown is
 * read and written through getHuntCooldown and setHuntCooldown, and this goal lowers it by one per
 * method_6268 call.
 */
package com.dorronia.borukvafish.entity.goal.pike;

import com.dorronia.borukvafish.entity.fish.Pike;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1400;
import net.minecraft.class_1422;
import net.minecraft.class_3218;

public class PikeHuntGoal extends class_1400<class_1422> {
    private final Pike pike;
    private class_1309 targetFish;
    /**
     * Written right after method_6121, so 12000 method_6268 calls must pass before the next strike
     * from this goal.
     */
    private static final int ATTACK_COOLDOWN_TICKS = 12000;
    private final double speed;

    public PikeHuntGoal(Pike pike, double speed) {
        super(pike, class_1422.class, true, true);
        this.pike = pike;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // Any positive hunt cooldown blocks starting, as do method_6109 and a positive
        // method_63606.
        if (pike.method_6109() || pike.method_63606() > 0 || pike.getHuntCooldown() > 0) {
            return false;
        }

        List<class_1422> candidates = pike.method_37908().method_8390(
                class_1422.class,
                pike.method_5829().method_1009(16.0, 8.0, 16.0),
                entity -> !entity.method_5667().equals(pike.method_5667()) &&
                        entity.method_5805() &&
                        !entity.method_6109()
        );

        // Sorting ascending by method_5858 puts the closest candidate at index 0.
        candidates.sort(Comparator.comparingDouble(pike::method_5858));
        if (!candidates.isEmpty()) {
            this.targetFish = candidates.get(0);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_6266() {
        // 256.0 uses the same method_5858 measure that the strike compares against 2.0.
        return targetFish != null && targetFish.method_5805() &&
                pike.method_5858(targetFish) < 256.0 &&
                this.method_6328(targetFish, this.field_6642) &&
                pike.getHuntCooldown() <= 0;
    }

    @Override
    public void method_6269() {
        pike.method_5980(targetFish);
        pike.setChasing(true);
        super.method_6269();
    }

    @Override
    public void method_6270() {
        pike.method_5980(null);
        pike.setChasing(false);
        pike.method_19540(false);
        targetFish = null;
        pike.method_5942().method_6340();
        super.method_6270();
    }

    @Override
    public void method_6268() {
        super.method_6268();

        // While the cooldown is positive, each call lowers it by one and clears the chasing and
        // method_19540 flags, with no movement or strike.
        if (pike.getHuntCooldown() > 0) {
            pike.setHuntCooldown(pike.getHuntCooldown() - 1);
            pike.setChasing(false);
            pike.method_19540(false);
            return;
        }

        if (targetFish == null || !targetFish.method_5805()) {
            // Reuses method_6270 to clear the target, flags and navigation once the target is
            // gone.
            method_6270();
            return;
        }

        pike.method_5988().method_6226(targetFish, 30.0F, 30.0F);
        double distanceSq = pike.method_5858(targetFish);

        // At a method_5858 of 2.0 or less the pike strikes once and starts the 12000 cooldown;
        // otherwise it keeps closing in at speed.
        if (distanceSq <= 2.0) {
            pike.method_19540(true);
            pike.method_6121((class_3218) pike.method_37908(), targetFish);
            pike.setHuntCooldown(ATTACK_COOLDOWN_TICKS);
        } else {
            pike.method_5942().method_6335(targetFish, speed);
            pike.setChasing(true);
            pike.method_19540(false);
        }
    }
}
