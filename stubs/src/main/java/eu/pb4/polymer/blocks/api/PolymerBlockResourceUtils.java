// Stand-in for Polymer's eu.pb4.polymer.blocks.api.PolymerBlockResourceUtils.
package eu.pb4.polymer.blocks.api;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

// Each model type hands out the unused states of one vanilla block, in order; null once none is left.
public final class PolymerBlockResourceUtils {
    public static final Map<class_2680, PolymerBlockModel> MODELS = new LinkedHashMap<>();
    private static final Set<class_2680> USED = new HashSet<>();

    @Nullable
    public static class_2680 requestBlock(BlockModelType type, PolymerBlockModel model) {
        class_2680 state = requestEmpty(type);
        if (state != null) MODELS.put(state, model);
        return state;
    }

    @Nullable
    public static class_2680 requestEmpty(BlockModelType type) {
        class_2248 block = type == BlockModelType.FULL_BLOCK ? class_2246.NOTE_BLOCK : class_2246.TRIPWIRE;
        for (class_2680 state : block.getStateManager().getStates()) {
            if (USED.add(state)) return state;
        }
        return null;
    }
}
