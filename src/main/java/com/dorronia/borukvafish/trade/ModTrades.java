/*
 * Adds villager trade offers for the class_3852.field_17057 profession at levels 1 to 5, each
 * asking a class_9306 of class_1802.field_8687 and giving a class_1799 of a ModItems fish item.
 * Nothing is registered unless the config, loaded at the start of registerCustomTrades, has
 * enableCustomTrades set. Each factory ignores its entity and random arguments and builds a new
 * class_1914 with fixed numbers every time it runs, so the offers never vary.
 */
package com.dorronia.borukvafish.trade;

import com.dorronia.borukvafish.config.BorukvaFishConfig;
import com.dorronia.borukvafish.item.ModItems;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3852;
import net.minecraft.class_9306;

public class ModTrades {
    public static void registerCustomTrades() {
        // Loads the config before INSTANCE is read, so the flag check below reflects the config as
        // it stands at this call.
        BorukvaFishConfig.loadConfig();

        if (BorukvaFishConfig.INSTANCE.enableCustomTrades) {
            // Level 1 gets four offers, where the price rises from 1 to 3 of class_1802.field_8687
            // as the fish count falls from 4 to 2.
            TradeOfferHelper.registerVillagerOffers(class_3852.field_17057, 1, factories -> {
                // The trailing numbers 16, 5 and 0.05f go straight to the class_1914 constructor;
                // later offers change the first two and keep 0.05f.
                factories.add((entity, random) -> {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, 1),
                            new class_1799(ModItems.RAW_CRUCIAN, 4),
                            16, 5, 0.05f);
                });

                factories.add((entity, random) -> {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, 2),
                            new class_1799(ModItems.RAW_PERCH, 3),
                            16, 5, 0.05f);
                });

                factories.add((entity, random) -> {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, 2),
                            new class_1799(ModItems.RAW_CARP, 3),
                            12, 10, 0.05f);
                });

                factories.add((entity, random) -> {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, 3),
                            new class_1799(ModItems.RAW_CATFISH, 2),
                            12, 10, 0.05f);
                });
            });

            // Level 2 adds bighead and pike offers, each asking 4 for 2 fish.
            TradeOfferHelper.registerVillagerOffers(class_3852.field_17057, 2, factories -> {
                factories.add((entity, random) -> {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, 4),
                            new class_1799(ModItems.RAW_BIGHEAD, 2),
                            10, 15, 0.05f);
                });

                factories.add((entity, random) -> {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, 4),
                            new class_1799(ModItems.RAW_PIKE, 2),
                            10, 15, 0.05f);
                });
            });

            // Level 3 adds one asp offer, asking 6 for 1.
            TradeOfferHelper.registerVillagerOffers(class_3852.field_17057, 3, factories -> {
                factories.add((entity, random) -> {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, 6),
                            new class_1799(ModItems.RAW_ASP, 1),
                            8, 20, 0.05f);
                });
            });

            // Level 5 is passed in two separate calls, one here for catfish fillet and one at the
            // end for asp fillet.
            TradeOfferHelper.registerVillagerOffers(class_3852.field_17057, 5, factories -> {
                factories.add((entity, random) -> {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, 5),
                            new class_1799(ModItems.CATFISH_FILLET, 2),
                            10, 30, 0.05f);
                });
            });

            // Level 4 is registered after the first level-5 call; the level comes from the
            // argument, not the call order, and its asp offer uses the same numbers as the level-3
            // one.
            TradeOfferHelper.registerVillagerOffers(class_3852.field_17057, 4, factories -> {
                factories.add((entity, random) -> {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, 6),
                            new class_1799(ModItems.RAW_ASP, 1),
                            8, 20, 0.05f);
                });
            });

            TradeOfferHelper.registerVillagerOffers(class_3852.field_17057, 5, factories -> {
                factories.add((entity, random) -> {
                    return new class_1914(
                            new class_9306(class_1802.field_8687, 5),
                            new class_1799(ModItems.ASP_FILLET, 2),
                            10, 30, 0.05f);
                });
            });
        }
    }
}
