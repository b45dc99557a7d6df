/*
 * Checks what using the fish scales writes to the player's action bar for each pairing of hands
 * and held items. weighed builds a raw carp whose field_49628 component holds an NBT compound with
 * the float "Weight", the same tag FishingLootTest reads from caught fish. Five cases run in order
 * on one player, and actionBarMessages is read by position, so each check depends on how many
 * messages the earlier cases added.
 */
package com.dorronia.borukvafish.item;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.TestServer;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_5819;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

/** Fish scales tell the weight of the fish in the other hand. */
class FishScalesTest {
    private static class_1799 weighed(float weight) {
        class_1799 carp = new class_1799(ModItems.RAW_CARP);
        class_2487 nbt = new class_2487();
        nbt.method_10548("Weight", weight);
        carp.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
        return carp;
    }

    @Test
    void scalesShowTheWeightOfTheFishInTheOtherHand() {
        TestServer.get();
        class_3222 player = TestServer.player(0, 64, 0, new class_1799(ModItems.FISH_SCALES));
        player.setStackInHand(class_1268.field_5810, weighed(3.456f));
        // With the scales in field_5808 and the fish in field_5810 the result must be field_5812,
        // and the message's argument is the weight formatted with "%.2f", so 3.456 shows as
        // "3.46".
        assertSame(class_1269.field_5812, ModItems.FISH_SCALES.method_7836(TestServer.world(), player, class_1268.field_5808));
        class_5250 message = (class_5250) player.actionBarMessages.get(0);
        assertEquals("item.borukva-fish.weight", message.getKey());
        assertArrayEquals(new Object[] {String.format("%.2f", 3.456f)}, message.getArgs());
        assertEquals(List.of(class_124.field_1054), message.getFormatting());

        // The hands swap here to show that the scales read whichever hand they are not used from;
        // 12.3 is expected as "12.30".
        player.setStackInHand(class_1268.field_5808, weighed(12.3f));
        player.setStackInHand(class_1268.field_5810, new class_1799(ModItems.FISH_SCALES));
        ModItems.FISH_SCALES.method_7836(TestServer.world(), player, class_1268.field_5810);
        assertArrayEquals(new Object[] {String.format("%.2f", 12.3f)}, ((class_5250) player.actionBarMessages.get(1)).getArgs());

        player.setStackInHand(class_1268.field_5808, new class_1799(ModItems.FISH_SCALES));
        // A fresh field_8429 stack carries no weight component, so the scales return field_5811
        // with the fixed text checked below.
        player.setStackInHand(class_1268.field_5810, new class_1799(class_1802.field_8429));
        assertSame(class_1269.field_5811, ModItems.FISH_SCALES.method_7836(TestServer.world(), player, class_1268.field_5808));
        class_5250 noWeight = (class_5250) player.actionBarMessages.get(2);
        assertEquals("No Weight data in fish NBT", noWeight.getString());
        assertEquals(List.of(class_124.field_1061), noWeight.getFormatting());

        // Neither of the last two cases adds a message: first a field_8687 in the other hand, then
        // a weighed fish used in the world built with true; the count of 3 at the end confirms it.
        player.setStackInHand(class_1268.field_5810, new class_1799(class_1802.field_8687));
        assertSame(class_1269.field_5811, ModItems.FISH_SCALES.method_7836(TestServer.world(), player, class_1268.field_5808));
        player.setStackInHand(class_1268.field_5810, weighed(1));
        class_1937 client = new class_1937(true, class_5819.create()) {
        };
        assertSame(class_1269.field_5811, ModItems.FISH_SCALES.method_7836(client, player, class_1268.field_5808));
        assertEquals(3, player.actionBarMessages.size());
        assertTrue(player.chatMessages.isEmpty());
    }
}
