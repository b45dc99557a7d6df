package com.dorronia.borukvafish.entity.goal.asp;

import com.dorronia.borukvafish.entity.fish.Asp;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;

/**
 * Runs only while method_5799 holds and method_5968 is null. It pushes the Asp down until the
 * water from its block up is at least MIN_DEPTH deep.
 */
public class AspStayLowGoal extends class_1352 {
    private final Asp asp;
    private final double speed;
    private static final double MIN_DEPTH = 3.0;

    public AspStayLowGoal(Asp asp, double speed) {
        this.asp = asp;
        this.speed = speed;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        return this.asp.method_5799() && this.asp.method_5968() == null;
    }

    @Override
    public boolean method_6266() {
        return this.asp.method_5799() && this.asp.method_5968() == null;
    }

    @Override
    public void method_6268() {
        class_2338 currentPos = this.asp.method_24515();
        class_1937 world = this.asp.method_37908();

        int waterDepth = 0;
        // Counts unbroken field_10382 blocks straight up from the Asp's own block, at most
        // MIN_DEPTH of them. With water at y 61 and 62 and something else at 63, the depth at 61
        // is 2, which is below 3.
        for (int y = currentPos.method_10264(); y < currentPos.method_10264() + MIN_DEPTH; y++) {
            if (world.method_8320(new class_2338(currentPos.method_10263(), y, currentPos.method_10260())).method_27852(class_2246.field_10382)) {
                waterDepth++;
            } else {
                break;
            }
        }

        if (waterDepth < MIN_DEPTH) {
            // Aims one unit lower on every call until the depth reaches 3.
            class_243 targetVec = this.asp.method_19538().method_1031(0, -1.0, 0);
            this.asp.method_5942().method_6337(targetVec.field_1352, targetVec.field_1351, targetVec.field_1350, speed);
        } else if (this.asp.method_5942().method_6357()) {
            // The random x and z, each in -1..1, are normalised to length 7 and followed at half
            // speed.
            class_243 randomDir = new class_243(this.asp.method_59922().method_43058() * 2 - 1, 0, this.asp.method_59922().method_43058() * 2 - 1).method_1029().method_1021(7.0);
            class_243 targetPos = this.asp.method_19538().method_1019(randomDir);
            this.asp.method_5942().method_6337(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, speed * 0.5);
        }
    }
}
