// Stand-in for Minecraft's net.minecraft.entity.ai.goal.SwimAroundGoal (intermediary class_1378).
package net.minecraft;

import java.util.EnumSet;

public class class_1378 extends class_1352 {
    protected final class_1314 mob;
    private final double speed;
    private final int chance;
    private class_243 target;

    public class_1378(class_1314 mob, double speed, int chance) {
        this.mob = mob;
        this.speed = speed;
        this.chance = chance;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    // A random position within the ranges that the mob's navigation takes as valid (ten tries).
    static class_243 findTarget(class_1314 mob, int horizontal, int vertical) {
        class_5819 random = mob.method_59922();
        for (int i = 0; i < 10; i++) {
            class_2338 pos = mob.method_24515().method_10069(random.method_43048(2 * horizontal + 1) - horizontal,
                    random.method_43048(2 * vertical + 1) - vertical, random.method_43048(2 * horizontal + 1) - horizontal);
            if (mob.method_5942().method_6333(pos)) return class_243.method_24953(pos);
        }
        return null;
    }

    @Override
    public boolean method_6264() {
        // Rolls one in chance each call, where Minecraft's wandering goal rolls against half of
        // chance and also declines once the mob's despawn counter reaches 100.
        if (mob.method_59922().method_43048(chance) != 0) return false;
        target = findTarget(mob, 10, 7);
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

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }
}
