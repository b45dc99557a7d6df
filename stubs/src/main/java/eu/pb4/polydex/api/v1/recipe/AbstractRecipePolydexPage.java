// Stand-in for Polydex's eu.pb4.polydex.api.v1.recipe.AbstractRecipePolydexPage.
package eu.pb4.polydex.api.v1.recipe;

import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractRecipePolydexPage<T extends class_1860<?>> implements PolydexPage {
    protected final class_8786<T> entry;
    protected final T recipe;

    public AbstractRecipePolydexPage(class_8786<T> entry) {
        this.entry = entry;
        this.recipe = entry.comp_1933();
    }

    public abstract class_1799 getOutput(@Nullable PolydexEntry entry, MinecraftServer server);
}
