// Stand-in for Minecraft's net.minecraft.component.DataComponentTypes (intermediary class_9334).
package net.minecraft;

/**
 * Holds just eight of the game's component types, each made under its vanilla id.
 */
public class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
    public static final class_9331<Integer> MAX_STACK_SIZE = new class_9331<>("max_stack_size");
    public static final class_9331<Integer> MAX_DAMAGE = new class_9331<>("max_damage");
    public static final class_9331<Integer> DAMAGE = new class_9331<>("damage");
    public static final class_9331<class_1814> field_50073 = new class_9331<>("rarity");
    public static final class_9331<class_4174> field_50075 = new class_9331<>("food");
    public static final class_9331<class_9279> field_49610 = new class_9331<>("bucket_entity_data");
    public static final class_9331<class_2960> ITEM_MODEL = new class_9331<>("item_model");
}
