// Stand-in for Polymer's eu.pb4.polymer.core.api.block.PolymerBlockUtils.
package eu.pb4.polymer.core.api.block;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_2591;

public final class PolymerBlockUtils {
    public static final Set<class_2591<?>> BLOCK_ENTITY_TYPES = new LinkedHashSet<>();

    public static void registerBlockEntity(class_2591<?>... types) {
        Collections.addAll(BLOCK_ENTITY_TYPES, types);
    }
}
