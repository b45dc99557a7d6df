/*
 * Eats ten full stacks of raw perch one bite at a time, checking each bite's food gain, then
 * checks what share of the bites left an effect on the player. Food and saturation are reset to
 * zero before every bite, so the gain of 2 food and 1.2 saturation can be read off directly.
 */
package com.dorronia.borukvafish.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.TestServer;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** Raw perch poisons about 4 bites in 5 and feeds as usual. */
class RawPerchTest {
    @Test
    void eatingRawPerchPoisonsMostBites() {
        TestServer.get();
        class_3222 player = TestServer.player(0, 64, 0, new class_1799(ModItems.RAW_PERCH, 64));
        int bites = 0;
        // Ten stacks of 64 give 640 bites; each use must remove exactly one perch, and that is
        // what ends the inner loop.
        for (int stack = 0; stack < 10; stack++) {
            player.setStackInHand(class_1268.field_5808, new class_1799(ModItems.RAW_PERCH, 64));
            while (!player.method_6047().method_7960()) {
                int left = player.method_6047().method_7947();
                player.foodLevel = 0;
                player.saturationLevel = 0;
                assertSame(class_1269.field_21466, ModItems.RAW_PERCH.method_7836(TestServer.world(), player, class_1268.field_5808));
                assertEquals(2, player.foodLevel);
                assertEquals(1.2f, player.saturationLevel, 1e-6);
                assertEquals(left - 1, player.method_6047().method_7947());
                bites++;
            }
        }
        // At the documented 4 bites in 5, about 512 of 640 are expected, with a standard deviation
        // near 10 bites (0.016), so 0.72 to 0.88 leaves about five deviations each side. The check
        // relies on each effect adding its own entry to statusEffects.
        double share = player.statusEffects.size() / (double) bites;
        assertTrue(share > 0.72 && share < 0.88, "poisoned on " + share);
        for (class_1293 effect : player.statusEffects) {
            assertSame(class_1294.field_5899, effect.getEffectType());
            assertEquals(600, effect.getDuration());
            assertEquals(0, effect.getAmplifier());
        }
    }
}
