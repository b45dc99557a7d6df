// Stand-in for Minecraft's net.minecraft.recipe.book.RecipeBookCategory (intermediary class_10355).
package net.minecraft;

public record class_10355(String name) {
}
