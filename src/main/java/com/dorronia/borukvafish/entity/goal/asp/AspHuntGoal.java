/*
 * Makes a non-baby Asp go after the nearest living, non-baby class_1422 and attack it when close.
 * After a hit it sets a hunt cooldown stored on the Asp itself, so the cooldown outlives each run
 * of the goal. method_6264 picks the target. method_6269 sets it through method_5980 and turns
 * chasing on. method_6268 chases or attacks. method_6270 undoes every flag, clears the target and
 * stops navigation.
 */
package com.dorronia.borukvafish.entity.goal.asp;

import com.dorronia.borukvafish.entity.fish.Asp;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_1400;
import net.minecraft.class_1422;
import net.minecraft.class_3218;

public class AspHuntGoal extends class_1400<class_1422> {
    private final Asp asp;
    private class_1309 targetFish;
    /**
     * Written to the Asp after each attack. While the cooldown is above 0, both method_6264 and
     * method_6266 return false.
     */
    private static final int ATTACK_COOLDOWN_TICKS = 12000;
    private final double speed;

    public AspHuntGoal(Asp asp, double speed) {
        super(asp, class_1422.class, true, true);
        this.asp = asp;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // method_63606 above 0 also blocks a new hunt.
        if (this.asp.method_6109() || this.asp.method_63606() > 0 || this.asp.getHuntCooldown() > 0) {
            return false;
        }
        List<class_1422> potentialTargets = this.asp.method_37908().method_8390(
                class_1422.class,
                this.asp.method_5829().method_1009(16.0, 8.0, 16.0),
                fish -> !fish.method_5667().equals(this.asp.method_5667())
                        && fish.method_5805() && !fish.method_6109()
        );
        // After sorting by method_5858 ascending, index 0 is the closest fish. An empty list
        // returns false and leaves targetFish untouched.
        potentialTargets.sort(Comparator.comparingDouble(this.asp::method_5858));
        if (!potentialTargets.isEmpty()) {
            this.targetFish = potentialTargets.get(0);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_6266() {
        // Gives up once the target dies, its method_5858 value reaches 256.0, method_6328 rejects
        // it against field_6642, or a cooldown is running.
        return this.targetFish != null
                && this.targetFish.method_5805()
                && this.asp.method_5858(this.targetFish) < 256.0D
                && this.method_6328(this.targetFish, this.field_6642)
                && this.asp.getHuntCooldown() <= 0;
    }

    @Override
    public void method_6269() {
        this.asp.method_5980(this.targetFish);
        this.asp.setChasing(true);
        super.method_6269();
    }

    @Override
    public void method_6270() {
        // Resets everything method_6268 may have set: the method_5980 target, chasing and
        // method_19540. It also halts the path through method_6340.
        this.asp.method_5980(null);
        this.asp.setChasing(false);
        this.asp.method_19540(false);
        this.targetFish = null;
        this.asp.method_5942().method_6340();
        super.method_6270();
    }

    @Override
    public void method_6268() {
        super.method_6268();
        if (this.asp.getHuntCooldown() > 0) {
            this.asp.setHuntCooldown(this.asp.getHuntCooldown() - 1);
            this.asp.setChasing(false);
            this.asp.method_19540(false);
            return;
        }
        // Calls method_6270 directly when the target is gone, rather than waiting for method_6266.
        if (this.targetFish == null || !this.targetFish.method_5805()) {
            this.method_6270();
            return;
        }
        this.asp.method_5988().method_6226(this.targetFish, 30.0F, 30.0F);
        double distanceSq = this.asp.method_5858(this.targetFish);
        // At a method_5858 value of 2.0 or less, the Asp attacks through method_6121 and the
        // cooldown jumps to 12000. At 2.5, for example, it instead re-paths toward the fish with
        // method_6335.
        if (distanceSq <= 2.0D) {
            this.asp.method_19540(true);
            this.asp.method_6121((class_3218) this.asp.method_37908(), this.targetFish);
            this.asp.setHuntCooldown(ATTACK_COOLDOWN_TICKS);
        } else {
            this.asp.method_5942().method_6335(this.targetFish, this.speed);
            this.asp.setChasing(true);
            this.asp.method_19540(false);
        }
    }
}
