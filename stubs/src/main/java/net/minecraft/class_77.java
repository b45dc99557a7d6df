// Stand-in for Minecraft's net.minecraft.loot.entry.ItemEntry (intermediary class_77).
package net.minecraft;

import java.util.List;

public class class_77 extends class_85 {
    private final class_1792 item;

    private class_77(class_1792 item, int weight, List<class_117> functions) {
        super(weight, functions);
        this.item = item;
    }

    @Override
    protected class_1799 createStack(class_47 context) {
        return new class_1799(item, 1);
    }

    public static class_85.class_86 method_411(class_1935 item) {
        return new class_85.class_86() {
            @Override
            public class_79 build() {
                return new class_77(item.method_8389(), weight, buildFunctions());
            }
        };
    }
}
