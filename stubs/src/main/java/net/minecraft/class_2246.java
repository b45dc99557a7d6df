// Stand-in for Minecraft's net.minecraft.block.Blocks (intermediary class_2246).
package net.minecraft;

import java.util.function.Function;

public class class_2246 {
    public static final class_2248 AIR = register("air", class_2248::new, settings().notSolid().method_22488());
    public static final class_2248 STONE = register("stone", class_2248::new, settings());
    public static final class_2248 field_9987 = register("bedrock", class_2248::new, settings());
    public static final class_2248 field_10382 = register("water", class_2248::new, settings().fluid(class_3612.field_15910).method_22488());
    public static final class_2248 field_10164 = register("lava", class_2248::new, settings().fluid(class_3612.LAVA).method_22488());
    public static final class_2248 field_10436 = register("stripped_spruce_log", class_2248::new, wood());
    public static final class_2248 field_17563 = register("composter", class_2248::new, wood());
    public static final class_2248 field_10484 = register("oak_pressure_plate", class_2248::new, wood().notSolid());
    public static final class_2248 field_10137 = register("oak_trapdoor", class_2248::new, wood().notSolid().method_22488());
    public static final class_2248 field_10121 = register("oak_sign", class_2248::new, wood().notSolid());
    public static final class_2248 field_10187 = register("oak_wall_sign", s -> new class_2248(s) {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(class_2741.field_12481);
        }
    }, wood().notSolid());
    // Host side: the client states Polymer hands out for its textured blocks.
    public static final class_2248 NOTE_BLOCK = register("note_block", s -> new class_2248(s) {
        @Override
        protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
            builder.method_11667(class_2741.NOTE);
        }
    }, wood());
    /**
     * Unlike Minecraft's tripwire, which has powered, attached, disarmed and four side properties,
     * this block has a single state.
     */
    public static final class_2248 TRIPWIRE = register("tripwire", class_2248::new, settings().notSolid().method_22488());

    private static class_4970.class_2251 settings() {
        return class_4970.class_2251.create();
    }

    private static class_4970.class_2251 wood() {
        return settings().sounds(class_2498.WOOD);
    }

    private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("minecraft", name));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(settings.method_63500(key)));
    }
}
