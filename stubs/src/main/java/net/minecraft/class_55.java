// Stand-in for Minecraft's net.minecraft.loot.LootPool (intermediary class_55): each roll picks one entry by weight.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_55 {
    private final List<class_79> entries;

    private class_55(List<class_79> entries) {
        this.entries = entries;
    }

    /**
     * This stub makes exactly one roll per call, with no roll count, bonus rolls or conditions as
     * Minecraft's pools have.
     */
    public void addGeneratedLoot(Consumer<class_1799> lootConsumer, class_47 context) {
        int total = entries.stream().mapToInt(class_79::getWeight).sum();
        if (total <= 0) {
            return;
        }
        int pick = context.method_294().method_43048(total);
        for (class_79 entry : entries) {
            pick -= entry.getWeight();
            if (pick < 0) {
                entry.generateLoot(lootConsumer, context);
                return;
            }
        }
    }

    public static class_56 builder() {
        return new class_56();
    }

    public static class class_56 {
        private final List<class_79.class_80> entries = new ArrayList<>();

        public class_56 method_351(class_79.class_80 entry) {
            entries.add(entry);
            return this;
        }

        public class_55 build() {
            return new class_55(entries.stream().map(class_79.class_80::build).toList());
        }
    }
}
