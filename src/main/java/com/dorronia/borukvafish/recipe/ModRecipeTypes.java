/*
 * Registers recipe types in class_7923.field_41188 and holds the cutting-board type, which is
 * created when the class initializes, triggered by calling the empty register().
 */
package com.dorronia.borukvafish.recipe;

import com.dorronia.borukvafish.BorukvaFish;

import net.minecraft.class_1860;
import net.minecraft.class_2378;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

public class ModRecipeTypes {
    public static final class_3956<FishingCuttingBoardRecipe> FISHING_CUTTING_BOARD = register("fishing_cutting_board");

    public static void register() {}

    public static <T extends class_1860<?>> class_3956<T> register(String path) {
        return class_2378.method_10230(class_7923.field_41188, BorukvaFish.id(path), new class_3956<T>() {
            @Override
            public String toString() {
                // The prefix is written out here rather than taken from BorukvaFish.id, so
                // FISHING_CUTTING_BOARD prints as borukva-fish:fishing_cutting_board.
                return "borukva-fish:" + path;
            }
        });
    }
}
