// Stand-in for Minecraft's net.minecraft.fluid.Fluid (intermediary class_3611).
package net.minecraft;

import java.util.function.Supplier;

public class class_3611 {
    private final Supplier<class_2248> block;

    public class_3611(Supplier<class_2248> block) {
        this.block = block;
    }

    // The block state a placed source of this fluid has (air for the empty fluid).
    public class_2680 getBlockState() {
        return block.get().method_9564();
    }
}
