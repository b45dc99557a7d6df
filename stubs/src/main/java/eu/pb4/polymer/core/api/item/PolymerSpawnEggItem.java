// Stand-in for Polymer's eu.pb4.polymer.core.api.item.PolymerSpawnEggItem.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;

import xyz.nucleoid.packettweaker.PacketContext;

public class PolymerSpawnEggItem extends class_1826 implements PolymerItem {
    private final class_1792 visualItem;

    public PolymerSpawnEggItem(class_1299<? extends class_1308> type, class_1792 visualItem, class_1792.class_1793 settings) {
        super(type, settings);
        this.visualItem = visualItem;
    }

    @Override
    public class_1792 getPolymerItem(class_1799 itemStack, PacketContext context) {
        return this.visualItem;
    }
}
