// Stand-in for Minecraft's net.minecraft.loot.LootTable (intermediary class_52).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_52 {
    private final List<class_55> pools;

    private class_52(List<class_55> pools) {
        this.pools = pools;
    }

    /**
     * Only the pools run here, with no table-level functions, unlike Minecraft's loot tables.
     */
    public List<class_1799> generateLoot(class_47 context) {
        List<class_1799> stacks = new ArrayList<>();
        for (class_55 pool : pools) {
            pool.addGeneratedLoot(stacks::add, context);
        }
        return stacks;
    }

    public static class_53 builder() {
        return new class_53();
    }

    public static class class_53 {
        private final List<class_55.class_56> pools = new ArrayList<>();

        public class_53 pool(class_55.class_56 pool) {
            pools.add(pool);
            return this;
        }

        // Fabric's FabricLootTableBuilder.modifyPools.
        public class_53 modifyPools(Consumer<? super class_55.class_56> modifier) {
            pools.forEach(modifier);
            return this;
        }

        public class_52 build() {
            return new class_52(pools.stream().map(class_55.class_56::build).toList());
        }
    }
}
