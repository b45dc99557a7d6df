// Stand-in for Polymer's eu.pb4.polymer.core.api.item.SimplePolymerItem.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import xyz.nucleoid.packettweaker.PacketContext;

public class SimplePolymerItem extends class_1792 implements PolymerItem {
    private final class_1792 polymerItem;

    public SimplePolymerItem(class_1792.class_1793 settings) {
        this(settings, class_1802.field_8600);
    }

    public SimplePolymerItem(class_1792.class_1793 settings, class_1792 polymerItem) {
        super(settings);
        this.polymerItem = polymerItem;
    }

    @Override
    public class_1792 getPolymerItem(class_1799 itemStack, PacketContext context) {
        return this.polymerItem;
    }
}
