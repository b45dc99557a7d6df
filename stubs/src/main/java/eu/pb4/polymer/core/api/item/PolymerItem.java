// Stand-in for Polymer's eu.pb4.polymer.core.api.item.PolymerItem.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import xyz.nucleoid.packettweaker.PacketContext;

public interface PolymerItem {
    class_1792 getPolymerItem(class_1799 itemStack, PacketContext context);

    default class_2960 getPolymerItemModel(class_1799 itemStack, PacketContext context) {
        return class_7923.field_41178.method_10221(itemStack.method_7909());
    }
}
