/*
 * Food values for fish items: fixed hunger and saturation tiers, plus a lookup that maps a fish's
 * weight to one of them.
 */
package com.dorronia.borukvafish.utils;

import net.minecraft.class_4174;

public class BorukvaFishFoodComponents {

    public static final class_4174 FISH_WEIGHT_1 = new class_4174.class_4175()
            .method_19238(2)
            .method_19237(0.3f)
            .method_19242();

    public static final class_4174 FISH_WEIGHT_2 = new class_4174.class_4175()
            .method_19238(4)
            .method_19237(0.6f)
            .method_19242();

    public static final class_4174 FISH_WEIGHT_3 = new class_4174.class_4175()
            .method_19238(6)
            .method_19237(0.9f)
            .method_19242();

    /**
     * Not returned by getFoodComponentForWeight.
     */
    public static final class_4174 COOKED_FISH = new class_4174.class_4175()
            .method_19238(6)
            .method_19237(0.6f)
            .method_19242();

    /**
     * Thresholds are inclusive upper bounds: 5 gives FISH_WEIGHT_1, 7.5 and 10 give FISH_WEIGHT_2,
     * and 10.5 gives FISH_WEIGHT_3. A weight of zero or less builds a new component on each call.
     * NaN fails every comparison and so reaches FISH_WEIGHT_3.
     */
    public static class_4174 getFoodComponentForWeight(float weight) {
        if (weight <= 0) {
            return new class_4174.class_4175()
                    .method_19238(1)
                    .method_19237(0.1f)
                    .method_19242();
        } else if (weight <= 2) {
            return FISH_WEIGHT_1;
        } else if (weight <= 5) {
            return FISH_WEIGHT_1;
        } else if (weight <= 10) {
            return FISH_WEIGHT_2;
        } else {
            return FISH_WEIGHT_3;
        }
    }
}
