// Stand-in for Minecraft's net.minecraft.registry.tag.BlockTags (intermediary class_3481).
package net.minecraft;

public class class_3481 {
    public static final class_6862<class_2248> field_33713 = class_6862.of(class_7924.field_41254, class_2960.ofVanilla("mineable/axe"));
}
