// Stand-in for Polydex's eu.pb4.polydex.api.v1.recipe.PageBuilder: records what a page puts where.
package eu.pb4.polydex.api.v1.recipe;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1799;

/**
 * Only records placements under "x,y" keys, while Polydex's builder fills GUI slots.
 */
public class PageBuilder {
    public final Map<String, Object> ingredients = new LinkedHashMap<>();
    public final Map<String, PolydexStack<?>> outputs = new LinkedHashMap<>();

    public void setIngredient(int x, int y, PolydexIngredient<?> ingredient) {
        this.ingredients.put(x + "," + y, ingredient);
    }

    public void setIngredient(int x, int y, class_1799 stack) {
        this.ingredients.put(x + "," + y, stack);
    }

    public void setOutput(int x, int y, PolydexStack<?> stack) {
        this.outputs.put(x + "," + y, stack);
    }
}
