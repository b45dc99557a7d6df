// Stand-in for Minecraft's net.minecraft.component.type.NbtComponent (intermediary class_9279): an immutable holder of a class_2487.
package net.minecraft;

import java.util.function.Consumer;

public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.copy());
    }

    /** Edits a copy of the stack's component and sets it back (an empty result removes it). */
    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> nbtSetter) {
        class_2487 nbt = stack.method_58695(type, field_49302).copyNbt();
        nbtSetter.accept(nbt);
        stack.method_57379(type, nbt.isEmpty() ? null : new class_9279(nbt));
    }

    public class_2487 method_57463() {
        return nbt;
    }

    public class_2487 copyNbt() {
        return nbt.copy();
    }

    public boolean isEmpty() {
        return nbt.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9279 c && c.nbt.equals(nbt);
    }

    @Override
    public int hashCode() {
        return nbt.hashCode();
    }

    @Override
    public String toString() {
        return nbt.toString();
    }
}
