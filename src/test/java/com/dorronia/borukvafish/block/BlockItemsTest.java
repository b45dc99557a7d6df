/*
 * Places each crate, the cutting board and the plaque through a simulated player click. For each,
 * it checks the placed state, the single place sound sent to that player, and the block state and
 * break-event state Polymer sends to clients. A second test walks every Polymer item of the mod,
 * checks the vanilla item and model clients see for buckets, spawn eggs and textured block items,
 * and counts the buckets and eggs. Both tests share the one world started through TestServer, so
 * placements use their own coordinates.
 */
package com.dorronia.borukvafish.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.BorukvaFish;
import com.dorronia.borukvafish.TestServer;
import com.dorronia.borukvafish.item.FishScalesItem;
import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.item.PolyBucketItem;
import com.dorronia.borukvafish.item.PolySpawnEggItem;

import eu.pb4.polymer.blocks.api.PolymerBlockResourceUtils;
import eu.pb4.polymer.core.api.block.PolymerBlock;
import eu.pb4.polymer.core.api.item.PolymerItem;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2767;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import xyz.nucleoid.packettweaker.PacketContext;

/** The crates, plaque and board placed from their items; what clients are sent for them and the items. */
class BlockItemsTest {
    /**
     * Reading the world here starts the shared server as the class loads, before either test body
     * runs.
     */
    private static final class_3218 W = TestServer.world();
    private static final List<String> CRATES = List.of("asp", "bighead", "carp", "catfish", "crucian", "perch", "pike");

    /**
     * Keeps only the sound packets among everything the server sent on that player's connection.
     */
    static List<class_2767> sounds(class_3222 player) {
        return player.field_13987.sentPackets.stream().filter(p -> p instanceof class_2767).map(p -> (class_2767) p).toList();
    }

    /** Clicks the side of the block at pos with one of the item; the placing player's sound packets after it. */
    static List<class_2767> place(class_1747 item, class_2338 pos, class_2350 side) {
        // A new player for each call, so its sent packets hold only this placement's packets.
        class_3222 player = TestServer.player(pos.method_10263() + 0.5, 65, -3, new class_1799(item));
        PlaqueTest.click(player, class_1268.field_5808, pos, side);
        return sounds(player);
    }

    /**
     * Expects exactly one sound, at the centre of the placed block, with x, y and z each offset by
     * 0.5, at volume 1.0 and pitch 0.8.
     */
    static void assertPlaceSound(List<class_2767> sent, class_2338 placed) {
        assertEquals(1, sent.size());
        class_2767 sound = sent.get(0);
        assertSame(class_3417.field_14718, sound.sound().value());
        assertEquals(1.0F, sound.volume());
        assertEquals(0.8F, sound.pitch());
        assertEquals(placed.method_10263() + 0.5, sound.x());
        assertEquals(placed.method_10264() + 0.5, sound.y());
        assertEquals(placed.method_10260() + 0.5, sound.z());
    }

    @Test
    void cratesPlaqueAndBoardPlaceAndShowClientsTheirStates() {
        // A stone row at y 64 and z 20, from x 0 to 20, is the floor every placement below uses.
        TestServer.fill(0, 64, 20, 20, 64, 20, class_2246.STONE);
        PacketContext ctx = new PacketContext(null);
        // every crate places its own block and shows its own model; the sound and break state are one code path, checked once
        for (int i = 0; i < CRATES.size(); i++) {
            // Crates go at every second x, 0 through 12 for the seven crates, which leaves x 16
            // for the board and x 18 for the wall.
            class_2338 floor = new class_2338(2 * i, 64, 20);
            class_1747 item = (class_1747) class_7923.field_41178.method_63535(BorukvaFish.id(CRATES.get(i) + "_crate"));
            List<class_2767> sent = place(item, floor, class_2350.UP);
            class_2680 state = W.method_8320(floor.method_10084());
            assertSame(item.method_7711(), state.getBlock());
            class_2680 client = ((PolymerBlock) state.getBlock()).getPolymerBlockState(state, ctx);
            // The model Polymer registered for the client state must be the crate's own block
            // model, for example borukva-fish:block/asp_crate for the first crate.
            assertEquals(BorukvaFish.id("block/" + CRATES.get(i) + "_crate"), PolymerBlockResourceUtils.MODELS.get(client).model());
            if (i > 0) continue;
            assertPlaceSound(sent, floor.method_10084());
            assertSame(class_2246.NOTE_BLOCK, client.getBlock());
            // For a crate, the break-event state is the very same object as the state shown to
            // clients.
            assertSame(client, ((PolymerBlock) state.getBlock()).getPolymerBreakEventBlockState(state, ctx));
        }

        class_2338 boardFloor = new class_2338(16, 64, 20);
        assertPlaceSound(place(ModBlocks.FISHING_CUTTING_BOARD_ITEM, boardFloor, class_2350.UP), boardFloor.method_10084());
        class_2680 board = W.method_8320(boardFloor.method_10084());
        assertSame(ModBlocks.FISHING_CUTTING_BOARD, board.getBlock());
        // The board shows clients a tripwire, while the break event uses a different vanilla
        // block.
        assertSame(class_2246.TRIPWIRE, ((PolymerBlock) board.getBlock()).getPolymerBlockState(board, ctx).getBlock());
        assertSame(class_2246.field_10137, ((PolymerBlock) board.getBlock()).getPolymerBreakEventBlockState(board, ctx).getBlock());

        class_2338 wall = new class_2338(18, 65, 20);
        W.setBlockState(wall, class_2246.STONE.method_9564());
        // Clicking the wall's west face puts the plaque in the space west of it, at x 17.
        class_2338 plaquePos = wall.method_10093(class_2350.WEST);
        assertPlaceSound(place(ModBlocks.PLAQUE_ITEM, wall, class_2350.WEST), plaquePos);
        class_2680 plaque = W.method_8320(plaquePos);
        class_2680 sign = ((PolymerBlock) plaque.getBlock()).getPolymerBlockState(plaque, ctx);
        assertSame(class_2246.field_10187, sign.getBlock());
        // The facing of the client sign matches the clicked face, west.
        assertEquals(class_2350.WEST, sign.method_11654(class_2741.field_12481));
        assertSame(class_2246.field_10121, ((PolymerBlock) plaque.getBlock()).getPolymerBreakEventBlockState(plaque, ctx).getBlock());

        // A failed placement (the spot is taken by the floor) sends nothing.
        List<class_2767> failed = place(ModBlocks.PIKE_CRATE_ITEM, new class_2338(0, 64, 20), class_2350.EAST);
        // Clicking the east face of the stone at x 0 targets x 1, which the stone row already
        // fills, so no crate is placed and the stone remains.
        assertTrue(failed.isEmpty());
        assertSame(class_2246.STONE, W.method_8320(new class_2338(1, 64, 20)).getBlock());
    }

    @Test
    void itemsShowClientsTheirPolymerItemAndModel() {
        // The world is not used here, but the server must be started so the registries hold the
        // mod's items.
        TestServer.get();
        PacketContext ctx = new PacketContext(null);
        int buckets = 0;
        int eggs = 0;
        for (class_2960 id : class_7923.field_41178.getIds()) {
            class_1792 item = class_7923.field_41178.method_63535(id);
            // Skips items of other namespaces and non-Polymer items; the pattern variable poly is
            // bound only when the item is a PolymerItem.
            if (!id.method_12836().equals(BorukvaFish.MOD_ID) || !(item instanceof PolymerItem poly)) continue;
            class_1799 stack = new class_1799(item);
            if (item instanceof PolyBucketItem) {
                buckets++;
                assertSame(class_1802.field_8705, poly.getPolymerItem(stack, ctx));
                // The model sent to clients is the item's own registry id.
                assertEquals(id, poly.getPolymerItemModel(stack, ctx));
            } else if (item instanceof PolySpawnEggItem) {
                eggs++;
                assertSame(class_1802.field_8274, poly.getPolymerItem(stack, ctx));
                assertEquals(id, poly.getPolymerItemModel(stack, ctx));
            } else if (item instanceof TexturedPolyBlockItem) {
                assertEquals(id, poly.getPolymerItemModel(stack, ctx));
            }
        }
        // The counts confirm that the loop actually met all seven buckets and all nine spawn eggs.
        assertEquals(7, buckets);
        assertEquals(9, eggs);
        class_1799 scales = new class_1799(ModItems.FISH_SCALES);
        // The fish scales are checked outside the loop, with their own vanilla item and the
        // fish_scales model.
        assertSame(class_1802.field_8620, ((FishScalesItem) ModItems.FISH_SCALES).getPolymerItem(scales, ctx));
        assertEquals(BorukvaFish.id("fish_scales"), ((FishScalesItem) ModItems.FISH_SCALES).getPolymerItemModel(scales, ctx));
    }
}
