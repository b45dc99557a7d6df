// Stand-in for Minecraft's net.minecraft.loot.LootTables (intermediary class_39), with the built-in tables the server builds at start.
package net.minecraft;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_39 {
    public static final class_5321<class_2378<class_52>> LOOT_TABLE = class_5321.ofRegistry(class_2960.ofVanilla("loot_table"));
    public static final class_5321<class_52> field_353 = class_5321.method_29179(LOOT_TABLE, class_2960.ofVanilla("gameplay/fishing"));
    private static final Map<class_5321<class_52>, class_52> TABLES = new HashMap<>();

    // Builds the vanilla tables and passes each through Fabric's LootTableEvents.MODIFY, as the server does at start.
    public static void load() {
        TABLES.clear();
        class_52.class_53 fishing = class_52.builder().pool(class_55.builder()
                .method_351(class_77.method_411(class_1802.field_8429).weight(60))
                .method_351(class_77.method_411(class_1802.field_8209).weight(25))
                .method_351(class_77.method_411(class_1802.field_8846).weight(2))
                .method_351(class_77.method_411(class_1802.field_8323).weight(13)));
        LootTableEvents.MODIFY.invoker().modifyLootTable(field_353, fishing, LootTableSource.VANILLA);
        TABLES.put(field_353, fishing.build());
    }

    public static class_52 get(class_5321<class_52> key) {
        class_52 table = TABLES.get(key);
        if (table == null) throw new IllegalStateException("Loot table " + key + " is not loaded");
        return table;
    }

    // What a fishing rod's catch gives.
    public static List<class_1799> fish(class_3218 world) {
        return get(field_353).generateLoot(new class_47(world, world.method_8409()));
    }
}
