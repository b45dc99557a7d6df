// Stand-in for factorytools' eu.pb4.factorytools.api.virtualentity.ItemDisplayElementUtil.
package eu.pb4.factorytools.api.virtualentity;

import eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_9334;

public final class ItemDisplayElementUtil {
    // A vanilla stack that the client draws with the given item model.
    public static class_1799 getModel(class_2960 model) {
        class_1799 stack = new class_1799(class_1802.field_8600);
        stack.method_57379(class_9334.ITEM_MODEL, model);
        return stack;
    }

    public static ItemDisplayElement createSimple(class_1799 stack) {
        return new ItemDisplayElement(stack);
    }

    public static ItemDisplayElement createSimple() {
        return new ItemDisplayElement();
    }
}
