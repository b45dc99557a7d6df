// Stand-in for Polydex's eu.pb4.polydex.api.v1.recipe.PolydexCategory.
package eu.pb4.polydex.api.v1.recipe;

import net.minecraft.class_3956;

public record PolydexCategory(class_3956<?> recipeType) {
    public static PolydexCategory of(class_3956<?> recipeType) {
        return new PolydexCategory(recipeType);
    }
}
