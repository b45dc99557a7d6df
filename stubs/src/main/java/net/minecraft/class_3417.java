// Stand-in for Minecraft's net.minecraft.sound.SoundEvents (intermediary class_3417).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14591 = register("entity.fish.swim");
    public static final class_3414 field_14718 = register("block.wood.place");
    public static final class_3414 BLOCK_STONE_PLACE = register("block.stone.place");
    public static final class_3414 field_14808 = register("block.wood.hit");
    public static final class_3414 field_14851 = register("entity.cod.hurt");
    public static final class_3414 field_14918 = register("entity.cod.flop");
    public static final class_3414 field_15003 = register("entity.cod.death");
    public static final class_3414 field_14912 = register("item.bucket.empty_fish");
    public static final class_3414 ITEM_BUCKET_EMPTY = register("item.bucket.empty");
    public static final class_3414 field_15021 = register("block.lava.ambient");
    public static final class_3414 field_15197 = register("entity.item.pickup");
    public static final class_3414 field_19199 = register("block.redstone_torch.burnout");

    private static class_3414 register(String id) {
        class_2960 identifier = class_2960.ofVanilla(id);
        return class_2378.method_10230(class_7923.field_41172, identifier, new class_3414(identifier));
    }
}
