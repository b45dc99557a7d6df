// Stand-in for Minecraft's net.minecraft.entity.passive.AnimalEntity (intermediary class_1429).
package net.minecraft;

public abstract class class_1429 extends class_1296 {
    private int loveTicks;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    public abstract boolean method_6481(class_1799 stack);

    @Override
    public void method_6007() {
        super.method_6007();
        if (method_5618() != 0) loveTicks = 0;
        if (loveTicks > 0) loveTicks--;
    }

    // Feeding: an adult of age 0 falls in love, a baby grows up a tenth of what is left.
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (method_6481(stack)) {
            int age = method_5618();
            if (!method_37908().field_9236 && age == 0 && method_6482()) {
                method_6475(player, hand, stack);
                method_6480(player);
                return class_1269.field_52422;
            }
            if (method_6109()) {
                method_6475(player, hand, stack);
                method_5620(method_41321(-age), true);
                return class_1269.field_5812;
            }
            if (method_37908().field_9236) return class_1269.field_21466;
        }
        return super.method_5992(player, hand);
    }

    protected void method_6475(class_1657 player, class_1268 hand, class_1799 stack) {
        if (!player.method_31549().field_7477) stack.method_7934(1);
    }

    public boolean method_6482() {
        return loveTicks <= 0;
    }

    /**
     * The player argument is ignored here; Minecraft records that player as the one who caused the
     * love.
     */
    public void method_6480(class_1657 player) {
        loveTicks = 600;
        method_37908().method_8421(this, (byte) 18);
    }

    public void method_6476(int loveTicks) {
        this.loveTicks = loveTicks;
    }

    public boolean method_6479() {
        return loveTicks > 0;
    }

    public void resetLoveTicks() {
        loveTicks = 0;
    }

    public boolean method_6474(class_1429 other) {
        return other != this && other.getClass() == getClass() && method_6479() && other.method_6479();
    }

    // A child of the two, a baby at this one's position; both parents wait 6000 ticks.
    public void method_24650(class_3218 world, class_1429 other) {
        class_1296 child = method_5613(world, other);
        if (child == null) return;
        child.setBaby(true);
        child.refreshPositionAndAngles(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
        // Unlike Minecraft, breeding here drops no experience orbs and records no breeding
        // statistic or advancement.
        method_5614(6000);
        other.method_5614(6000);
        resetLoveTicks();
        other.resetLoveTicks();
        world.method_8421(this, (byte) 18);
        world.spawnEntity(child);
    }

    @Override
    public void method_5647(class_11372 view) {
        super.method_5647(view);
        view.method_71465("InLove", loveTicks);
    }

    @Override
    public void method_5651(class_11368 view) {
        super.method_5651(view);
        loveTicks = view.method_71424("InLove", 0);
    }
}
