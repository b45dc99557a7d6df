// Stand-in for Fabric API's net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext: the biome a selector looks at.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

public record BiomeSelectionContext(class_6880<class_1959> entry) {
    public class_5321<class_1959> getBiomeKey() {
        return entry.getKey().orElseThrow();
    }

    public boolean hasTag(class_6862<class_1959> tag) {
        return entry.isIn(tag);
    }
}
