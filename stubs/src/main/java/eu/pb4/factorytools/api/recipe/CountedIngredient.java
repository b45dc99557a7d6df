// Stand-in for factorytools' eu.pb4.factorytools.api.recipe.CountedIngredient.
package eu.pb4.factorytools.api.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1935;

// Without an ingredient only an empty stack matches.
public record CountedIngredient(Optional<class_1856> ingredient, int count) {
    public static final Codec<CountedIngredient> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_1856.CODEC.optionalFieldOf("ingredient").forGetter(CountedIngredient::ingredient),
            Codec.INT.optionalFieldOf("count", 1).forGetter(CountedIngredient::count)
    ).apply(instance, CountedIngredient::new));

    public static CountedIngredient ofItems(int count, class_1935... items) {
        return new CountedIngredient(Optional.of(class_1856.method_8091(items)), count);
    }

    public boolean test(class_1799 stack) {
        return this.ingredient.map(ingredient -> ingredient.method_8093(stack)).orElse(stack.method_7960()) && stack.method_7947() >= this.count;
    }
}
