// Stand-in for Minecraft's net.minecraft.fluid.FlowableFluid (intermediary class_3609).
package net.minecraft;

import java.util.function.Supplier;

public class class_3609 extends class_3611 {
    public class_3609(Supplier<class_2248> block) {
        super(block);
    }
}
