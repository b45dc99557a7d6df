/*
 * Keeps a pike under at least MIN_DEPTH blocks of unbroken water while it has no method_5968
 * target. Each method_6268 call counts water blocks upward from the pike's block and steers one
 * block down when the count falls short. Otherwise it picks a level point 7 blocks away whenever
 * navigation reports method_6357. Only field_18405 is claimed.
 */
package com.dorronia.borukvafish.entity.goal.pike;

import com.dorronia.borukvafish.entity.fish.Pike;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;

public class PikeStayLowGoal extends class_1352 {
    private final Pike pike;
    private final double speed;
    /**
     * The depth count includes the pike's own block. Example: water, water, then air above gives
     * 2, below 3, so the pike moves down.
     */
    private static final double MIN_DEPTH = 3.0;

    public PikeStayLowGoal(Pike pike, double speed) {
        this.pike = pike;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        // Same condition as method_6266, so the goal runs for as long as it could start.
        return pike.method_5799() && pike.method_5968() == null;
    }

    @Override
    public boolean method_6266() {
        return pike.method_5799() && pike.method_5968() == null;
    }

    @Override
    public void method_6268() {
        class_2338 currentPos = pike.method_24515();
        class_1937 world = pike.method_37908();

        // Count the continuous water blocks from the pike's position upward
        int waterDepth = 0;
        // Stops after MIN_DEPTH blocks, the most the comparison below needs.
        for (int y = currentPos.method_10264(); y < currentPos.method_10264() + MIN_DEPTH; y++) {
            class_2338 checkPos = new class_2338(currentPos.method_10263(), y, currentPos.method_10260());
            // A non-water block ends the count, so a gap above stops it even if water lies higher
            // up.
            if (world.method_8320(checkPos).method_27852(class_2246.field_10382)) {
                waterDepth++;
            } else {
                break;
            }
        }

        if (waterDepth < MIN_DEPTH) {
            // Aims one block below the current position at full speed; the depth check repeats on
            // each call, so the pike keeps stepping down until three water blocks line up.
            class_243 targetVec = pike.method_19538().method_1031(0.0, -1.0, 0.0);
            pike.method_5942().method_6337(targetVec.field_1352, targetVec.field_1351, targetVec.field_1350, speed);
        } else {
            // A new wander point is chosen only while method_6357 is true, so a running path is
            // not replaced on each call.
            if (pike.method_5942().method_6357()) {
                // X and Z each come from method_43058 times 2 minus 1, then pass through
                // method_1029 and method_1021 with 7.0; Y stays 0. Example: draws of 0.75 and 0.25
                // give (0.5, 0, -0.5) before those calls.
                class_243 randomDir = new class_243(
                        pike.method_59922().method_43058() * 2.0 - 1.0,
                        0.0,
                        pike.method_59922().method_43058() * 2.0 - 1.0
                ).method_1029().method_1021(7.0);
                class_243 targetPos = pike.method_19538().method_1019(randomDir);
                // Wandering uses half of speed, while diving uses all of it.
                pike.method_5942().method_6337(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, speed * 0.5);
            }
        }
    }
}
