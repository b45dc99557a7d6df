// Stand-in for Polymer's eu.pb4.polymer.virtualentity.api.BlockWithElementHolder.
package eu.pb4.polymer.virtualentity.api;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public interface BlockWithElementHolder {
    @Nullable
    ElementHolder createElementHolder(class_3218 world, class_2338 pos, class_2680 initialBlockState);

    default boolean tickElementHolder(class_3218 world, class_2338 pos, class_2680 initialBlockState) {
        return false;
    }
}
