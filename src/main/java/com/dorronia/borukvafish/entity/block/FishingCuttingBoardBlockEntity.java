/*
 * Holds one item on a cutting board block and turns it into recipe outputs when a fishing knife is
 * used on it. addItem and removeItem change slot 0. processItemUsingTool finds a
 * FishingCuttingBoardRecipe for that item, drops its outputs above the block and lets the recipe
 * apply its use. Each change ends in method_5431, which pushes the current stack to the
 * FishingCuttingBoard.Model once onListenerUpdate has found it.
 */
package com.dorronia.borukvafish.entity.block;

import com.dorronia.borukvafish.BorukvaFish;
import com.dorronia.borukvafish.block.FishingCuttingBoard;
import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.recipe.FishingCuttingBoardInput;
import com.dorronia.borukvafish.recipe.FishingCuttingBoardRecipe;
import com.dorronia.borukvafish.recipe.ModRecipeTypes;
import com.dorronia.borukvafish.utils.MinimalSidedInventory;

import eu.pb4.factorytools.api.block.BlockEntityExtraListener;
import eu.pb4.factorytools.api.block.entity.LockableBlockEntity;
import eu.pb4.polymer.virtualentity.api.attachment.BlockAwareAttachment;

import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1264;
import net.minecraft.class_1278;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2680;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_8786;

import org.jetbrains.annotations.Nullable;

public class FishingCuttingBoardBlockEntity extends LockableBlockEntity implements MinimalSidedInventory, class_1278, BlockEntityExtraListener {
    /**
     * This single array instance is returned by method_5494 for every side.
     */
    private final int[] SLOTS = new int[]{0};
    private final class_2371<class_1799> items;
    private FishingCuttingBoard.Model model;
    /**
     * Caches the last matched recipe. It is reused only while it still matches the current input,
     * and it is reset to null after each successful use.
     */
    @Nullable
    protected class_8786<FishingCuttingBoardRecipe> currentRecipe = null;

    public FishingCuttingBoardBlockEntity(class_2338 blockPos, class_2680 blockState) {
        super(ModEntities.FISHING_CUTTING_BOARD, blockPos, blockState);
        this.items = class_2371.method_10213(1, class_1799.field_8037);
    }

    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        class_1262.method_5426(view, this.items);
    }

    public void method_11014(class_11368 view) {
        super.method_11014(view);
        class_1262.method_5429(view, this.items);
        // model stays null until onListenerUpdate runs. Before that, loading only fills items.
        if (this.model != null) {
            this.model.updateItem(this.getItemStack());
        }

    }

    public int method_5444() {
        return 1;
    }

    public void method_5431() {
        super.method_5431();
        if (this.model != null) {
            this.model.updateItem(this.getItemStack());
        }

    }

    public class_2371<class_1799> getStacks() {
        return this.items;
    }

    public class_1799 getItemStack() {
        return this.method_5438(0);
    }

    /**
     * Stores itemStack.method_7971(1) in slot 0, but only when method_5442() holds and the given
     * stack is not method_7960. The return value tells the caller whether the insert happened.
     */
    public boolean addItem(class_1799 itemStack) {
        if (this.method_5442() && !itemStack.method_7960()) {
            this.method_5447(0, itemStack.method_7971(1));
            this.method_5431();
            return true;
        } else {
            return false;
        }
    }

    public void removeItem() {
        if (!this.method_5442()) {
            this.method_5447(0, class_1799.field_8037);
            this.method_5431();
        }

    }

    public boolean processItemUsingTool(class_1937 world, class_1799 tool, class_1657 player) {
        // On any world that is not a class_3218, this returns false before the tool is checked, so
        // lookups and drops happen only on a class_3218.
        if (!(world instanceof class_3218 serverWorld)) {
            return false;
        } else if (tool.method_31574(ModItems.FISHING_KNIFE)) {
            FishingCuttingBoardInput input = new FishingCuttingBoardInput(this.getItemStack(), world);
            // A cached recipe is kept while method_8115 still accepts the input. Otherwise the
            // lookup goes through serverWorld.method_64577(). A miss clears the cache and returns
            // false without calling method_7970 on the tool.
            if (this.currentRecipe == null || !this.currentRecipe.comp_1933().method_8115(input, world)) {
                Optional<class_8786<FishingCuttingBoardRecipe>> foundRecipe = serverWorld.method_64577().method_8132(ModRecipeTypes.FISHING_CUTTING_BOARD, input, world);
                if (foundRecipe.isEmpty()) {
                    this.currentRecipe = null;
                    return false;
                }

                this.currentRecipe = foundRecipe.get();
            }

            if (this.currentRecipe != null) {
                tool.method_7970(1, player, class_1309.method_56079(player.method_6058()));
                for (class_1799 outputStack : this.currentRecipe.comp_1933().outputs()) {
                    // Outputs spawn at the top centre of the block. For a board at (10, 64, -3),
                    // they appear at (10.5, 65.0, -2.5).
                    class_1264.method_5449(world, this.field_11867.method_10263() + 0.5, this.field_11867.method_10264() + 1.0, this.field_11867.method_10260() + 0.5, outputStack.method_7972());
                }

                // Runs after the outputs are spawned. The cache is then cleared, and method_5431
                // refreshes the model with whatever is left in slot 0.
                this.currentRecipe.comp_1933().applyRecipeUse(this, world);
                this.currentRecipe = null;
                this.method_5431();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public int[] method_5494(class_2350 side) {
        return this.SLOTS;
    }

    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        return false;
    }

    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return false;
    }

    public void onListenerUpdate(class_2818 chunk) {
        try {
            // requireNonNull turns a missing attachment into an exception. That exception, like a
            // holder that is not a FishingCuttingBoard.Model, is caught and logged at debug level,
            // leaving model unchanged.
            this.model = (FishingCuttingBoard.Model) Objects.requireNonNull(BlockAwareAttachment.get(chunk, this.method_11016())).holder();
            this.model.updateItem(this.getItemStack());
        } catch (Throwable e) {
            BorukvaFish.LOGGER.debug("error: ", e);
        }

    }
}
