// Stand-in for Minecraft's net.minecraft.item.BucketItem (intermediary class_1755): emptying on a block places the fluid there (or beside it).
package net.minecraft;

public class class_1755 extends class_1792 {
    protected final class_3611 fluid;

    public class_1755(class_3611 fluid, class_1793 settings) {
        super(settings);
        this.fluid = fluid;
    }

    /**
     * Minecraft empties buckets from use() with its own raycast and can evaporate water; here any
     * block use places the fluid.
     */
    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        if (!class_1750.canReplace(world.method_8320(pos))) {
            pos = pos.method_10093(ctx.method_8038());
        }
        world.setBlockState(pos, fluid.getBlockState());
        class_1657 player = ctx.method_8036();
        onEmptied(player, world, ctx.getStack(), pos);
        world.method_8396(player, pos, getEmptySound(), class_3419.NEUTRAL, 1.0F, 1.0F);
        if (player != null && !player.method_31549().field_7477) {
            player.setStackInHand(ctx.getHand(), new class_1799(class_1802.BUCKET));
        }
        return class_1269.field_5812;
    }

    protected class_3414 getEmptySound() {
        return class_3417.ITEM_BUCKET_EMPTY;
    }

    public void onEmptied(class_1657 player, class_1937 world, class_1799 stack, class_2338 pos) {
    }
}
