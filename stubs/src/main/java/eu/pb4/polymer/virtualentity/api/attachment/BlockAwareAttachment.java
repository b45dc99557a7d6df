// Stand-in for Polymer's eu.pb4.polymer.virtualentity.api.attachment.BlockAwareAttachment.
package eu.pb4.polymer.virtualentity.api.attachment;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2818;

import org.jetbrains.annotations.Nullable;

public interface BlockAwareAttachment extends HolderAttachment {
    UpdateType BLOCK_STATE_UPDATE = new UpdateType("block_state");

    class_2680 getBlockState();

    @Nullable
    static BlockAwareAttachment get(class_2818 chunk, class_2338 pos) {
        return BlockBoundAttachment.get(chunk.getWorld(), pos);
    }
}
