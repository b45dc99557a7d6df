// Stand-in for Minecraft's net.minecraft.recipe.AbstractCookingRecipe (intermediary class_1874).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

public abstract class class_1874 implements class_1860<class_9695> {
    protected final String group;
    protected final class_1856 ingredient;
    protected final class_1799 result;
    protected final float experience;
    protected final int cookingTime;

    public class_1874(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime) {
        this.group = group;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public String group() {
        return group;
    }

    public class_1856 ingredient() {
        return ingredient;
    }

    public class_1799 result() {
        return result;
    }

    public float experience() {
        return experience;
    }

    public int cookingTime() {
        return cookingTime;
    }

    // Minecraft's CookingRecipeCategory, as written: "food", "blocks" or "misc".
    public abstract String category();

    @Override
    public boolean method_8115(class_9695 input, class_1937 world) {
        return ingredient.method_8093(input.method_59984(0));
    }

    @Override
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 lookup) {
        return result.method_7972();
    }

    @Override
    public class_9887 method_61671() {
        return new class_9887(List.of(ingredient));
    }

    public interface class_3958<T extends class_1874> {
        T create(String group, class_1856 ingredient, class_1799 result, float experience, int cookingTime);
    }

    // The JSON shape of Minecraft's cooking recipes; "category" is written but not read back.
    public record Serializer<T extends class_1874>(class_3958<T> factory, int defaultCookingTime) implements class_1865<T> {
        @Override
        public MapCodec<T> codec() {
            MapCodec<T> fields = RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.STRING.optionalFieldOf("group", "").forGetter(class_1874::group),
                    class_1856.CODEC.fieldOf("ingredient").forGetter(class_1874::ingredient),
                    class_1799.field_24671.fieldOf("result").forGetter(class_1874::result),
                    Codec.FLOAT.optionalFieldOf("experience", 0.0f).forGetter(class_1874::experience),
                    Codec.INT.optionalFieldOf("cookingtime", defaultCookingTime).forGetter(class_1874::cookingTime)
            ).apply(instance, factory::create));
            // Minecraft's cooking codec also decodes "category", defaulting to misc when it is
            // missing, but here each subclass fixes its own.
            return MapCodec.of(fields::decode, (recipe, json) -> {
                json.addProperty("category", recipe.category());
                return fields.encode(recipe, json);
            });
        }
    }
}
