// Stand-in for Minecraft's net.minecraft.registry.RegistryKeys (intermediary class_7924).
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = key("item");
    public static final class_5321<class_2378<class_2248>> field_41254 = key("block");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = key("entity_type");
    public static final class_5321<class_2378<class_2591<?>>> BLOCK_ENTITY_TYPE = key("block_entity_type");
    public static final class_5321<class_2378<class_3414>> SOUND_EVENT = key("sound_event");
    public static final class_5321<class_2378<class_5339<?>>> LOOT_FUNCTION_TYPE = key("loot_function_type");
    public static final class_5321<class_2378<class_3956<?>>> RECIPE_TYPE = key("recipe_type");
    public static final class_5321<class_2378<class_1865<?>>> RECIPE_SERIALIZER = key("recipe_serializer");
    public static final class_5321<class_2378<class_1860<?>>> field_52178 = key("recipe");
    public static final class_5321<class_2378<class_1291>> STATUS_EFFECT = key("mob_effect");
    public static final class_5321<class_2378<class_1959>> BIOME = key("worldgen/biome");
    public static final class_5321<class_2378<class_3852>> VILLAGER_PROFESSION = key("villager_profession");

    private static <T> class_5321<class_2378<T>> key(String id) {
        return class_5321.ofRegistry(class_2960.ofVanilla(id));
    }
}
