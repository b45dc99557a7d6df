// Stand-in for Polydex's eu.pb4.polydex.api.v1.recipe.PolydexStack.
package eu.pb4.polydex.api.v1.recipe;

import net.minecraft.class_1799;

public final class PolydexStack<T> {
    private final T backing;

    private PolydexStack(T backing) {
        this.backing = backing;
    }

    public static PolydexStack<class_1799> of(class_1799 stack) {
        return new PolydexStack<>(stack);
    }

    public T getBacking() {
        return this.backing;
    }
}
