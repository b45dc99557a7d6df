/*
 * Drives the cutting board through the server world's useBlock and tryBreakBlock, as a player
 * would. It places the board, puts items on it, cuts with the knife, takes items back, opens
 * Polydex and breaks it. Helpers place a board on a one-block stone floor, click a block's top
 * face, and gather item entities at an exact point, so each cut's drops can be checked in order.
 * Each test uses its own x so boards in the one shared world stay apart. The display test reads
 * the block's model holder to see which item and scale are shown.
 */
package com.dorronia.borukvafish.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.TestServer;
import com.dorronia.borukvafish.entity.block.FishingCuttingBoardBlockEntity;
import com.dorronia.borukvafish.item.ModItems;

import eu.pb4.polydex.api.v1.recipe.PolydexPageUtils;
import eu.pb4.polymer.virtualentity.api.attachment.BlockBoundAttachment;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** The cutting board placed, loaded, cut on, emptied and broken through the world's click and break flows. */
class CuttingBoardTest {
    /**
     * Stone at y 63 and a placer two blocks east, turned to yaw 90; clicking the stone's top puts
     * the board at y 64, facing west as the first test checks.
     */
    private static class_2338 place(int x, int z) {
        TestServer.fill(x, 63, z, x, 63, z, class_2246.STONE);
        class_3222 placer = TestServer.player(x + 2.5, 64, z + 0.5, new class_1799(ModBlocks.FISHING_CUTTING_BOARD_ITEM));
        placer.setYaw(90);
        click(placer, new class_2338(x, 63, z));
        return new class_2338(x, 64, z);
    }

    private static class_1269 click(class_3222 player, class_2338 pos) {
        // Aims at the centre of pos, on its up face, with the main hand.
        return TestServer.world().useBlock(player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.UP, pos, false));
    }

    private static FishingCuttingBoardBlockEntity board(class_2338 pos) {
        return (FishingCuttingBoardBlockEntity) TestServer.world().method_8321(pos);
    }

    /** Takes the item entities standing exactly at the point out of the world, as their items. */
    private static List<class_1792> collect(double x, double y, double z) {
        // Exact double equality means only items spawned precisely at the point are counted; for
        // example, 10.5, 65, 10.5 is one block above the centre of the board at 10, 64, 10.
        List<class_1542> drops = TestServer.world().getEntities().stream().filter(e -> e instanceof class_1542 && !e.isRemoved()
                && e.method_23317() == x && e.method_23318() == y && e.method_23321() == z).map(e -> (class_1542) e).toList();
        // Removing the gathered entities keeps a later collect at the same point from counting
        // them again.
        drops.forEach(class_1542::method_31472);
        return drops.stream().map(e -> e.getStack().method_7909()).toList();
    }

    private static class_1799 weighed(class_1792 fish, float weight) {
        class_1799 stack = new class_1799(fish);
        // Puts a float tag named Weight into the stack's field_49628 component, the value the
        // display test scales by.
        class_9279.method_57452(class_9334.field_49628, stack, nbt -> nbt.method_10548("Weight", weight));
        return stack;
    }

    @Test
    void aRawPerchIsCutWithTheKnifeAndTheNextFishFindsItsOwnRecipe() {
        class_2338 pos = place(10, 10);
        assertEquals(class_2350.WEST, TestServer.world().method_8320(pos).method_11654(FishingCuttingBoard.FACING));
        // Three perch in hand: one goes onto the board, leaving two.
        class_3222 player = TestServer.player(10.5, 64, 12.5, new class_1799(ModItems.RAW_PERCH, 3));

        assertEquals(class_1269.field_5812, click(player, pos));
        assertEquals(2, player.method_6047().method_7947());
        assertEquals(ModItems.RAW_PERCH, board(pos).getItemStack().method_7909());
        assertEquals(1, board(pos).getItemStack().method_7947());

        class_1799 knife = new class_1799(ModItems.FISHING_KNIFE);
        player.setStackInHand(class_1268.field_5808, knife);
        assertEquals(class_1269.field_5812, click(player, pos));
        // The drops appear above the board's centre at y 65, in this order: fin, then the vanilla
        // item, then the fillet.
        assertEquals(List.of(ModItems.PERCH_FIN, class_1802.field_8606, ModItems.PERCH_FILLET), collect(10.5, 65, 10.5));
        // Each successful cut costs the knife one point of damage.
        assertEquals(1, knife.getDamage());
        assertTrue(board(pos).method_5442());

        // The recipe found for the perch is not reused for the carp that follows.
        player.setStackInHand(class_1268.field_5808, new class_1799(ModItems.RAW_CARP));
        click(player, pos);
        player.setStackInHand(class_1268.field_5808, knife);
        assertEquals(class_1269.field_5812, click(player, pos));
        // The carp's cut gives a different set of drops from the perch's, so the recipe was looked
        // up again.
        assertEquals(List.of(class_1802.field_8606, ModItems.CARP_FILLET), collect(10.5, 65, 10.5));
        assertEquals(2, knife.getDamage());
        assertTrue(board(pos).method_5442());
    }

    @Test
    void theBoardsOtherBranches() {
        class_2338 pos = place(20, 10);
        class_3222 player = TestServer.player(20.5, 64, 12.5, class_1799.field_8037);

        // Empty hand, the knife or another board: nothing goes on the empty board.
        assertEquals(class_1269.field_5811, click(player, pos));
        class_1799 knife = new class_1799(ModItems.FISHING_KNIFE);
        player.setStackInHand(class_1268.field_5808, knife);
        click(player, pos);
        player.setStackInHand(class_1268.field_5808, new class_1799(ModBlocks.FISHING_CUTTING_BOARD_ITEM));
        click(player, pos);
        assertTrue(board(pos).method_5442());
        // The knife stack is untouched and still holds one.
        assertEquals(1, knife.method_7947());

        // A creative player keeps the stack; a second item does not go on an occupied board.
        player.method_31549().field_7477 = true;
        player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_8600, 5));
        assertEquals(class_1269.field_5812, click(player, pos));
        // All five stay in the creative player's hand, while one copy goes onto the board.
        assertEquals(5, player.method_6047().method_7947());
        player.method_31549().field_7477 = false;
        player.setStackInHand(class_1268.field_5808, new class_1799(ModItems.RAW_PIKE));
        // The board already holds the creative player's item, so the pike is refused and stays in
        // hand.
        assertEquals(class_1269.field_5811, click(player, pos));
        assertEquals(class_1802.field_8600, board(pos).getItemStack().method_7909());
        assertEquals(1, player.method_6047().method_7947());

        // The knife on an item without a recipe: the failed cut, nothing used, dropped or worn.
        player.setStackInHand(class_1268.field_5808, knife);
        // A knife on an item with no recipe gives field_21466, which differs from both the success
        // and the refusal above.
        assertEquals(class_1269.field_21466, click(player, pos));
        assertEquals(class_1802.field_8600, board(pos).getItemStack().method_7909());
        assertEquals(0, knife.getDamage());
        assertEquals(List.of(), collect(20.5, 65, 10.5));

        // Sneaking with an empty hand takes the item back, dropped at the player.
        player.setStackInHand(class_1268.field_5808, class_1799.field_8037);
        player.setSneaking(true);
        assertEquals(class_1269.field_5812, click(player, pos));
        // The item taken back is dropped at the player's position, 20.5, 64, 12.5, not above the
        // board.
        assertEquals(List.of(class_1802.field_8600), collect(20.5, 64, 12.5));
        assertTrue(board(pos).method_5442());

        // Sneaking at the empty board opens the Polydex category of the board's recipes.
        assertEquals(class_1269.field_5811, click(player, pos));
        // Seven is the size of what OPEN_UIS holds for this player after the click.
        assertEquals(7, PolydexPageUtils.OPEN_UIS.get(player).size());
        assertTrue(board(pos).method_5442());

        // Breaking the board drops the board and the fish on it.
        player.setSneaking(false);
        player.setStackInHand(class_1268.field_5808, new class_1799(ModItems.RAW_PIKE));
        click(player, pos);
        // The pike is placed on the board first, so that breaking it has both the board and the
        // fish to drop.
        TestServer.world().tryBreakBlock(player, pos);
        assertTrue(TestServer.world().method_8320(pos).isAir());
        // Both drops appear at the board block's centre on x and z, half a block above its base.
        List<class_1792> drops = collect(20.5, 64.5, 10.5);
        assertEquals(2, drops.size());
        // containsAll ignores order, since only the pair of items is asserted.
        assertTrue(drops.containsAll(List.of(ModBlocks.FISHING_CUTTING_BOARD_ITEM, ModItems.RAW_PIKE)), drops.toString());
    }

    @Test
    void theDisplayShowsARawFishScaledByWeightAndOtherItemsAsThemselves() {
        class_2338 pos = place(30, 10);
        // The holder attached at the board's position is the display model whose item element is
        // checked below.
        FishingCuttingBoard.Model model = (FishingCuttingBoard.Model) BlockBoundAttachment.get(TestServer.world(), pos).holder();
        class_3222 player = TestServer.player(30.5, 64, 12.5, weighed(ModItems.RAW_CATFISH, 7));
        click(player, pos);
        assertEquals("borukva-fish:item/raw_catfish_3d_model", model.item.getItem().get(class_9334.ITEM_MODEL).toString());
        // A raw catfish of weight 7 is shown through its 3D model at scale 0.5.
        assertEquals(new Vector3f(0.5f), model.item.getScale());

        model.updateItem(new class_1799(ModItems.RAW_PERCH));
        assertEquals("borukva-fish:item/raw_perch_3d_model", model.item.getItem().get(class_9334.ITEM_MODEL).toString());
        // A raw perch with no weight tag gives 0.3, and a crucian of weight 30 gives 0.7.
        assertEquals(new Vector3f(0.3f), model.item.getScale());
        model.updateItem(weighed(ModItems.RAW_CRUCIAN, 30));
        assertEquals(new Vector3f(0.7f), model.item.getScale());

        // A fillet is not a raw fish, so it keeps its own item and scale 1 even when it carries a
        // weight.
        model.updateItem(weighed(ModItems.CATFISH_FILLET, 7));
        assertEquals(ModItems.CATFISH_FILLET, model.item.getItem().method_7909());
        assertEquals(new Vector3f(1f), model.item.getScale());
    }
}
