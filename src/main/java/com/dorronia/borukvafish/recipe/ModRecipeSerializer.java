/*
 * Registers recipe serializers in class_7923.field_41189 under BorukvaFish.id paths and holds the
 * one for the cutting board. That static field is registered during class initialization, so
 * calling the empty register() once at startup is what makes the registration happen before the
 * serializer is looked up.
 */
package com.dorronia.borukvafish.recipe;

import com.mojang.serialization.MapCodec;
import com.dorronia.borukvafish.BorukvaFish;

import eu.pb4.factorytools.api.recipe.LazyRecipeSerializer;

import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class ModRecipeSerializer {
    public static final LazyRecipeSerializer<FishingCuttingBoardRecipe> FISHING_CUTTING_BOARD = register("fishing_cutting_board", FishingCuttingBoardRecipe.CODEC);

    public static void register() { }

    public static <T extends class_1865<?>> T register(String path, T recipeSerializer) {
        return class_2378.method_10230(class_7923.field_41189, BorukvaFish.id(path), recipeSerializer);
    }

    /**
     * Wraps the codec in a LazyRecipeSerializer, registers it and returns the registered instance.
     */
    public static <T extends class_1860<?>> LazyRecipeSerializer<T> register(String path, MapCodec<T> codec) {
        return class_2378.method_10230(class_7923.field_41189, BorukvaFish.id(path), new LazyRecipeSerializer<>(codec));
    }

}
