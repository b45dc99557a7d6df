/*
 * At night, while method_23886 holds, in water and with method_5618 at 0, this sends the catfish
 * toward random 3D points searchRange away. method_6269 zeroes the timer so the first method_6268
 * picks a point at once. Later ticks only count down and return. When the timer reaches 0, a new
 * interval of 40 plus method_43048(60) is set before a point is tried.
 */
package com.dorronia.borukvafish.entity.goal.catfish;

import com.dorronia.borukvafish.entity.fish.Catfish;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;

public class CatfishNightSwimGoal extends class_1352 {
    private final Catfish catfish;
    private final double speed;
    private final int searchRange;
    private int timeToRecalculatePath;

    public CatfishNightSwimGoal(Catfish catfish, double speed, int searchRange) {
        this.catfish = catfish;
        this.speed = speed;
        this.searchRange = searchRange;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return catfish.method_5799() &&
                !catfish.method_5942().method_23966() &&
                catfish.method_5618() == 0 &&
                catfish.method_37908().method_23886();
    }

    @Override
    public boolean method_6266() {
        // Rechecks method_23886 every tick, so the goal stops once it turns false.
        return catfish.method_5799() && catfish.method_5618() == 0 && catfish.method_37908().method_23886();
    }

    @Override
    public void method_6269() {
        this.timeToRecalculatePath = 0;
    }

    @Override
    public void method_6268() {
        if (timeToRecalculatePath > 0) {
            timeToRecalculatePath--;
            return;
        }

        this.timeToRecalculatePath = 40 + catfish.method_59922().method_43048(60);

        class_243 randomDir;
        // Rejects direction vectors with method_1027 below 0.1 so method_1029 never normalizes a
        // near-zero vector. All three axes are random, so the target may lie above or below the
        // fish.
        do {
            randomDir = new class_243(
                    catfish.method_59922().method_43058() * 2 - 1,
                    catfish.method_59922().method_43058() * 2 - 1,
                    catfish.method_59922().method_43058() * 2 - 1
            );
        } while (randomDir.method_1027() < 0.1);

        randomDir = randomDir.method_1029().method_1021(searchRange);
        class_243 targetPos = catfish.method_19538().method_1019(randomDir);
        class_1937 world = catfish.method_37908();
        class_2338 targetBlockPos = class_2338.method_49638(targetPos);

        // If the chosen block isn't field_10382, nothing is sent. The timer is already set, so the
        // next try waits a full interval.
        if (world.method_8320(targetBlockPos).method_27852(class_2246.field_10382)) {
            catfish.method_5942().method_6337(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, speed);
        }
    }
}
