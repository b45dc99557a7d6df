// Stand-in for Minecraft's net.minecraft.recipe.book.RecipeBookCategories (intermediary class_314).
package net.minecraft;

public class class_314 {
    public static final class_10355 field_1810 = new class_10355("crafting_misc");
    public static final class_10355 CAMPFIRE = new class_10355("campfire");
}
