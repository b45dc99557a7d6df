// Stand-in for Polydex's eu.pb4.polydex.api.v1.recipe.PolydexPage.
package eu.pb4.polydex.api.v1.recipe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public interface PolydexPage {
    Map<Class<?>, Function<class_8786<?>, PolydexPage>> RECIPE_VIEWERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    static <T extends class_1860<?>> void registerRecipeViewer(Class<T> recipeClass, Function<class_8786<T>, PolydexPage> viewer) {
        RECIPE_VIEWERS.put(recipeClass, entry -> viewer.apply((class_8786<T>) entry));
    }

    @Nullable
    class_2561 texture(class_3222 player);

    class_1799 typeIcon(class_3222 player);

    class_1799 entryIcon(@Nullable PolydexEntry entry, class_3222 player);

    void createPage(@Nullable PolydexEntry entry, class_3222 player, PageBuilder builder);

    List<PolydexIngredient<?>> ingredients();

    boolean isOwner(MinecraftServer server, PolydexEntry entry);

    int priority();
}
