// Stand-in for Minecraft's net.minecraft.item.SpawnEggItem (intermediary class_1826).
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> entityType;

    public class_1826(class_1299<? extends class_1308> type, class_1793 settings) {
        super(settings);
        this.entityType = type;
    }

    /** Spawns the entity in the clicked block when it is air or fluid, else on the clicked face. */
    @Override
    public class_1269 method_7884(class_1838 ctx) {
        if (!(ctx.method_8045() instanceof class_3218 world)) {
            return class_1269.field_5812;
        }
        class_2338 pos = ctx.method_8037();
        class_2338 spawnPos = class_1750.canReplace(world.method_8320(pos)) ? pos : pos.method_10093(ctx.method_8038());
        class_1657 player = ctx.method_8036();
        if (entityType.spawn(world, spawnPos, class_3730.field_16465) != null && (player == null || !player.method_31549().field_7477)) {
            ctx.getStack().method_7934(1);
        }
        return class_1269.field_5812;
    }
}
