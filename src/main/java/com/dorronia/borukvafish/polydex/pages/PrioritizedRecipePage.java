/*
 * A base for recipe pages that fixes a sort priority when the page is built. The priority is 0
 * when the namespace of the first output's item id starts with "minecraft", and 10 otherwise.
 */
package com.dorronia.borukvafish.polydex.pages;

import eu.pb4.polydex.api.v1.recipe.AbstractRecipePolydexPage;

import net.minecraft.class_1860;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import net.minecraft.class_8786;

public abstract class PrioritizedRecipePage<T extends class_1860<?>> extends AbstractRecipePolydexPage<T> {
    private static final class_5455 GLOBAL = class_5455.method_40302(class_7923.field_41167);
    private final int priority;

    public PrioritizedRecipePage(class_8786<T> recipe) {
        super(recipe);

        int priority = 0;
        try {
            // This call runs inside a subclass's constructor before the subclass's fields are set.
            // Any exception here, including one caused by the null arguments, leaves the priority
            // at 0.
            priority = class_7923.field_41178.method_10221(this.getOutput(null, null).method_7909()).method_12836().startsWith("minecraft") ? 0 : 10;
        } catch (Throwable ignored) {

        }

        this.priority = priority;
    }

    @Override
    public int priority() {
        return this.priority;
    }
}
