// Stand-in for Minecraft's net.minecraft.loot.entry.LootPoolEntry (intermediary class_79).
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_79 {
    protected final int weight;

    protected class_79(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    public abstract void generateLoot(Consumer<class_1799> lootConsumer, class_47 context);

    public abstract static class class_80 {
        protected int weight = 1;

        public class_80 weight(int weight) {
            this.weight = weight;
            return this;
        }

        public abstract class_79 build();
    }
}
