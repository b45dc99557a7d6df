// Stand-in for Minecraft's net.minecraft.item.ItemPlacementContext (intermediary class_1750): places into the clicked block when replaceable, else beside it.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private final boolean replacesClicked;

    public class_1750(class_1838 ctx) {
        super(ctx.method_8045(), ctx.method_8036(), ctx.getHand(), ctx.getStack(), ctx.hit);
        this.replacesClicked = canReplace(ctx.method_8045().method_8320(ctx.method_8037()));
        this.placementPos = replacesClicked ? ctx.method_8037() : ctx.method_8037().method_10093(ctx.method_8038());
    }

    /** Air and fluids give way to a placed block. */
    public static boolean canReplace(class_2680 state) {
        return state.isAir() || state.getFluid() != class_3612.EMPTY;
    }

    public boolean canPlace() {
        return canReplace(method_8045().method_8320(placementPos));
    }

    @Override
    public class_2338 method_8037() {
        return placementPos;
    }

    /** Directions by how closely the player looks along them; unless replacing, the clicked face's opposite comes first. */
    public class_2350[] method_7718() {
        List<class_2350> dirs = new ArrayList<>(Arrays.asList(class_2350.values()));
        class_1657 p = method_8036();
        if (p != null) {
            double yaw = Math.toRadians(p.getYaw());
            double pitch = Math.toRadians(p.getPitch());
            double x = -Math.sin(yaw) * Math.cos(pitch);
            double y = -Math.sin(pitch);
            double z = Math.cos(yaw) * Math.cos(pitch);
            dirs.sort(Comparator.comparingDouble(d -> -(d.getOffsetX() * x + d.getOffsetY() * y + d.getOffsetZ() * z)));
        }
        if (!replacesClicked) {
            class_2350 first = method_8038().method_10153();
            dirs.remove(first);
            dirs.add(0, first);
        }
        return dirs.toArray(new class_2350[0]);
    }
}
