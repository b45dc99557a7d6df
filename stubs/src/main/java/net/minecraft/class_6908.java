// Stand-in for Minecraft's net.minecraft.registry.tag.BiomeTags (intermediary class_6908).
package net.minecraft;

public class class_6908 {
    public static final class_6862<class_1959> field_36511 = class_6862.of(class_7924.BIOME, class_2960.ofVanilla("is_river"));
}
