// Stand-in for Polymer's eu.pb4.polymer.core.api.item.PolymerItemGroupUtils.
package eu.pb4.polymer.core.api.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1761;
import net.minecraft.class_2960;

public final class PolymerItemGroupUtils {
    public static final Map<class_2960, class_1761> GROUPS = new LinkedHashMap<>();

    public static class_1761.class_7913 builder() {
        return new class_1761.class_7913();
    }

    public static void registerPolymerItemGroup(class_2960 id, class_1761 group) {
        if (GROUPS.putIfAbsent(id, group) != null) throw new IllegalStateException("Item group " + id + " is already registered");
    }
}
