// Stand-in for Minecraft's net.minecraft.block.entity.BlockEntity (intermediary class_2586).
package net.minecraft;

public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    protected class_1937 field_11863;
    private boolean dirty;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
    }

    protected void method_11014(class_11368 view) {
    }

    protected void method_11007(class_11372 view) {
    }

    /**
     * Only sets a flag, while Minecraft's markDirty also tells the world that the chunk changed.
     */
    public void method_5431() {
        this.dirty = true;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public void setWorld(class_1937 world) {
        this.field_11863 = world;
    }

    public class_2591<?> getType() {
        return type;
    }
}
