// Stand-in for Minecraft's net.minecraft.entity.damage.DamageSource (intermediary class_1282).
package net.minecraft;

/**
 * Minecraft's DamageSource takes its name from a damage type and keeps a separate direct source,
 * but this stub is given its name as a string and has no direct source.
 */
public class class_1282 {
    private final String name;
    private final class_1297 attacker;

    public class_1282(String name, class_1297 attacker) {
        this.name = name;
        this.attacker = attacker;
    }

    public String getName() {
        return name;
    }

    public class_1297 method_5529() {
        return attacker;
    }
}
