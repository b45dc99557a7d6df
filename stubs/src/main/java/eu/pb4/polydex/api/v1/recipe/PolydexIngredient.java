// Stand-in for Polydex's eu.pb4.polydex.api.v1.recipe.PolydexIngredient.
package eu.pb4.polydex.api.v1.recipe;

import net.minecraft.class_1856;

public final class PolydexIngredient<T> {
    private final T backing;

    private PolydexIngredient(T backing) {
        this.backing = backing;
    }

    public static PolydexIngredient<class_1856> of(class_1856 ingredient) {
        return new PolydexIngredient<>(ingredient);
    }

    public T getBacking() {
        return this.backing;
    }
}
