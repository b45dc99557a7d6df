// Stand-in for Polymer's eu.pb4.polymer.core.api.entity.PolymerEntityUtils.
package eu.pb4.polymer.core.api.entity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1299;

public final class PolymerEntityUtils {
    private static final Set<class_1299<?>> TYPES = new LinkedHashSet<>();

    public static void registerType(class_1299<?>... types) {
        TYPES.addAll(List.of(types));
    }

    public static boolean isRegisteredEntityType(class_1299<?> type) {
        return TYPES.contains(type);
    }
}
