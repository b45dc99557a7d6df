// Stand-in for Minecraft's net.minecraft.loot.entry.LeafEntry (intermediary class_85): an entry making one stack, then its functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class class_85 extends class_79 {
    private final List<class_117> functions;

    /**
     * Minecraft's entry also takes a quality and conditions; this stub takes only a weight.
     */
    protected class_85(int weight, List<class_117> functions) {
        super(weight);
        this.functions = functions;
    }

    protected abstract class_1799 createStack(class_47 context);

    @Override
    public void generateLoot(Consumer<class_1799> lootConsumer, class_47 context) {
        class_1799 stack = createStack(context);
        for (class_117 function : functions) {
            stack = function.apply(stack, context);
        }
        lootConsumer.accept(stack);
    }

    public abstract static class class_86 extends class_79.class_80 {
        protected final List<class_117.class_118> functions = new ArrayList<>();

        public class_86 method_438(class_117.class_118 function) {
            functions.add(function);
            return this;
        }

        protected List<class_117> buildFunctions() {
            return functions.stream().map(class_117.class_118::build).toList();
        }
    }
}
