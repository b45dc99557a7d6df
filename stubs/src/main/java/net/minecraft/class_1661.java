// Stand-in for Minecraft's net.minecraft.entity.player.PlayerInventory (intermediary class_1661).
package net.minecraft;

public class class_1661 {
    public final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> offHand = class_2371.method_10213(1, class_1799.field_8037);
    public int selectedSlot;

    // Tops up matching stacks, then fills the first empty slot; true when any of it went in.
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        int before = stack.method_7947();
        for (class_1799 slot : main) {
            if (!slot.method_7960() && class_1799.areItemsAndComponentsEqual(slot, stack)) {
                int moved = Math.min(stack.method_7947(), slot.getMaxCount() - slot.method_7947());
                slot.increment(moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
            if (main.get(i).method_7960()) {
                main.set(i, stack.method_7972());
                stack.method_7939(0);
            }
        }
        return stack.method_7947() < before;
    }
}
