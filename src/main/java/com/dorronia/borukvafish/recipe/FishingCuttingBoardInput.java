/*
 * Wraps one class_1799 and a class_1937 as the single-slot input that FishingCuttingBoardRecipe
 * tests.
 */
package com.dorronia.borukvafish.recipe;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_9695;

public record FishingCuttingBoardInput(class_1799 input, class_1937 world) implements class_9695 {
    @Override
    public class_1799 method_59984(int slot) {
        return this.input;
    }

    @Override
    public int method_59983() {
        return 1;
    }

}
