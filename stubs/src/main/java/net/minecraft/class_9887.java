// Stand-in for Minecraft's net.minecraft.recipe.IngredientPlacement (intermediary class_9887): the ingredients a recipe places in slots.
package net.minecraft;

import java.util.List;

public record class_9887(List<class_1856> ingredients) {
    public static final class_9887 field_52597 = new class_9887(List.of());
}
