// Stand-in for Polymer's eu.pb4.polymer.core.api.item.PolymerBlockItem.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;

import xyz.nucleoid.packettweaker.PacketContext;

public class PolymerBlockItem extends class_1747 implements PolymerItem {
    public PolymerBlockItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public class_1792 getPolymerItem(class_1799 itemStack, PacketContext context) {
        return class_1802.field_8600;
    }
}
