// Stand-in for Minecraft's net.minecraft.registry.Registries (intermediary class_7923): the static registries, each also held in REGISTRIES.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>(class_5321.ofRegistry(class_2960.ofVanilla("root")));
    /**
     * Unlike Minecraft, these registries start empty: no vanilla entries are registered, not even
     * the air or pig default ids.
     */
    public static final class_7922<class_1792> field_41178 = add(new class_7922<>(class_7924.field_41197, class_2960.ofVanilla("air")));
    public static final class_7922<class_2248> field_41175 = add(new class_7922<>(class_7924.field_41254, class_2960.ofVanilla("air")));
    public static final class_7922<class_1299<?>> field_41177 = add(new class_7922<>(class_7924.field_41266, class_2960.ofVanilla("pig")));
    public static final class_2378<class_2591<?>> field_41181 = add(new class_2378<>(class_7924.BLOCK_ENTITY_TYPE));
    public static final class_2378<class_3414> field_41172 = add(new class_2378<>(class_7924.SOUND_EVENT));
    public static final class_2378<class_5339<?>> field_41134 = add(new class_2378<>(class_7924.LOOT_FUNCTION_TYPE));
    public static final class_2378<class_3956<?>> field_41188 = add(new class_2378<>(class_7924.RECIPE_TYPE));
    public static final class_2378<class_1865<?>> field_41189 = add(new class_2378<>(class_7924.RECIPE_SERIALIZER));
    public static final class_2378<class_1291> STATUS_EFFECT = add(new class_2378<>(class_7924.STATUS_EFFECT));

    private static <R extends class_2378<?>> R add(R registry) {
        class_2378.method_10230(field_41167, registry.getKey().getValue(), registry);
        return registry;
    }
}
