// Stand-in for Polymer's eu.pb4.polymer.core.api.block.PolymerBlockUtils.
package eu.pb4.polymer.core.api.block;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2591;

public final class PolymerBlockUtils {
    private static final Set<class_2591<?>> BLOCK_ENTITY_TYPES = new LinkedHashSet<>();

    public static void registerBlockEntity(class_2591<?>... types) {
        BLOCK_ENTITY_TYPES.addAll(List.of(types));
    }

    public static boolean isPolymerBlockEntityType(class_2591<?> type) {
        return BLOCK_ENTITY_TYPES.contains(type);
    }
}
