// Stand-in for Minecraft's net.minecraft.recipe.CampfireCookingRecipe (intermediary class_3920).
package net.minecraft;

public class class_3920 extends class_1874 {
    public class_3920(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        super(group, ingredient, result, experience, cookingTime);
    }

    // Campfire recipes are always in the food category.
    @Override
    public String category() {
        return "food";
    }

    @Override
    public class_1865<class_3920> method_8119() {
        return class_1865.field_17347;
    }

    @Override
    public class_3956<class_3920> method_17716() {
        return class_3956.field_17549;
    }

    @Override
    public class_10355 method_64668() {
        return class_314.CAMPFIRE;
    }
}
