// Stand-in for Minecraft's net.minecraft.entity.mob.MobEntity (intermediary class_1308).
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected class_1333 field_6206;
    protected class_1335 field_6207;
    protected final class_1408 navigation;
    private final Map<class_7, Float> pathfindingPenalties = new EnumMap<>(class_7.class);
    public float headYaw;
    private class_1309 target;
    private boolean persistent;
    private class_3730 spawnReason;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6206 = new class_1333(this);
        this.field_6207 = new class_1335(this);
        this.navigation = method_5965(world);
        if (!world.field_9236) method_5959();
    }

    /**
     * Navigation and the move and look controls tick here, so an override that skips super stops
     * them; in Minecraft this method is empty, and tickNewAi ticks navigation and the controls
     * itself.
     */
    protected void method_5959() {
    }

    protected class_1408 method_5965(class_1937 world) {
        return new class_1408(this, world);
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26868(class_5134.FOLLOW_RANGE, 16.0);
    }

    // The goals and target goals, then navigation and controls (Minecraft's tickNewAi).
    @Override
    public void method_6007() {
        if (method_6034() && method_5805() && method_37908() instanceof class_3218 world) {
            field_6185.tick();
            field_6201.tick();
            method_5958(world);
        }
        super.method_6007();
    }

    protected void method_5958(class_3218 world) {
        navigation.tick();
        field_6207.tick();
        field_6206.tick();
    }

    @Override
    public class_1269 interact(class_1657 player, class_1268 hand) {
        return method_5992(player, hand);
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 entityData) {
        this.spawnReason = reason;
        return entityData;
    }

    public class_3730 getSpawnReason() {
        return spawnReason;
    }

    /**
     * This stub checks only for overlap with other entities; Minecraft's version also refuses a
     * spot whose bounding box contains fluid.
     */
    public boolean method_5957(class_4538 world) {
        return world.method_8606(this);
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1333 method_5988() {
        return field_6206;
    }

    public class_1335 getMoveControl() {
        return field_6207;
    }

    public int method_5978() {
        return 40;
    }

    public void method_5941(class_7 nodeType, float penalty) {
        pathfindingPenalties.put(nodeType, penalty);
    }

    public float getPathfindingPenalty(class_7 nodeType) {
        return pathfindingPenalties.getOrDefault(nodeType, nodeType.defaultPenalty);
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    /**
     * Empty in this stub, so the attacking flag is never stored; Minecraft records it in the mob's
     * tracked flags.
     */
    public void method_19540(boolean attacking) {
    }

    public void method_5971() {
        persistent = true;
    }

    public boolean method_17326() {
        return persistent;
    }

    public boolean method_5974(double distanceSquared) {
        return true;
    }

    protected boolean method_23734() {
        return false;
    }

    public boolean method_5931() {
        return true;
    }

    // The host has no name tags, so no mob carries a custom name.
    public boolean method_16914() {
        return false;
    }

    @Override
    public void method_5647(class_11372 view) {
        super.method_5647(view);
        view.method_71472("PersistenceRequired", persistent);
    }

    @Override
    public void method_5651(class_11368 view) {
        super.method_5651(view);
        persistent = view.method_71433("PersistenceRequired", false);
    }
}
