/*
 * Registers the weight loot function type and adds weighted fish entries to one built-in loot
 * table. SET_FISH_WEIGHT is created in a static initializer, which runs the first time this class
 * is used, for example through FishWeightFunction.method_29321. registerLootFunctions() listens
 * for Fabric's loot table modify event. For the table key class_39.field_353, it adds eleven item
 * entries to each of that table's pools, and each entry has its own weight range and exponent.
 */
package com.dorronia.borukvafish.loot;

import com.dorronia.borukvafish.item.ModItems;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_39;
import net.minecraft.class_5339;
import net.minecraft.class_77;
import net.minecraft.class_7923;

public class ModLootFunctions {
    public static final class_5339 SET_FISH_WEIGHT = class_2378.method_10230(
            class_7923.field_41134,
            FishWeightFunction.ID,
            new class_5339(FishWeightFunction.CODEC)
    );

    public static void registerLootFunctions() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source) -> {
            // isBuiltin() is false for tables that come from a data pack, so a replaced table gets
            // none of these entries.
            if (class_39.field_353.equals(key) && source.isBuiltin()) {
                tableBuilder.modifyPools(poolBuilder -> {
                    // Each entry applies its own FishWeightFunction, so one species' range never
                    // affects another's.
                    poolBuilder.method_351(
                            class_77.method_411(ModItems.RAW_ASP)
                                    .method_438(FishWeightFunction.builder(0.2f, 15.0f, 3.0f))
                    );
                    poolBuilder.method_351(
                            class_77.method_411(ModItems.RAW_BIGHEAD)
                                    .method_438(FishWeightFunction.builder(0.2f, 20.0f, 5.0f))
                    );
                    poolBuilder.method_351(
                            class_77.method_411(ModItems.RAW_CATFISH)
                                    .method_438(FishWeightFunction.builder(0.2f, 25.0f, 3.0f))
                    );
                    poolBuilder.method_351(
                            class_77.method_411(ModItems.RAW_CARP)
                                    .method_438(FishWeightFunction.builder(0.2f, 15.0f, 3.0f))
                    );
                    poolBuilder.method_351(
                            class_77.method_411(ModItems.RAW_CRUCIAN)
                                    .method_438(FishWeightFunction.builder(0.1f, 5.0f, 3.0f))
                    );
                    // With exponent 5, a roll of 0.5 becomes 0.03125, giving 0.1 + 3.9 * 0.03125 ≈
                    // 0.22, so most perch stay close to the minimum.
                    poolBuilder.method_351(
                            class_77.method_411(ModItems.RAW_PERCH)
                                    .method_438(FishWeightFunction.builder(0.1f, 4.0f, 5.0f))
                    );
                    poolBuilder.method_351(
                            class_77.method_411(ModItems.RAW_PIKE)
                                    .method_438(FishWeightFunction.builder(0.3f, 10.0f, 3.0f))
                    );
                    // With exponent 1 the weight is uniform across 0.1 to 3.0.
                    poolBuilder.method_351(
                            class_77.method_411(class_1802.field_8429)
                                    .method_438(FishWeightFunction.builder(0.1f, 3.0f, 1.0f))
                    );
                    poolBuilder.method_351(
                            class_77.method_411(class_1802.field_8209)
                                    .method_438(FishWeightFunction.builder(0.2f, 6.0f, 2.0f))
                    );
                    poolBuilder.method_351(
                            class_77.method_411(class_1802.field_8323)
                                    .method_438(FishWeightFunction.builder(0.1f, 2.0f, 1.0f))
                    );
                    // With exponent 0.5 the curve takes a square root: a roll of 0.64 becomes 0.8,
                    // giving 0.05 + 0.95 * 0.8 = 0.81, so heavier results are more likely.
                    poolBuilder.method_351(
                            class_77.method_411(class_1802.field_8846)
                                    .method_438(FishWeightFunction.builder(0.05f, 1.0f, 0.5f))
                    );
                });
            }
        });
    }
}
