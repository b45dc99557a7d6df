// Stand-in for Minecraft's net.minecraft.recipe.book.RecipeCategory (intermediary class_7800).
package net.minecraft;

public enum class_7800 {
    field_40635("decorations"),
    field_40640("food");

    private final String name;

    class_7800(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
