// Stand-in for Minecraft's net.minecraft.registry.DynamicRegistryManager (intermediary class_5455), here over the static registries.
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
    interface class_6890 extends class_5455 {
    }

    @SuppressWarnings("unchecked")
    static class_6890 method_40302(class_2378<? extends class_2378<?>> registries) {
        return new class_6890() {
            @Override
            public <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> ref) {
                class_2378<?> r = registries.method_63535(ref.getValue());
                if (r == null) {
                    throw new IllegalStateException("Missing registry: " + ref.getValue());
                }
                return (class_7225.class_7226<T>) r;
            }
        };
    }
}
