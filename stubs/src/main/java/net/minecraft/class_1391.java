// Stand-in for Minecraft's net.minecraft.entity.ai.goal.TemptGoal (intermediary class_1391).
package net.minecraft;

import java.util.EnumSet;

public class class_1391 extends class_1352 {
    protected final class_1314 mob;
    private final double speed;
    private final class_1856 food;
    private class_1657 closestPlayer;
    private int cooldown;

    /**
     * This stub ignores canBeScared; Minecraft uses it to stop tempting when the player moves or
     * turns sharply.
     */
    public class_1391(class_1314 mob, double speed, class_1856 food, boolean canBeScared) {
        this.mob = mob;
        this.speed = speed;
        this.food = food;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    // The nearest player within the tempt range holding the food in either hand.
    @Override
    public boolean method_6264() {
        if (cooldown > 0) {
            cooldown--;
            return false;
        }
        double range = mob.getAttributeValue(class_5134.field_52450);
        closestPlayer = null;
        for (class_1657 player : mob.method_37908().method_8390(class_1657.class, mob.method_5829().method_1014(range),
                p -> food.method_8093(p.method_6047()) || food.method_8093(p.method_5998(class_1268.field_5810)))) {
            if (mob.method_5858(player) <= range * range && (closestPlayer == null || mob.method_5858(player) < mob.method_5858(closestPlayer))) {
                closestPlayer = player;
            }
        }
        return closestPlayer != null;
    }

    @Override
    public void method_6270() {
        closestPlayer = null;
        mob.method_5942().method_6340();
        cooldown = 100;
    }

    @Override
    public void method_6268() {
        mob.method_5988().method_6226(closestPlayer, 30.0F, mob.method_5978());
        if (mob.method_5858(closestPlayer) < 6.25) {
            mob.method_5942().method_6340();
        } else {
            mob.method_5942().method_6335(closestPlayer, speed);
        }
    }
}
