// Stand-in for Minecraft's net.minecraft.entity.ai.goal.TrackTargetGoal (intermediary class_1405).
package net.minecraft;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 mob;
    private final boolean checkCanNavigate;

    /**
     * checkVisibility is ignored here; Minecraft drops a target the mob has long been unable to
     * see.
     */
    public class_1405(class_1308 mob, boolean checkVisibility, boolean checkCanNavigate) {
        this.mob = mob;
        this.checkCanNavigate = checkCanNavigate;
    }

    protected double getFollowRange() {
        return mob.getAttributeValue(class_5134.FOLLOW_RANGE);
    }

    // Keeps the mob's target while it is alive and within the follow range.
    @Override
    public boolean method_6266() {
        class_1309 current = mob.method_5968();
        if (current == null || !current.method_5805()) return false;
        if (mob.method_5858(current) > getFollowRange() * getFollowRange()) return false;
        return true;
    }

    @Override
    public void method_6270() {
        mob.method_5980(null);
    }

    protected boolean method_6328(class_1309 target, class_4051 predicate) {
        if (target == null || !(mob.method_37908() instanceof class_3218 world) || !predicate.test(world, mob, target)) return false;
        return !checkCanNavigate || mob.method_5942().method_6333(target.method_24515());
    }
}
