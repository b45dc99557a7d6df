// Stand-in for Minecraft's net.minecraft.item.Items (intermediary class_1802): the vanilla items the mod and the host use.
package net.minecraft;

import java.util.function.Function;

public class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792.class_1793());
    /**
     * Oak planks, seagrass, kelp, tripwire hook and heavy weighted pressure plate are plain items
     * here that place nothing, unlike Minecraft, where each is a BlockItem of its block.
     */
    public static final class_1792 field_8118 = register("oak_planks", new class_1792.class_1793());
    public static final class_1792 field_8158 = register("seagrass", new class_1792.class_1793());
    public static final class_1792 field_17532 = register("kelp", new class_1792.class_1793());
    public static final class_1792 field_8366 = register("tripwire_hook", new class_1792.class_1793());
    public static final class_1792 field_8592 = register("heavy_weighted_pressure_plate", new class_1792.class_1793());
    public static final class_1792 field_8600 = register("stick", new class_1792.class_1793());
    public static final class_1792 field_8606 = register("bone", new class_1792.class_1793());
    public static final class_1792 field_8276 = register("string", new class_1792.class_1793());
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792.class_1793());
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792.class_1793());
    public static final class_1792 field_8687 = register("emerald", new class_1792.class_1793());
    public static final class_1792 field_8429 = register("cod", new class_1792.class_1793().method_19265(class_4176.COD));
    public static final class_1792 field_8209 = register("salmon", new class_1792.class_1793().method_19265(class_4176.SALMON));
    public static final class_1792 field_8323 = register("pufferfish", new class_1792.class_1793().method_19265(class_4176.PUFFERFISH));
    public static final class_1792 field_8846 = register("tropical_fish", new class_1792.class_1793().method_19265(class_4176.field_18637));
    public static final class_1792 BUCKET = register("bucket", new class_1792.class_1793().method_7889(16));
    /**
     * Minecraft's water bucket also has the empty bucket as its recipe remainder; none is set
     * here.
     */
    public static final class_1792 field_8705 = register("water_bucket", s -> new class_1755(class_3612.field_15910, s), new class_1792.class_1793().method_7889(1));
    // A plain item: the client-side look of the mod's spawn eggs (no parrot entity here).
    public static final class_1792 field_8274 = register("parrot_spawn_egg", new class_1792.class_1793());
    // The plaque recipe's ingredient (class_2246.field_10436 as an item).
    public static final class_1792 STRIPPED_SPRUCE_LOG = register("stripped_spruce_log", s -> new class_1747(class_2246.field_10436, s), new class_1792.class_1793());
    public static final class_1792 BEDROCK = register("bedrock", s -> new class_1747(class_2246.field_9987, s), new class_1792.class_1793());

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        return register(id, class_1792::new, settings);
    }

    private static class_1792 register(String id, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.ofVanilla(id));
        return class_2378.method_39197(class_7923.field_41178, key, factory.apply(settings.method_63686(key)));
    }
}
