// Stand-in for Polydex's eu.pb4.polydex.api.v1.recipe.PolydexPageUtils.
package eu.pb4.polydex.api.v1.recipe;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8786;

import org.jetbrains.annotations.Nullable;

public final class PolydexPageUtils {
    // The category UI each player has open: every page of it with the builder its createPage filled.
    public static final Map<class_3222, Map<PolydexPage, PageBuilder>> OPEN_UIS = new WeakHashMap<>();

    /**
     * Polydex shows the player a menu here, but this stub opens nothing and only keeps each page's
     * filled builder in OPEN_UIS.
     */
    public static void openCategoryUi(class_3222 player, PolydexCategory category, @Nullable Runnable returnCallback) {
        Map<PolydexPage, PageBuilder> pages = new LinkedHashMap<>();
        for (class_8786<?> entry : ((class_3218) player.method_37908()).method_64577().getAllOfType(category.recipeType())) {
            Function<class_8786<?>, PolydexPage> viewer = PolydexPage.RECIPE_VIEWERS.get(entry.comp_1933().getClass());
            if (viewer != null) {
                PolydexPage page = viewer.apply(entry);
                PageBuilder builder = new PageBuilder();
                page.createPage(null, player, builder);
                pages.put(page, builder);
            }
        }
        OPEN_UIS.put(player, pages);
    }
}
