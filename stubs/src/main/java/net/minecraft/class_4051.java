// Stand-in for Minecraft's net.minecraft.entity.ai.TargetPredicate (intermediary class_4051).
package net.minecraft;

public class class_4051 {
    private final boolean attackable;
    private double baseMaxDistance = -1.0;
    private boolean useVisibility = true;

    private class_4051(boolean attackable) {
        this.attackable = attackable;
    }

    public static class_4051 createAttackable() {
        return new class_4051(true);
    }

    public static class_4051 method_36626() {
        return new class_4051(false);
    }

    public class_4051 method_18418(double baseMaxDistance) {
        this.baseMaxDistance = baseMaxDistance;
        return this;
    }

    public class_4051 method_36627() {
        this.useVisibility = false;
        return this;
    }

    public boolean test(class_3218 world, class_1309 tester, class_1309 target) {
        if (tester == target || !target.method_5805()) return false;
        if (attackable && target instanceof class_1657 player && player.method_31549().field_7477) return false;
        if (tester == null) return true;
        // Compares against the raw distance, unlike Minecraft, which scales it by the target's
        // attack distance factor and never lets it drop below 2 blocks.
        if (baseMaxDistance > 0.0 && tester.method_5858(target) > baseMaxDistance * baseMaxDistance) return false;
        return !useVisibility || tester.canSee(target);
    }
}
