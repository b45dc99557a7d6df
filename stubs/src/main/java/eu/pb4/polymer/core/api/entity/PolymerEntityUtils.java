// Stand-in for Polymer's eu.pb4.polymer.core.api.entity.PolymerEntityUtils.
package eu.pb4.polymer.core.api.entity;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_1299;

public final class PolymerEntityUtils {
    public static final Set<class_1299<?>> ENTITY_TYPES = new LinkedHashSet<>();

    public static void registerType(class_1299<?>... types) {
        Collections.addAll(ENTITY_TYPES, types);
    }
}
