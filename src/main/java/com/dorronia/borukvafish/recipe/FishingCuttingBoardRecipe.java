/*
 * Defines the cutting-board recipe: a group name, one CountedIngredient input and a list of
 * class_1799 outputs, read from data through CODEC or built in code through of. The recipe matches
 * only when world.field_9236 is false and the ingredient accepts slot 0 of a
 * FishingCuttingBoardInput. Its result comes from the first output only. After a use,
 * applyRecipeUse works on slot 0 of the block entity, and the serializer and type it reports come
 * from ModRecipeSerializer and ModRecipeTypes.
 */
package com.dorronia.borukvafish.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.dorronia.borukvafish.BorukvaFish;
import com.dorronia.borukvafish.entity.block.FishingCuttingBoardBlockEntity;

import eu.pb4.factorytools.api.recipe.CountedIngredient;

import java.util.List;

import net.minecraft.class_10355;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_314;
import net.minecraft.class_3956;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_8786;
import net.minecraft.class_9887;

public record FishingCuttingBoardRecipe(String group, CountedIngredient input, List<class_1799> outputs) implements class_1860<FishingCuttingBoardInput> {

    /**
     * group may be absent and then defaults to the empty string, while input and outputs are
     * required; fields are listed in constructor order so apply can hand them straight to the
     * record constructor.
     */
    public static final MapCodec<FishingCuttingBoardRecipe> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                    Codec.STRING.optionalFieldOf("group", "").forGetter(FishingCuttingBoardRecipe::group),
                    CountedIngredient.CODEC.fieldOf("input").forGetter(FishingCuttingBoardRecipe::input),
                    class_1799.field_24671.listOf().fieldOf("outputs").forGetter(FishingCuttingBoardRecipe::outputs)
            ).apply(instance, FishingCuttingBoardRecipe::new));

    public static class_8786<FishingCuttingBoardRecipe> of(String path, CountedIngredient ingredient, class_1799... outputs) {
        // Keys the recipe under a fishing_cutting_board/ prefix with an empty group, so path
        // "pike" gives the id fishing_cutting_board/pike in the namespace from BorukvaFish.id; the
        // varargs go through List.of, which yields an unmodifiable list and throws on a null
        // output.
        return new class_8786<>(class_5321.method_29179(class_7924.field_52178, BorukvaFish.id("fishing_cutting_board/" + path)), new FishingCuttingBoardRecipe("", ingredient, List.of(outputs)));
    }

    @Override
    public boolean method_8115(FishingCuttingBoardInput input, class_1937 world) {
        if (world.field_9236) return false;

        // Slot 0 is read, but FishingCuttingBoardInput ignores the index, so this tests its only
        // stored input.
        return this.input.test(input.method_59984(0));
    }

    @Override
    public class_1799 method_8116(FishingCuttingBoardInput input, class_7225.class_7874 lookup) {
        // Only the first entry is used, passed through method_7972, and an empty outputs list
        // gives class_1799.field_8037; entries after the first are reachable only through
        // outputs().
        return outputs.isEmpty() ? class_1799.field_8037 : outputs.get(0).method_7972();
    }

    @Override
    public boolean method_8118() {
        return true;
    }

    @Override
    public class_1865<? extends class_1860<FishingCuttingBoardInput>> method_8119() {
        return ModRecipeSerializer.FISHING_CUTTING_BOARD;
    }

    @Override
    public class_3956<? extends class_1860<FishingCuttingBoardInput>> method_17716() {
        return ModRecipeTypes.FISHING_CUTTING_BOARD;
    }

    @Override
    public class_9887 method_61671() {
        return class_9887.field_52597;
    }

    @Override
    public class_10355 method_64668() {
        return class_314.field_1810;
    }

    public void applyRecipeUse(FishingCuttingBoardBlockEntity inventory, class_1937 world) {
        // Calls method_7934(1) on the slot-0 object once per use; the world argument is not read.
        inventory.method_5438(0).method_7934(1);

        // When slot 0 then reports method_7960, method_5447 resets it to class_1799.field_8037.
        if (inventory.method_5438(0).method_7960()) {
            inventory.method_5447(0, class_1799.field_8037);
        }
    }

}
