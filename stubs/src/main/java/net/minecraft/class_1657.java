// Stand-in for Minecraft's net.minecraft.entity.player.PlayerEntity (intermediary class_1657).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();
    public final List<class_2561> actionBarMessages = new ArrayList<>();
    public final List<class_2561> chatMessages = new ArrayList<>();
    public int foodLevel = 20;
    public float saturationLevel = 5.0F;

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    // The main hand is the selected hotbar slot.
    @Override
    public class_1799 getEquippedStack(class_1304 slot) {
        return slot == class_1304.MAINHAND ? inventory.main.get(inventory.selectedSlot) : inventory.offHand.get(0);
    }

    @Override
    public void equipStack(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.MAINHAND) inventory.main.set(inventory.selectedSlot, stack);
        else inventory.offHand.set(0, stack);
    }

    // Movement comes from the client.
    @Override
    public boolean method_6034() {
        return false;
    }

    /**
     * Unlike Minecraft, retainOwnership is ignored and the dropped item gets no throw velocity or
     * pickup delay.
     */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), getEyeY() - 0.3, method_23321(), stack);
        method_37908().spawnEntity(item);
        return item;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBarMessages : chatMessages).add(message);
    }

    // A right click on an entity.
    public class_1269 interact(class_1297 entity, class_1268 hand) {
        return entity.interact(this, hand);
    }

    /**
     * Minecraft also applies attack cooldown, criticals, knockback and sweeping; here only the
     * attack damage attribute is dealt.
     */
    public boolean attack(class_1297 target) {
        return method_37908() instanceof class_3218 world
                && target.method_64397(world, method_48923().playerAttack(this), (float) getAttributeValue(class_5134.field_23721));
    }
}
