// Stand-in for factorytools' eu.pb4.factorytools.api.recipe.LazyRecipeSerializer.
package eu.pb4.factorytools.api.recipe;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1860;
import net.minecraft.class_1865;

public record LazyRecipeSerializer<T extends class_1860<?>>(MapCodec<T> codec) implements class_1865<T> {
}
