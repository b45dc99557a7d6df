// Stand-in for Minecraft's net.minecraft.entity.ai.goal.ActiveTargetGoal (intermediary class_1400).
package net.minecraft;

import java.util.EnumSet;

public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> targetClass;
    protected class_4051 field_6642;
    protected class_1309 targetEntity;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, checkVisibility, false);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, boolean checkCanNavigate) {
        super(mob, checkVisibility, checkCanNavigate);
        this.targetClass = targetClass;
        this.field_6642 = class_4051.createAttackable().method_18418(getFollowRange());
        if (!checkVisibility) field_6642.method_36627();
        method_6265(EnumSet.of(class_4134.TARGET));
    }

    // One time in ten, the nearest entity of the class the predicate accepts within the follow range.
    @Override
    public boolean method_6264() {
        // Rolls one in ten each call, where Minecraft halves the default to one in five and
        // searches for players with its closest-player lookup.
        if (mob.method_59922().method_43048(10) != 0 || !(mob.method_37908() instanceof class_3218 world)) return false;
        double range = getFollowRange();
        targetEntity = null;
        for (T candidate : world.method_64392(targetClass, field_6642, mob, mob.method_5829().method_1009(range, 4.0, range))) {
            if (targetEntity == null || mob.method_5858(candidate) < mob.method_5858(targetEntity)) targetEntity = candidate;
        }
        return targetEntity != null;
    }

    @Override
    public void method_6269() {
        mob.method_5980(targetEntity);
        super.method_6269();
    }
}
