// Stand-in for Minecraft's net.minecraft.data.server.recipe.CookingRecipeJsonBuilder (intermediary class_2454).
package net.minecraft;

public class class_2454 extends class_5797 {
    private final class_1874 recipe;

    private class_2454(class_1935 output, class_1874 recipe) {
        super(output, 1);
        this.recipe = recipe;
    }

    /**
     * Ignores the category, while Minecraft's builder turns it into a cooking category that is
     * given to the recipe factory.
     */
    public static <T extends class_1874> class_2454 method_17801(class_1856 input, class_7800 category, class_1935 output, float experience, int cookingTime,
                                                                  class_1865<T> serializer, class_1874.class_3958<T> recipeFactory) {
        return new class_2454(output, recipeFactory.create("", input, new class_1799(output, 1), experience, cookingTime));
    }

    public class_2454 method_10469(String name, class_175 criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    protected void offerTo(class_8790 exporter, class_2960 id) {
        exporter.method_53819(class_5321.method_29179(class_7924.field_52178, id), recipe, null);
    }
}
