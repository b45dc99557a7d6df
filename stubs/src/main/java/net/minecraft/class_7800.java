// Stand-in for Minecraft's net.minecraft.recipe.book.RecipeCategory (intermediary class_7800).
package net.minecraft;

public enum class_7800 {
    field_40635("decorations", "misc"),
    field_40640("food", "misc");

    private final String name;
    private final String craftingCategory;

    class_7800(String name, String craftingCategory) {
        this.name = name;
        this.craftingCategory = craftingCategory;
    }

    // The crafting book tab ("building", "redstone", "equipment" or "misc") crafting recipes of this category are written under.
    public String craftingCategory() {
        return craftingCategory;
    }

    public String getName() {
        return name;
    }
}
