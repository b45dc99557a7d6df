// Stand-in for factorytools' eu.pb4.factorytools.api.block.BlockEntityExtraListener.
package eu.pb4.factorytools.api.block;

import net.minecraft.class_2818;

public interface BlockEntityExtraListener {
    void onListenerUpdate(class_2818 chunk);
}
