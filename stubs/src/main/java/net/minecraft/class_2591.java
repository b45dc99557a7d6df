// Stand-in for Minecraft's net.minecraft.block.entity.BlockEntityType (intermediary class_2591).
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    private final Set<class_2248> blocks;

    public class_2591(Set<class_2248> blocks) {
        this.blocks = Set.copyOf(blocks);
    }

    public boolean supports(class_2680 state) {
        return blocks.contains(state.getBlock());
    }
}
