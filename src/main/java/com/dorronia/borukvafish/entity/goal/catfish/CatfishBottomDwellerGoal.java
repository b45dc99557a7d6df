/*
 * Keeps a catfish near the bottom of its water column and wanders it sideways on a timer.
 * method_6264 only starts the goal when method_23886 is false, but method_6266 does not check it.
 * Each method_6268 measures the unbroken water from the fish's block downward. When navigation
 * reports method_6357 or the timer runs out, it picks a new move. If the column is under 2 blocks
 * deep it sinks one block. Otherwise it picks a point horizontalSearchRange away at the lowest
 * water level, nudged to a neighbouring water block when needed. A small downward push is added
 * while navigation is idle above that level.
 */
package com.dorronia.borukvafish.entity.goal.catfish;

import com.dorronia.borukvafish.entity.fish.Catfish;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;

public class CatfishBottomDwellerGoal extends class_1352 {
    private final Catfish catfish;
    private final double speed;
    private final int horizontalSearchRange;
    private static final double MIN_WATER_DEPTH_TO_STAY_LOW = 2.0;

    /**
     * Ticks left before a new target is picked. It is zeroed in method_6269 so the first tick of a
     * run chooses one at once.
     */
    private int timeToRecalculatePath = 0;

    /**
     * Interval ranges in ticks. Night gives 100 to 200 and day gives 600 to 1200, so the fish
     * moves far more often when method_23886 holds.
     */
    private static final int NIGHT_MOVEMENT_INTERVAL_MIN = 100;
    private static final int NIGHT_MOVEMENT_INTERVAL_MAX = 200;
    private static final int DAY_MOVEMENT_INTERVAL_MIN = 600;
    private static final int DAY_MOVEMENT_INTERVAL_MAX = 1200;


    public CatfishBottomDwellerGoal(Catfish catfish, double speed, int horizontalSearchRange) {
        this.catfish = catfish;
        this.speed = speed;
        this.horizontalSearchRange = horizontalSearchRange;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return catfish.method_5799() &&
                !catfish.method_5942().method_23966() &&
                catfish.method_5618() == 0 &&
                !catfish.method_37908().method_23886();
    }

    @Override
    public boolean method_6266() {
        return catfish.method_5799() && catfish.method_5618() == 0;
    }

    @Override
    public void method_6269() {
        this.timeToRecalculatePath = 0;
    }

    @Override
    public void method_6270() {
    }

    @Override
    public void method_6268() {
        class_1937 world = catfish.method_37908();
        class_2338 currentPos = catfish.method_24515();

        // Counts field_10382 blocks straight down from the fish's block to method_31607, stopping
        // at the first other block. Example: fish at y 62, water at 62, 61 and 60, stone at 59.
        // The depth is 3 and deepestWaterY is 60. If the fish's own block isn't water, the depth
        // is 0 and deepestWaterY stays at the fish's y.
        int waterDepth = 0;
        int deepestWaterY = currentPos.method_10264();
        for (int y = currentPos.method_10264(); y >= world.method_31607(); y--) {
            class_2338 checkPos = new class_2338(currentPos.method_10263(), y, currentPos.method_10260());
            if (world.method_8320(checkPos).method_27852(class_2246.field_10382)) {
                waterDepth++;
                deepestWaterY = y;
            } else {
                break;
            }
        }

        // The countdown happens before the check, so a timer of 1 triggers a new target on this
        // same tick.
        if (timeToRecalculatePath > 0) {
            timeToRecalculatePath--;
        }

        int currentRecalculationIntervalMin;
        int currentRecalculationIntervalMax;
        if (world.method_23886()) {
            currentRecalculationIntervalMin = NIGHT_MOVEMENT_INTERVAL_MIN;
            currentRecalculationIntervalMax = NIGHT_MOVEMENT_INTERVAL_MAX;
        } else {
            currentRecalculationIntervalMin = DAY_MOVEMENT_INTERVAL_MIN;
            currentRecalculationIntervalMax = DAY_MOVEMENT_INTERVAL_MAX;
        }

        if (catfish.method_5942().method_6357() || timeToRecalculatePath <= 0) {
            // The bound passed to method_43048 is max minus min plus one: 601 by day and 101 by
            // night.
            timeToRecalculatePath = currentRecalculationIntervalMin + catfish.method_59922().method_43048(currentRecalculationIntervalMax - currentRecalculationIntervalMin + 1);

            // A depth of 0 or 1 sends the fish one block straight down instead of wandering.
            if (waterDepth < MIN_WATER_DEPTH_TO_STAY_LOW) {
                class_243 targetVec = catfish.method_19538().method_1031(0, -1.0, 0);
                catfish.method_5942().method_6337(targetVec.field_1352, targetVec.field_1351, targetVec.field_1350, speed);
            } else {
                class_243 randomDir;
                // Rejects direction vectors with method_1027 under 0.1 so method_1029 never scales
                // a near-zero vector.
                do {
                    randomDir = new class_243(
                            catfish.method_59922().method_43058() * 2 - 1,
                            0,
                            catfish.method_59922().method_43058() * 2 - 1
                    );
                } while (randomDir.method_1027() < 0.1);

                randomDir = randomDir.method_1029().method_1021(horizontalSearchRange);

                // The centre of the lowest water block found under the fish, so the wander point
                // stays at bottom height.
                double targetY = deepestWaterY + 0.5;
                class_243 targetPos = new class_243(
                        catfish.method_23317() + randomDir.field_1352,
                        targetY,
                        catfish.method_23321() + randomDir.field_1350
                );

                class_2338 targetBlockPos = class_2338.method_49638(targetPos);
                // Only when neither the target block nor the one above it (method_10084) is water
                // does it scan the 3x3 ring at that height. The first water block in x-then-z
                // order is used, centred at .5.
                if (!world.method_8320(targetBlockPos).method_27852(class_2246.field_10382) &&
                        !world.method_8320(targetBlockPos.method_10084()).method_27852(class_2246.field_10382)) {

                    class_2338 foundWaterPos = null;
                    for (int x = -1; x <= 1; x++) {
                        for (int z = -1; z <= 1; z++) {
                            class_2338 checkWaterPos = targetBlockPos.method_10069(x, 0, z);
                            if (world.method_8320(checkWaterPos).method_27852(class_2246.field_10382)) {
                                foundWaterPos = checkWaterPos;
                                break;
                            }
                        }
                        if (foundWaterPos != null) break;
                    }
                    // With no water in the 3x3 ring, the tick ends without moving. The timer was
                    // already reset, so the next try waits for it or for idle navigation.
                    if (foundWaterPos == null) {
                        return;
                    }
                    targetPos = new class_243(foundWaterPos.method_10263() + 0.5, targetY, foundWaterPos.method_10260() + 0.5);
                }
                catfish.method_5942().method_6337(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, speed);
            }
        }

        // Adds -0.005 to the y velocity on each idle tick while the fish sits more than 0.1 above
        // deepestWaterY. With deepestWaterY 60 and y 60.5, for example, the push applies.
        if (catfish.method_5942().method_6357() && waterDepth > 0 && catfish.method_23318() > deepestWaterY + 0.1) {
            catfish.method_18799(catfish.method_18798().method_1031(0.0, -0.005, 0.0));
        }
    }
}
