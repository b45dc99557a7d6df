// Stand-in for Minecraft's net.minecraft.entity.LivingEntity (intermediary class_1309).
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private static final class_2940<Float> HEALTH = class_2945.method_12791(class_1309.class, class_2943.field_13320);
    public final class_8080 field_42108 = new class_8080();
    public final List<class_1293> statusEffects = new ArrayList<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public int field_6235;
    public int field_6213;
    public float sidewaysSpeed, upwardSpeed, forwardSpeed;
    private int timeUntilRegen;
    private int lastAttackedTime;
    private class_1309 attacker;
    private class_1268 activeHand = class_1268.field_5808;
    private boolean dead;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        setHealth(getMaxHealth());
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(HEALTH, 1.0F);
    }

    /**
     * This stub reads the type's default attribute values, so modifiers never change the result;
     * Minecraft reads the entity's own attribute container, where modifiers apply.
     */
    public double getAttributeValue(class_6880<class_1320> attribute) {
        return getType().getDefaultAttributes().getValue(attribute);
    }

    public float getHealth() {
        return field_6011.method_12789(HEALTH);
    }

    public void setHealth(float health) {
        field_6011.method_12778(HEALTH, Math.max(0.0F, Math.min(health, getMaxHealth())));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(class_5134.field_23716);
    }

    @Override
    public boolean method_5805() {
        return !isRemoved() && getHealth() > 0.0F;
    }

    public boolean canBreatheInWater() {
        return false;
    }

    public boolean isSubmergedInWater() {
        return method_37908().getFluid(class_2338.ofFloored(method_23317(), getEyeY(), method_23321())) == class_3612.field_15910;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (isRemoved()) return;
        double oldX = method_23317(), oldZ = method_23321();
        method_6007();
        double dx = method_23317() - oldX, dz = method_23321() - oldZ;
        field_42108.update(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0F, 1.0F), 0.4F);
    }

    @Override
    public void method_5670() {
        super.method_5670();
        if (method_5805()) {
            if (isSubmergedInWater() && !canBreatheInWater()) {
                method_5855(method_5669() - 1);
                if (method_5669() == -20) {
                    method_5855(0);
                    method_64419(method_48923().method_48824(), 2.0F);
                }
            } else if (method_5669() < 300) {
                method_5855(Math.min(method_5669() + 4, 300));
            }
        }
        if (field_6235 > 0) field_6235--;
        if (timeUntilRegen > 0) timeUntilRegen--;
        if (attacker != null && field_6012 - lastAttackedTime > 100) attacker = null;
        if (getHealth() <= 0.0F && ++field_6213 >= 20) method_31472();
    }

    public void method_6007() {
        if (method_6034()) method_6091(new class_243(sidewaysSpeed, upwardSpeed, forwardSpeed));
    }

    public void method_6091(class_243 input) {
        if (method_5799() || method_5771()) {
            method_5724(0.02F, input);
            method_5784(class_1313.field_6308, method_18798());
            method_18799(method_18798().method_1021(method_5771() ? 0.5 : 0.8).method_1031(0.0, -0.02, 0.0));
        } else {
            method_5724(method_24828() ? 0.1F : 0.02F, input);
            method_5784(class_1313.field_6308, method_18798());
            class_243 v = method_18798();
            method_18799(new class_243(v.field_1352 * 0.91, (v.field_1351 - 0.08) * 0.98, v.field_1350 * 0.91));
        }
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // This stub refuses any hit while timeUntilRegen is above 10; Minecraft still applies the
        // part of a larger hit that exceeds the last damage taken.
        if (!method_5805() || timeUntilRegen > 10) return false;
        timeUntilRegen = 20;
        field_6235 = 10;
        if (source.method_5529() instanceof class_1309 living) {
            attacker = living;
            lastAttackedTime = field_6012;
        }
        setHealth(getHealth() - amount);
        if (getHealth() <= 0.0F) {
            method_5783(method_6002(), method_6107(), method_6017());
            method_6078(source);
        } else {
            method_5783(method_6011(source), method_6107(), method_6017());
        }
        return true;
    }

    public class_1309 getAttacker() {
        return attacker;
    }

    public boolean method_6121(class_3218 world, class_1297 target) {
        return target.method_64397(world, method_48923().mobAttack(this), (float) getAttributeValue(class_5134.field_23721));
    }

    public void method_6078(class_1282 source) {
        if (dead) return;
        dead = true;
        if (method_37908() instanceof class_3218 serverWorld) method_16080(serverWorld, source);
        method_37908().method_8421(this, (byte) 3);
    }

    protected void method_16080(class_3218 world, class_1282 source) {
        method_16077(world, source, source.method_5529() instanceof class_1657);
    }

    // The type's loot: one stack of the item it names.
    protected void method_16077(class_3218 world, class_1282 source, boolean causedByPlayer) {
        if (getType().getLoot() != null) method_5775(world, new class_1799(getType().getLoot().get()));
    }

    public boolean canSee(class_1297 other) {
        for (int i = 1; i < 16; i++) {
            double t = i / 16.0;
            double px = method_23317() + (other.method_23317() - method_23317()) * t;
            double py = getEyeY() + (other.getEyeY() - getEyeY()) * t;
            double pz = method_23321() + (other.method_23321() - method_23321()) * t;
            if (isSolid(px, py, pz)) return false;
        }
        return true;
    }

    /**
     * This stub appends to a list, so the same effect type can appear more than once; Minecraft
     * keys effects by type and merges a new effect into an existing one.
     */
    public boolean method_6092(class_1293 effect) {
        return statusEffects.add(effect);
    }

    /**
     * This stub returns null; Minecraft's default is the generic death sound.
     */
    protected class_3414 method_6002() {
        return null;
    }

    /**
     * This stub returns null; Minecraft's default is the generic hurt sound.
     */
    protected class_3414 method_6011(class_1282 source) {
        return null;
    }

    public float method_6107() {
        return 1.0F;
    }

    public float method_6017() {
        float base = method_6109() ? 1.5F : 1.0F;
        return (field_5974.method_43057() - field_5974.method_43057()) * 0.2F + base;
    }

    public boolean method_6109() {
        return false;
    }

    public static class_1304 method_56079(class_1268 hand) {
        return hand == class_1268.field_5808 ? class_1304.MAINHAND : class_1304.OFFHAND;
    }

    public class_1799 getEquippedStack(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void equipStack(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_5998(class_1268 hand) {
        return getEquippedStack(method_56079(hand));
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        equipStack(method_56079(hand), stack);
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    @Override
    public void method_5647(class_11372 view) {
        super.method_5647(view);
        view.method_71464("Health", getHealth());
    }

    @Override
    public void method_5651(class_11368 view) {
        super.method_5651(view);
        setHealth(view.method_71423("Health", getMaxHealth()));
    }
}
