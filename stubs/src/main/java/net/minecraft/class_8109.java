// Stand-in for Minecraft's net.minecraft.entity.damage.DamageSources (intermediary class_8109).
package net.minecraft;

public class class_8109 {
    /**
     * Unlike Minecraft, which draws damage types from a registry, this stub names each source with
     * a plain string.
     */
    private final class_1282 inFire = new class_1282("inFire", null);
    private final class_1282 onFire = new class_1282("onFire", null);
    private final class_1282 lava = new class_1282("lava", null);
    private final class_1282 drown = new class_1282("drown", null);
    private final class_1282 generic = new class_1282("generic", null);

    public class_1282 method_48794() {
        return inFire;
    }

    public class_1282 method_48813() {
        return onFire;
    }

    public class_1282 method_48817() {
        return lava;
    }

    public class_1282 method_48824() {
        return drown;
    }

    public class_1282 method_48830() {
        return generic;
    }

    public class_1282 mobAttack(class_1309 attacker) {
        return new class_1282("mob", attacker);
    }

    public class_1282 playerAttack(class_1657 attacker) {
        return new class_1282("player", attacker);
    }
}
