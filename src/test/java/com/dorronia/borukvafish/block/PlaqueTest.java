/*
 * Drives a plaque block through one shared test world. Helpers set up each case: they put a stone
 * wall down and place a plaque on its north face, click a block through a hit at its centre, and
 * tag pike stacks with a "Weight" float in custom data. Other helpers read back the block entity,
 * the display model bound to the position, and the item entities lying at the block's centre. The
 * world is static and kept between tests, so each test works in its own x column (100 to 500),
 * keeping blocks and drops apart. The tests cover placement, mounting and taking back a fish,
 * losing the wall, breaking, the display's scale and yaw, and saving the slot.
 */
package com.dorronia.borukvafish.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.TestServer;
import com.dorronia.borukvafish.entity.block.PlaqueEntity;
import com.dorronia.borukvafish.item.ModItems;

import eu.pb4.polymer.virtualentity.api.attachment.BlockBoundAttachment;

import java.util.List;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

/** The plaque placed against a wall, a fish mounted and taken back, the wall lost, the display. */
class PlaqueTest {
    /**
     * One world for every test in the class; nothing is reset between tests, so positions must not
     * overlap.
     */
    private static final class_3218 W = TestServer.world();

    static class_1269 click(class_3222 player, class_1268 hand, class_2338 pos, class_2350 side) {
        // The hit point is the centre of pos, so only the clicked face side decides where a placed
        // block goes.
        return W.useBlock(player, hand, new class_3965(class_243.method_24953(pos), side, pos, false));
    }

    static class_1799 pike(int count, float weight) {
        class_1799 stack = new class_1799(ModItems.RAW_PIKE, count);
        // Writes the weight into the stack's custom data component under "Weight"; weight(stack)
        // reads the same key back.
        class_9279.method_57452(class_9334.field_49628, stack, nbt -> nbt.method_10548("Weight", weight));
        return stack;
    }

    static float weight(class_1799 stack) {
        // A stack without the component reads through the empty default, and a missing "Weight"
        // key yields -1, so an unweighted stack gives -1 instead of failing.
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463().method_10583("Weight").orElse(-1F);
    }

    /** A stone wall at (x, 64, 0) and a plaque placed on its north face by a survival player: the plaque's position. */
    static class_2338 plaqueOnWall(int x) {
        class_2338 wall = new class_2338(x, 64, 0);
        W.setBlockState(wall, class_2246.STONE.method_9564());
        // The placing player stands three blocks north of the wall, on its centre line, holding a
        // single plaque item.
        class_3222 player = TestServer.player(x + 0.5, 64, -3, new class_1799(ModBlocks.PLAQUE_ITEM));
        click(player, class_1268.field_5808, wall, class_2350.field_11043);
        // The block north of the wall, (x, 64, -1), is where the plaque ends up.
        return wall.method_10093(class_2350.field_11043);
    }

    static PlaqueEntity entity(class_2338 pos) {
        // The cast throws ClassCastException if the position holds a block entity of another kind,
        // which fails the test at once.
        return (PlaqueEntity) W.method_8321(pos);
    }

    static Plaque.Model model(class_2338 pos) {
        // The attachment bound to pos supplies the holder, which is cast to the plaque's model so
        // its display elements can be inspected.
        return (Plaque.Model) BlockBoundAttachment.get(W, pos).holder();
    }

    static List<class_1799> drops(class_2338 pos) {
        // Counts only live item entities within 0.1 blocks of the block centre (squared distance
        // under 0.01), so drops placed exactly at the centre count and strays elsewhere do not.
        return W.getEntities().stream().filter(e -> e instanceof class_1542 && !e.isRemoved()
                && e.method_19538().squaredDistanceTo(class_243.method_24953(pos)) < 0.01).map(e -> ((class_1542) e).getStack()).toList();
    }

    @Test
    void placeMountTakeBackAndLoseTheWall() {
        class_2338 wall = new class_2338(100, 64, 0);
        W.setBlockState(wall, class_2246.STONE.method_9564());
        // A lone stone block away from the wall, used for the open-air case.
        W.setBlockState(new class_2338(100, 60, 10), class_2246.STONE.method_9564());
        // Two plaque items, so one is left in hand after a successful placement and can be
        // counted.
        class_3222 player = TestServer.player(100.5, 64, -3, new class_1799(ModBlocks.PLAQUE_ITEM, 2));

        // In open air (on top of a lone block) there is no wall: nothing is placed.
        assertFalse(click(player, class_1268.field_5808, new class_2338(100, 60, 10), class_2350.UP).method_23665());
        // Clicking the top face would have put a block at (100, 61, 10); it stays air.
        assertTrue(W.method_8320(new class_2338(100, 61, 10)).isAir());
        // Against the wall's north face: placed, facing away from the wall.
        assertTrue(click(player, class_1268.field_5808, wall, class_2350.field_11043).method_23665());
        class_2338 pos = new class_2338(100, 64, -1);
        assertSame(ModBlocks.PLAQUE, W.method_8320(pos).getBlock());
        assertEquals(class_2350.field_11043, W.method_8320(pos).method_11654(Plaque.FACING));
        // Exactly one of the two plaque items was used up.
        assertEquals(1, player.method_6047().method_7947());

        // A 10 kg pike from a stack of two: one is mounted, shown at scale 0.6.
        player.setStackInHand(class_1268.field_5808, pike(2, 10F));
        assertSame(class_1269.field_5812, click(player, class_1268.field_5808, pos, class_2350.field_11043));
        // The hand keeps one pike of two, so mounting takes a single item and not the whole stack.
        assertEquals(1, player.method_6047().method_7947());
        class_1799 mounted = entity(pos).method_5438(0);
        assertTrue(mounted.method_31574(ModItems.RAW_PIKE));
        assertEquals(1, mounted.method_7947());
        assertEquals(10F, weight(mounted));
        // Scale readings seen in these tests: 10 gives 0.6, an unweighted catfish 0.2, 30 gives
        // 1.0, and a stick 0.3.
        assertEquals(0.6F, model(pos).displayedItemElement.getScale().x, 1e-5);

        // A stick and a second fish pass; nothing changes.
        player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_8600));
        assertFalse(click(player, class_1268.field_5808, pos, class_2350.field_11043).method_23665());
        assertEquals(1, player.method_6047().method_7947());
        player.setStackInHand(class_1268.field_5808, pike(1, 3F));
        assertFalse(click(player, class_1268.field_5808, pos, class_2350.field_11043).method_23665());
        assertEquals(1, player.method_6047().method_7947());
        // The original 10 kg pike stays mounted; the 3 kg pike was turned away.
        assertEquals(10F, weight(entity(pos).method_5438(0)));

        // An empty hand takes the pike back into the inventory.
        player.setStackInHand(class_1268.field_5808, class_1799.field_8037);
        assertSame(class_1269.field_5812, click(player, class_1268.field_5808, pos, class_2350.field_11043));
        assertTrue(entity(pos).method_5442());
        // The returned pike keeps its 10 kg weight.
        assertTrue(player.method_31548().main.stream().anyMatch(s -> s.method_31574(ModItems.RAW_PIKE) && weight(s) == 10F));
        // Nothing was dropped, since the fish went straight into the inventory.
        assertTrue(drops(pos).isEmpty());

        // With a full inventory, the empty off hand takes it back and it drops at the block's centre.
        player.setStackInHand(class_1268.field_5808, pike(1, 10F));
        // Remounts a 10 kg pike; the result is not checked here.
        click(player, class_1268.field_5808, pos, class_2350.field_11043);
        // Fills all 36 main slots with full stacks of sticks so the taken-back fish has no room.
        for (int i = 0; i < 36; i++) player.method_31548().main.set(i, new class_1799(class_1802.field_8600, 64));
        assertSame(class_1269.field_5812, click(player, class_1268.field_5810, pos, class_2350.field_11043));
        assertTrue(entity(pos).method_5442());
        // With no room left, the fish is dropped at the block centre where drops(pos) finds it.
        assertEquals(10F, weight(drops(pos).get(0)));

        // The wall goes: the scheduled tick breaks the plaque; only the mounted fish drops, as the
        // plaque has no loot table.
        W.getEntities().stream().filter(e -> e instanceof class_1542).forEach(e -> e.method_31472());
        player.setStackInHand(class_1268.field_5810, pike(1, 7F));
        // Mounts a 7 kg pike through class_1268.field_5810.
        click(player, class_1268.field_5810, pos, class_2350.field_11043);
        W.setBlockState(wall, class_2246.AIR.method_9564());
        // Removing the wall does not break the plaque right away; the break waits for the tick.
        assertSame(ModBlocks.PLAQUE, W.method_8320(pos).getBlock());
        TestServer.tick(1);
        assertTrue(W.method_8320(pos).isAir());
        // A single drop, the 7 kg fish; no plaque item appears.
        assertEquals(List.of(7F), drops(pos).stream().map(PlaqueTest::weight).toList());
    }

    @Test
    void creativeKeepsTheFishAndARestoredWallKeepsThePlaque() {
        class_2338 pos = plaqueOnWall(200);
        class_3222 creative = TestServer.player(200.5, 64, -3, pike(1, 5F));
        // Sets field_7477 on the player's abilities, which is this test's creative case.
        creative.method_31549().field_7477 = true;
        assertSame(class_1269.field_5812, click(creative, class_1268.field_5808, pos, class_2350.field_11043));
        // The creative player's hand still holds its pike after mounting it.
        assertEquals(1, creative.method_6047().method_7947());
        assertEquals(5F, weight(entity(pos).method_5438(0)));

        class_2338 wall = new class_2338(200, 64, 0);
        W.setBlockState(wall, class_2246.AIR.method_9564());
        // The wall is restored before any tick runs, so the break check finds it back in place.
        W.setBlockState(wall, class_2246.STONE.method_9564());
        TestServer.tick(2);
        assertSame(ModBlocks.PLAQUE, W.method_8320(pos).getBlock());
        // The plaque survives two ticks and nothing drops.
        assertTrue(drops(pos).isEmpty());
    }

    @Test
    void breakingDropsTheMountedFish() {
        class_2338 pos = plaqueOnWall(300);
        class_3222 player = TestServer.player(300.5, 64, -3, pike(1, 4F));
        click(player, class_1268.field_5808, pos, class_2350.field_11043);
        // A survival player breaks the plaque with the 4 kg fish mounted.
        assertTrue(W.tryBreakBlock(player, pos));
        // Only the mounted 4 kg fish drops.
        assertEquals(List.of(4F), drops(pos).stream().map(PlaqueTest::weight).toList());
    }

    @Test
    void displayScalesFishByWeightAndTurnsWithTheFacing() {
        class_2338 pos = plaqueOnWall(400);
        PlaqueEntity plaque = entity(pos);
        Plaque.Model model = model(pos);

        plaque.method_5447(0, new class_1799(ModItems.RAW_CATFISH));
        assertEquals(0.2F, model.displayedItemElement.getScale().x, 1e-5);
        // The display swaps the catfish for its 3D model id instead of the plain item.
        assertEquals(class_2960.method_60655("borukva-fish", "item/raw_catfish_3d_model"), model.displayedItemElement.getItem().get(class_9334.ITEM_MODEL));
        plaque.method_5447(0, pike(1, 30F));
        assertEquals(1.0F, model.displayedItemElement.getScale().x, 1e-5);
        // Items other than fish are still shown, at 0.3 and as themselves.
        plaque.method_5447(0, new class_1799(class_1802.field_8600));
        assertEquals(0.3F, model.displayedItemElement.getScale().x, 1e-5);
        assertTrue(model.displayedItemElement.getItem().method_31574(class_1802.field_8600));

        // North facing gives a yaw of 180; east gives 270.
        assertEquals(180F, model.plaqueElement.getYaw());
        // Changing only the block state turns both display elements, with no tick in between.
        W.setBlockState(pos, W.method_8320(pos).method_11657(Plaque.FACING, class_2350.EAST));
        assertEquals(270F, model.plaqueElement.getYaw());
        assertEquals(270F, model.displayedItemElement.getYaw());
    }

    @Test
    void savesAndLoadsItsSlot() {
        class_2338 pos = plaqueOnWall(500);
        entity(pos).method_5447(0, pike(1, 12.5F));
        class_2487 nbt = new class_2487();
        // Writes the entity's data into nbt through a class_11372 view.
        entity(pos).method_11007(class_11372.of(nbt));

        // A fresh entity at the same position and state, loaded from the saved nbt and not from
        // the world.
        PlaqueEntity loaded = new PlaqueEntity(pos, W.method_8320(pos));
        loaded.method_11014(class_11368.of(nbt));
        assertTrue(loaded.method_5438(0).method_31574(ModItems.RAW_PIKE));
        assertEquals(12.5F, weight(loaded.method_5438(0)));

    }
}
