/*
 * Spawns a fresh villager with profession field_17057 at each level from 1 to 5 and compares its
 * offers, written out as text by describe, with the expected list. BY_LEVEL holds the offers each
 * level adds, and the expected list for level L joins the first L entries, so offers add up: 4, 6,
 * 7, 8 and 10 at levels 1 to 5. Equality is exact and ordered, so no other offers may appear.
 */
package com.dorronia.borukvafish.trade;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorronia.borukvafish.TestServer;

import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1914;
import net.minecraft.class_3730;
import net.minecraft.class_3852;

import org.junit.jupiter.api.Test;

/** A fisherman villager of each level gets the mod's offers (emeralds for raw fish and fillets). */
class TradesTest {
    /**
     * Levels 3 and 4 each add the same asp offer, so from level 4 on it appears twice.
     */
    private static final List<List<String>> BY_LEVEL = List.of(
            List.of("1 minecraft:emerald -> 4 borukva-fish:raw_crucian, 16 uses, 5 xp, 0.05",
                    "2 minecraft:emerald -> 3 borukva-fish:raw_perch, 16 uses, 5 xp, 0.05",
                    "2 minecraft:emerald -> 3 borukva-fish:raw_carp, 12 uses, 10 xp, 0.05",
                    "3 minecraft:emerald -> 2 borukva-fish:raw_catfish, 12 uses, 10 xp, 0.05"),
            List.of("4 minecraft:emerald -> 2 borukva-fish:raw_bighead, 10 uses, 15 xp, 0.05",
                    "4 minecraft:emerald -> 2 borukva-fish:raw_pike, 10 uses, 15 xp, 0.05"),
            List.of("6 minecraft:emerald -> 1 borukva-fish:raw_asp, 8 uses, 20 xp, 0.05"),
            List.of("6 minecraft:emerald -> 1 borukva-fish:raw_asp, 8 uses, 20 xp, 0.05"),
            List.of("5 minecraft:emerald -> 2 borukva-fish:catfish_fillet, 10 uses, 30 xp, 0.05",
                    "5 minecraft:emerald -> 2 borukva-fish:asp_fillet, 10 uses, 30 xp, 0.05"));

    private static String describe(class_1914 offer) {
        // Gives the count and item of the first price, then the count and item sold, the uses, the
        // merchant experience and the price multiplier; 0.05f prints as "0.05".
        return offer.firstBuyItem().count() + " " + offer.firstBuyItem().item().method_8389() + " -> " + offer.sellItem().method_7947() + " "
                + offer.sellItem().method_7909() + ", " + offer.maxUses() + " uses, " + offer.merchantExperience() + " xp, " + offer.priceMultiplier();
    }

    @Test
    void fishermenOfEachLevelGetTheModsOffers() {
        TestServer.get();
        for (int level = 1; level <= 5; level++) {
            class_1646 villager = class_1299.VILLAGER.method_5883(TestServer.world(), class_3730.field_16466);
            villager.setVillagerData(class_3852.field_17057, level);
            List<String> expected = BY_LEVEL.subList(0, level).stream().flatMap(List::stream).toList();
            assertEquals(expected, villager.getOffers().stream().map(TradesTest::describe).toList(), "level " + level);
        }
    }
}
