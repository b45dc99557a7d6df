// Stand-in for Minecraft's net.minecraft.datafixer.TypeReferences (intermediary class_1208).
package net.minecraft;

import com.mojang.datafixers.DSL;

public class class_1208 {
    public static final DSL.TypeReference field_5729 = () -> "entity";
}
