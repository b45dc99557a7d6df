// Stand-in for Minecraft's net.minecraft.entity.ai.goal.EscapeDangerGoal (intermediary class_1374).
package net.minecraft;

import java.util.EnumSet;

public class class_1374 extends class_1352 {
    protected final class_1314 mob;
    private final double speed;
    private class_243 target;

    public class_1374(class_1314 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    // When attacked recently or burning, flee to a random valid position nearby.
    @Override
    public boolean method_6264() {
        if (mob.getAttacker() == null && !mob.method_5809()) return false;
        // Picks a random spot even when the mob is burning, where Minecraft's goal first looks for
        // nearby water.
        target = class_1378.findTarget(mob, 5, 4);
        return target != null;
    }

    @Override
    public boolean method_6266() {
        return !mob.method_5942().method_6357();
    }

    @Override
    public void method_6269() {
        mob.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, speed);
    }
}
