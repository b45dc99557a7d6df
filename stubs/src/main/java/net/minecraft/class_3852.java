// Stand-in for Minecraft's net.minecraft.village.VillagerProfession (intermediary class_3852): the profession keys.
package net.minecraft;

public class class_3852 {
    public static final class_5321<class_3852> field_17057 = class_5321.method_29179(class_7924.VILLAGER_PROFESSION, class_2960.ofVanilla("fisherman"));
}
