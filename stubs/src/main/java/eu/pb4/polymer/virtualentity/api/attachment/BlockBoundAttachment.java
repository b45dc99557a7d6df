// Stand-in for Polymer's eu.pb4.polymer.virtualentity.api.attachment.BlockBoundAttachment.
package eu.pb4.polymer.virtualentity.api.attachment;

import eu.pb4.factorytools.api.block.BlockEntityExtraListener;
import eu.pb4.polymer.virtualentity.api.BlockWithElementHolder;
import eu.pb4.polymer.virtualentity.api.ElementHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class BlockBoundAttachment implements BlockAwareAttachment {
    private static final Map<class_1937, Map<class_2338, BlockBoundAttachment>> ATTACHMENTS = new WeakHashMap<>();
    private final ElementHolder holder;
    private final boolean ticking;
    private class_2680 state;

    private BlockBoundAttachment(ElementHolder holder, class_2680 state, boolean ticking) {
        this.holder = holder;
        this.state = state;
        this.ticking = ticking;
        holder.setAttachment(this);
    }

    @Nullable
    public static BlockBoundAttachment get(class_1937 world, class_2338 pos) {
        // Attachments live in a static per-world map in this stub, whereas Polymer keeps them on
        // the chunk that holds the block.
        return ATTACHMENTS.getOrDefault(world, Map.of()).get(pos);
    }

    // Host side: the world calls this after a block state was set (and its block entity placed).
    public static void onStateChange(class_3218 world, class_2338 pos, class_2680 oldState, class_2680 newState) {
        Map<class_2338, BlockBoundAttachment> attachments = ATTACHMENTS.computeIfAbsent(world, w -> new HashMap<>());
        BlockBoundAttachment current = attachments.get(pos);
        if (current != null && oldState.getBlock() == newState.getBlock()) {
            current.state = newState;
            current.holder.notifyUpdate(BLOCK_STATE_UPDATE);
            return;
        }
        if (current != null) {
            attachments.remove(pos).holder.setAttachment(null);
        }
        if (newState.getBlock() instanceof BlockWithElementHolder block) {
            ElementHolder holder = block.createElementHolder(world, pos, newState);
            if (holder != null) {
                attachments.put(pos, new BlockBoundAttachment(holder, newState, block.tickElementHolder(world, pos, newState)));
                if (world.method_8321(pos) instanceof BlockEntityExtraListener listener) {
                    listener.onListenerUpdate(world.getWorldChunk(pos));
                }
            }
        }
    }

    // Host side: ticks the world's ticking attachments once.
    public static void tickAll(class_3218 world) {
        List.copyOf(ATTACHMENTS.getOrDefault(world, Map.of()).values()).forEach(BlockBoundAttachment::tick);
    }

    @Override
    public ElementHolder holder() {
        return this.holder;
    }

    @Override
    public void tick() {
        if (this.ticking) this.holder.tick();
    }

    @Override
    public class_2680 getBlockState() {
        return this.state;
    }
}
