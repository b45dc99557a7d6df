// Stand-in for Minecraft's net.minecraft.item.BlockItem (intermediary class_1747).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 method_7711() {
        return block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return place(new class_1750(context));
    }

    /** Sets the block's placement state, plays its place sound to others and uses one item (not in creative). */
    public class_1269 place(class_1750 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        if (!ctx.canPlace()) {
            return class_1269.FAIL;
        }
        class_2680 state = block.method_9605(ctx);
        if (state == null || !state.method_26184(world, pos) || !world.setBlockState(pos, state)) {
            return class_1269.FAIL;
        }
        // Unlike Minecraft, the block's onPlaced hook, the stack's block-entity data and the
        // placement game event are skipped after the state is set.
        class_1657 player = ctx.method_8036();
        class_2498 group = state.method_26231();
        world.method_8396(player, pos, method_19260(state), class_3419.field_15245, (group.method_10597() + 1.0F) / 2.0F, group.method_10599() * 0.8F);
        if (player == null || !player.method_31549().field_7477) {
            ctx.getStack().method_7934(1);
        }
        return class_1269.field_5812;
    }

    public class_3414 method_19260(class_2680 state) {
        return state.method_26231().getPlaceSound();
    }
}
