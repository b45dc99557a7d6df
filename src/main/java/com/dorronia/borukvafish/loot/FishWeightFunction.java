/*
 * A loot function that gives a fish stack a random weight and, for most items, a food component
 * picked by that weight. apply() raises a random roll to distributionExponent, scales the result
 * into the range from minWeight to maxWeight, and rounds it to two decimals. It stores the rounded
 * value as a "Weight" float in a data component on the stack. Instances come from the three-field
 * CODEC or from builder(), and method_29321 hands back the type that ModLootFunctions registers
 * under ID.
 */
package com.dorronia.borukvafish.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.dorronia.borukvafish.utils.BorukvaFishFoodComponents;

import net.minecraft.class_117;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_47;
import net.minecraft.class_5339;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class FishWeightFunction implements class_117 {
    /**
     * ModLootFunctions registers the loot function type under this id, with CODEC.
     */
    public static final class_2960 ID = class_2960.method_60655("borukvafish", "set_fish_weight");
    private final float minWeight;
    private final float maxWeight;
    private final float distributionExponent;

    // Параметры функции через Codec
    public static final MapCodec<FishWeightFunction> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.FLOAT.fieldOf("min_weight").forGetter(f -> f.minWeight),
            Codec.FLOAT.fieldOf("max_weight").forGetter(f -> f.maxWeight),
            Codec.FLOAT.fieldOf("distribution_exponent").forGetter(f -> f.distributionExponent)
    ).apply(instance, FishWeightFunction::new));

    public FishWeightFunction(float minWeight, float maxWeight, float distributionExponent) {
        this.minWeight = minWeight;
        this.maxWeight = maxWeight;
        this.distributionExponent = distributionExponent;
    }

    @Override
    public class_1799 apply(class_1799 stack, class_47 context) {
        float randomValue = context.method_294().method_43057();
        // A roll of 0.5 with exponent 3 becomes 0.125, so a 0.2 to 15 range gives 0.2 + 14.8 *
        // 0.125 = 2.05; exponents above 1 favour light fish and exponents below 1 favour heavy
        // ones.
        float normalizedWeight = (float) Math.pow(randomValue, distributionExponent);
        float weight = minWeight + (maxWeight - minWeight) * normalizedWeight;
        // Rounds to two decimals: 2.0537 becomes 205.37, then 205, then 2.05.
        weight = Math.round(weight * 100.0f) / 100.0f;

        // Добавляем Weight как компонент данных
        class_2487 nbt = new class_2487();
        nbt.method_10548("Weight", weight);
        // Sets this component on the stack to a new compound whose only entry is Weight.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

        // Добавление FoodComponent (если это не ванильная рыба)
        if (stack.method_7909() != class_1802.field_8429 &&
                stack.method_7909() != class_1802.field_8209 &&
                stack.method_7909() != class_1802.field_8323 &&
                stack.method_7909() != class_1802.field_8846) {
            // The four items excluded above keep their own food data; every other item gets food
            // chosen by the rounded weight.
            class_4174 foodComponent = BorukvaFishFoodComponents.getFoodComponentForWeight(weight);
            if (foodComponent != null) {
                stack.method_57379(class_9334.field_50075, foodComponent);
            } else {
                // A null food component is only logged, and the stack still keeps its Weight.
                System.out.println("FoodComponent is null for weight: " + weight + " on item: " + stack.method_7909());
            }
        }
        return stack;
    }

    public class_5339 method_29321() {
        return ModLootFunctions.SET_FISH_WEIGHT;
    }

    public static class_117.class_118 builder(float minWeight, float maxWeight, float distributionExponent) {
        return () -> new FishWeightFunction(minWeight, maxWeight, distributionExponent);
    }
}
