// Stand-in for factorytools' eu.pb4.factorytools.api.virtualentity.BlockModel.
package eu.pb4.factorytools.api.virtualentity;

import eu.pb4.polymer.virtualentity.api.ElementHolder;
import eu.pb4.polymer.virtualentity.api.attachment.BlockAwareAttachment;

import net.minecraft.class_2680;

public class BlockModel extends ElementHolder {
    public class_2680 blockState() {
        return ((BlockAwareAttachment) getAttachment()).getBlockState();
    }
}
