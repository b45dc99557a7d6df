// Stand-in for Minecraft's net.minecraft.entity.Entity (intermediary class_1297).
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private static final class_8109 DAMAGE_SOURCES = new class_8109();
    private static final class_2940<Integer> AIR = class_2945.method_12791(class_1297.class, class_2943.INTEGER);
    private final class_1299<?> type;
    private final class_1937 world;
    protected final class_5819 field_5974 = class_5819.create();
    protected final class_2945 field_6011;
    private final UUID uuid = UUID.randomUUID();
    public int field_6012;
    public float field_5982;
    public float field_6004;
    public boolean field_5992;
    public boolean field_6007;
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = class_243.ZERO;
    private boolean onGround, removed, sneaking;
    private int fireTicks;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(AIR, 300);
    }

    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);

    public void method_64419(class_1282 source, float amount) {
        if (world instanceof class_3218 serverWorld) method_64397(serverWorld, source, amount);
    }

    public void method_5773() {
        method_5670();
    }

    public void method_5670() {
        field_5982 = yaw;
        field_6004 = pitch;
        field_6012++;
        if (method_5799()) fireTicks = 0;
        if (method_5771()) {
            method_20803(300);
            method_64419(method_48923().method_48817(), 4.0F);
        }
        if (fireTicks > 0) {
            if (fireTicks % 20 == 0) method_64419(method_48923().method_48813(), 1.0F);
            fireTicks--;
        }
        if (y < world.method_31607() - 64) method_31472();
    }

    // Moves by the vector, axis by axis, stopping at blocks that are solid at the entity's feet.
    public void method_5784(class_1313 type, class_243 movement) {
        double dx = movement.field_1352, dy = movement.field_1351, dz = movement.field_1350;
        // Minecraft tests the whole bounding box against block collision shapes and can step up;
        // here one point per axis decides, and a downward hit puts the feet on top of the solid
        // block.
        if (isSolid(x, y + dy, z)) dy = dy < 0 ? Math.floor(y + dy) + 1 - y : 0;
        field_5992 = dy != movement.field_1351;
        onGround = field_5992 && movement.field_1351 < 0;
        if (isSolid(x + dx, y + dy, z)) dx = 0;
        if (isSolid(x + dx, y + dy, z + dz)) dz = 0;
        setPosition(x + dx, y + dy, z + dz);
        if (dx != movement.field_1352 || field_5992 || dz != movement.field_1350) {
            velocity = new class_243(dx == movement.field_1352 ? velocity.field_1352 : 0, field_5992 ? 0 : velocity.field_1351, dz == movement.field_1350 ? velocity.field_1350 : 0);
        }
    }

    protected boolean isSolid(double px, double py, double pz) {
        class_2338 pos = class_2338.ofFloored(px, py, pz);
        return world.method_8320(pos).method_26206(world, pos, class_2350.UP);
    }

    // Adds the input, turned by the yaw, scaled to the speed.
    public void method_5724(float speed, class_243 input) {
        double len = input.method_1027();
        if (len < 1.0E-7) return;
        class_243 v = (len > 1.0 ? input.method_1029() : input).method_1021(speed);
        double sin = Math.sin(yaw * Math.PI / 180.0), cos = Math.cos(yaw * Math.PI / 180.0);
        velocity = velocity.method_1031(v.field_1352 * cos - v.field_1350 * sin, v.field_1351, v.field_1350 * cos + v.field_1352 * sin);
    }

    public class_1269 interact(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /**
     * Writes only Air; Minecraft's entity save also holds position, motion, rotation, fire ticks
     * and UUID, among others.
     */
    public void method_5647(class_11372 view) {
        view.method_71465("Air", method_5669());
    }

    public void method_5651(class_11368 view) {
        method_5855(view.method_71424("Air", 300));
    }

    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.spawnEntity(item);
        return item;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        // There is no silent check, unlike Minecraft, which plays nothing for a silent entity.
        if (sound != null) world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }

    public class_3419 method_5634() {
        return class_3419.NEUTRAL;
    }

    protected class_3414 method_5737() {
        return class_3417.field_14591;
    }

    public class_1799 method_31480() {
        return null;
    }

    public class_1299<?> getType() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_8109 method_48923() {
        return DAMAGE_SOURCES;
    }

    public class_5819 method_59922() {
        return field_5974;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double getEyeY() {
        return y + method_17682() * 0.85;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.ofFloored(x, y, z);
    }

    public void setPosition(double x, double y, double z) {
        // Minecraft also moves the stored bounding box and block position here; in this code those
        // are worked out when asked for.
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void refreshPositionAndAngles(double x, double y, double z, float yaw, float pitch) {
        setPosition(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
        field_5982 = yaw;
        field_6004 = pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        // Minecraft rejects a non-finite yaw, while any value is stored here.
        this.yaw = yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getWidth() {
        return type.getWidth();
    }

    public float method_17682() {
        return type.getHeight();
    }

    public class_238 method_5829() {
        double w = getWidth() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public double method_23322(double widthScale) {
        return x + getWidth() * (2.0 * field_5974.method_43058() - 1.0) * widthScale;
    }

    public double method_23325(double widthScale) {
        return z + getWidth() * (2.0 * field_5974.method_43058() - 1.0) * widthScale;
    }

    public double method_23319() {
        return y + method_17682() * field_5974.method_43058();
    }

    public double method_5649(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double method_5858(class_1297 other) {
        return method_5649(other.x, other.y, other.z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean method_5799() {
        // Only the fluid in the block at the feet counts; Minecraft checks fluid heights across
        // the bounding box.
        return world.getFluid(method_24515()) == class_3612.field_15910;
    }

    public boolean method_5771() {
        return world.getFluid(method_24515()) == class_3612.LAVA;
    }

    protected boolean method_5675() {
        return true;
    }

    public boolean method_6034() {
        return !world.field_9236;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public int method_5669() {
        return field_6011.method_12789(AIR);
    }

    public void method_5855(int air) {
        field_6011.method_12778(AIR, air);
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    public void method_20803(int ticks) {
        fireTicks = ticks;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void method_31472() {
        removed = true;
    }
}
