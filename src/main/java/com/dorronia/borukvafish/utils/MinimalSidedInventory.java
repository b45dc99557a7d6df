/*
 * Inventory over a single list. An implementer supplies getStacks, and every default here reads or
 * edits that list, with the editing defaults calling method_5431 after a change. Slot indexes are
 * passed straight to the list, and no bounds check is made here.
 */
package com.dorronia.borukvafish.utils;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

public interface MinimalSidedInventory extends class_1278 {
    class_2371<class_1799> getStacks();

    default int method_5439() {
        return this.getStacks().size();
    }

    /**
     * Also returns true when the list has no slots, since the loop never runs.
     */
    default boolean method_5442() {
        for (class_1799 itemStack : this.getStacks()) {
            if (!itemStack.method_7960()) return false;
        }
        return true;
    }

    default class_1799 method_5438(int slot) {
        return this.getStacks().get(slot);
    }

    /**
     * method_5431 is called only when the taken stack is non-empty, so taking from an empty slot
     * leaves the inventory unmarked.
     */
    default class_1799 method_5434(int slot, int amount) {
        class_1799 itemStack = class_1262.method_5430(this.getStacks(), slot, amount);
        if (!itemStack.method_7960()) {
            this.method_5431();
        }

        return itemStack;
    }

    /**
     * Unlike method_5434, this marks the inventory before removing and does so even when the slot
     * was already empty.
     */
    default class_1799 method_5441(int slot) {
        this.method_5431();
        return class_1262.method_5428(this.getStacks(), slot);
    }

    default void method_5447(int slot, class_1799 stack) {
        this.getStacks().set(slot, stack);
        this.method_5431();
    }

    /**
     * Every player passes this check.
     */
    default boolean method_5443(class_1657 player) {
        return true;
    }

    default void method_5448() {
        this.getStacks().clear();
        this.method_5431();
    }
}
