package com.dorronia.borukvafish.polydex.pages;

import com.dorronia.borukvafish.block.ModBlocks;
import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.polydex.PolydexTextures;
import com.dorronia.borukvafish.recipe.FishingCuttingBoardRecipe;

import eu.pb4.polydex.api.v1.recipe.PageBuilder;
import eu.pb4.polydex.api.v1.recipe.PolydexEntry;
import eu.pb4.polydex.api.v1.recipe.PolydexIngredient;
import eu.pb4.polydex.api.v1.recipe.PolydexStack;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Page for one cutting-board recipe: an optional ingredient, the fishing knife as tool, and any
 * number of outputs.
 */
public class FishingCuttingBoardRecipePage extends PrioritizedRecipePage<FishingCuttingBoardRecipe> {
    private static final class_1799 ICON = ModBlocks.FISHING_CUTTING_BOARD_ITEM.method_7854();
    private final Optional<PolydexIngredient<?>> ingredients;
    private final List<PolydexStack<?>> outputs;

    public FishingCuttingBoardRecipePage(class_8786<FishingCuttingBoardRecipe> recipeEntry) {
        super(recipeEntry);
        // Empty when the recipe has no ingredient; then no ingredient slot is drawn and
        // ingredients() is empty.
        this.ingredients = recipe.input().ingredient().map(PolydexIngredient::of);
        this.outputs = recipe.outputs().stream().map(PolydexStack::of).collect(Collectors.toList());
    }

    @Override
    public class_1799 getOutput(@Nullable PolydexEntry polydexEntry, MinecraftServer minecraftServer) {
        // Both getOutput and entryIcon show only the first output, or an empty stack when there is
        // none.
        // Reads the recipe, not the outputs field: the parent constructor calls this before that
        // field is set.
        if (recipe.outputs().isEmpty()) return class_1799.field_8037;
        return recipe.outputs().get(0);
    }

    @Override
    public @Nullable class_2561 texture(class_3222 player) {
        return PolydexTextures.FISHING_CUTTING_BOARD;
    }

    /**
     * True if any output matches, so the recipe is listed under every item it produces.
     */
    @Override
    public boolean isOwner(MinecraftServer server, PolydexEntry entry) {
        // Check if any output stack belongs to the match
        return outputs.stream().anyMatch(outputStack -> entry.isPartOf(outputStack));
    }

    @Override
    public class_1799 entryIcon(@Nullable PolydexEntry entry, class_3222 player) {
        if (outputs.isEmpty()) return class_1799.field_8037;
        return (class_1799) outputs.get(0).getBacking(); // Return the first output item to be used as the preview
    }

    @Override
    public class_1799 typeIcon(class_3222 serverPlayerEntity) {
        return ICON;
    }

    @Override
    public List<PolydexIngredient<?>> ingredients() {
        // At most one ingredient is ever reported.
        Optional<List<PolydexIngredient<?>>> polydexIngredients = this.ingredients.map(List::of);
        return polydexIngredients.orElse(Collections.emptyList());
    }

    @Override
    public void createPage(@Nullable PolydexEntry polydexEntry, class_3222 serverPlayerEntity, PageBuilder pageBuilder) {
        // Layout on row 2: ingredient at column 3, knife at column 4 even without an ingredient,
        // outputs from column 5 rightward.
        this.ingredients.ifPresent(ingredient -> pageBuilder.setIngredient(3, 2, ingredient));
        pageBuilder.setIngredient(4, 2, ModItems.FISHING_KNIFE.method_7854());

        // Add each output stack onto the board into its own column
        int xOffset = 0;
        // Each output takes the next column, so three outputs fill columns 5, 6 and 7.
        for (PolydexStack<?> outputStack : outputs) {
            pageBuilder.setOutput(5 + xOffset, 2, outputStack);
            xOffset++;
        }
    }
}
