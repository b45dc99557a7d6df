// Stand-in for Minecraft's net.minecraft.inventory.Inventories (intermediary class_1262).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1262 {
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).method_7960() && amount > 0
                ? stacks.get(slot).method_7971(amount) : class_1799.field_8037;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    // Writes the non-empty stacks under "Items", each with its "Slot".
    public static void method_5426(class_11372 view, class_2371<class_1799> stacks) {
        List<class_2487> items = new ArrayList<>();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).method_7960()) {
                class_2487 item = stacks.get(i).toNbt();
                item.method_10569("Slot", i);
                items.add(item);
            }
        }
        view.nbt().put("Items", items);
    }

    public static void method_5429(class_11368 view, class_2371<class_1799> stacks) {
        if (view.nbt().get("Items") instanceof List<?> items) {
            for (Object o : items) {
                class_2487 item = (class_2487) o;
                int slot = item.method_10550("Slot").orElse(-1);
                if (slot >= 0 && slot < stacks.size()) stacks.set(slot, class_1799.fromNbt(item));
            }
        }
    }
}
