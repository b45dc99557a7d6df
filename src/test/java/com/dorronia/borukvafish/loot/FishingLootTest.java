/*
 * Tests fish weights three ways: real catches from the fishing table, the weight function decoded
 * from data-pack JSON with a fixed roll, and the food tiers chosen by weight. weight reads the
 * float "Weight" from a stack's field_49628 component, and tier mirrors the thresholds that
 * foodTiersByWeight pins down, so the catch test can predict each fish's food component.
 */
package com.dorronia.borukvafish.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.TestServer;
import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.utils.BorukvaFishFoodComponents;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_117;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_39;
import net.minecraft.class_4174;
import net.minecraft.class_47;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

/** The fishing table gets the weighed fish; the weight roll, its rounding and the food tiers. */
class FishingLootTest {
    private static float weight(class_1799 stack) {
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463().method_10583("Weight").orElseThrow();
    }

    private static class_4174 tier(float weight) {
        return weight <= 5 ? BorukvaFishFoodComponents.FISH_WEIGHT_1 : weight <= 10 ? BorukvaFishFoodComponents.FISH_WEIGHT_2 : BorukvaFishFoodComponents.FISH_WEIGHT_3;
    }

    /** The function as a data pack would name it, applied with a fixed roll. */
    private static float roll(float min, float max, float exponent, float roll, class_1799 stack) {
        // The function is looked up in registry field_41134 under FishWeightFunction.ID and built
        // through its codec from JSON, as a data pack would build it. The anonymous class_5819
        // overrides only method_43057, which returns the given roll.
        class_117 function = class_7923.field_41134.method_63535(FishWeightFunction.ID).codec().decode(JsonParser.parseString(
                "{\"min_weight\": " + min + ", \"max_weight\": " + max + ", \"distribution_exponent\": " + exponent + "}").getAsJsonObject()).getOrThrow();
        class_5819 random = new class_5819() {
            @Override
            public float method_43057() {
                return roll;
            }
        };
        return weight(function.apply(stack, new class_47(TestServer.world(), random)));
    }

    @Test
    void fishingGivesWeighedFish() {
        TestServer.get();
        Map<class_1792, float[]> ranges = Map.ofEntries(Map.entry(ModItems.RAW_ASP, new float[] {0.2f, 15}),
                Map.entry(ModItems.RAW_BIGHEAD, new float[] {0.2f, 20}), Map.entry(ModItems.RAW_CATFISH, new float[] {0.2f, 25}),
                Map.entry(ModItems.RAW_CARP, new float[] {0.2f, 15}), Map.entry(ModItems.RAW_CRUCIAN, new float[] {0.1f, 5}),
                Map.entry(ModItems.RAW_PERCH, new float[] {0.1f, 4}), Map.entry(ModItems.RAW_PIKE, new float[] {0.3f, 10}),
                Map.entry(class_1802.field_8429, new float[] {0.1f, 3}), Map.entry(class_1802.field_8209, new float[] {0.2f, 6}),
                Map.entry(class_1802.field_8323, new float[] {0.1f, 2}), Map.entry(class_1802.field_8846, new float[] {0.05f, 1}));
        Map<class_1792, Integer> weighed = new HashMap<>();
        // Each of the 4000 catches must be one stack of a listed item. Stacks without a weight are
        // allowed only outside the borukva-fish namespace, and the final key-set check needs every
        // listed item, vanilla ones included, to have been caught weighed at least once.
        for (int i = 0; i < 4000; i++) {
            List<class_1799> catch_ = class_39.fish(TestServer.world());
            assertEquals(1, catch_.size());
            class_1799 stack = catch_.get(0);
            class_1792 item = stack.method_7909();
            assertTrue(ranges.containsKey(item), item.toString());
            if (!stack.contains(class_9334.field_49628)) {
                assertFalse(item.toString().startsWith("borukva-fish:"), item.toString());
                continue;
            }
            weighed.merge(item, 1, Integer::sum);
            float w = weight(stack);
            assertTrue(w >= ranges.get(item)[0] && w <= ranges.get(item)[1], item + " " + w);
            // This is exact float equality after rounding to hundredths: 0.6f passes because
            // Math.round(0.6f * 100) is 60 and 60 / 100f gives back 0.6f, while an unrounded
            // 0.5996 would fail.
            assertEquals(Math.round(w * 100) / 100f, w);
            // Mod fish must carry the tier for their weight; vanilla fish must keep the food
            // component their item has by default.
            class_4174 food = item.toString().startsWith("borukva-fish:") ? tier(w) : (class_4174) item.getComponents().get(class_9334.field_50075);
            assertEquals(food, stack.get(class_9334.field_50075), item + " " + w);
        }
        assertEquals(ranges.keySet(), weighed.keySet());
    }

    @Test
    void weightRollCurvesAndRoundsToHundredths() {
        TestServer.get();
        class_1799 carp = new class_1799(ModItems.RAW_CARP);
        // All three expected values fit min + (max - min) * roll^exponent before rounding: 0.2 +
        // 14.8 * 0.027 = 0.5996, 0.05 + 0.95 * 0.7071 = 0.7217 and 0.1 + 2.9 * 0.5 = 1.55.
        assertEquals(0.6f, roll(0.2f, 15, 3, 0.3f, carp)); // exponent above 1, 0.5996 rounds up
        assertEquals(0.72f, roll(0.05f, 1, 0.5f, 0.5f, carp)); // below 1, 0.7217 rounds down
        assertEquals(1.55f, roll(0.1f, 3, 1, 0.5f, carp)); // 1: uniform
    }

    @Test
    void foodTiersByWeight() {
        class_4174 light = BorukvaFishFoodComponents.getFoodComponentForWeight(0);
        assertEquals(1, light.nutrition());
        // Tier 1 runs up to and including 5, and both 2 and the float just above it fall in it, so
        // no tier boundary lies at 2. The next float above 5 is tier 2, 10 is still tier 2, and
        // the float above 10 is tier 3.
        for (float w : new float[] {2, Math.nextUp(2f), 5}) {
            assertSame(BorukvaFishFoodComponents.FISH_WEIGHT_1, BorukvaFishFoodComponents.getFoodComponentForWeight(w), "" + w);
        }
        assertSame(BorukvaFishFoodComponents.FISH_WEIGHT_2, BorukvaFishFoodComponents.getFoodComponentForWeight(Math.nextUp(5f)));
        assertSame(BorukvaFishFoodComponents.FISH_WEIGHT_2, BorukvaFishFoodComponents.getFoodComponentForWeight(10));
        assertSame(BorukvaFishFoodComponents.FISH_WEIGHT_3, BorukvaFishFoodComponents.getFoodComponentForWeight(Math.nextUp(10f)));
    }
}
