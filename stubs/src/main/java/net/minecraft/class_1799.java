// Stand-in for Minecraft's net.minecraft.item.ItemStack (intermediary class_1799): an item, a count and its own component map.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0, new LinkedHashMap<>());
    /** {"id": "ns:path", "count": n}; count defaults to 1. */
    public static final Codec<class_1799> field_24671 = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.fieldOf("id").forGetter(s -> class_7923.field_41178.method_10221(s.method_7909()).toString()),
            Codec.INT.optionalFieldOf("count", 1).forGetter(class_1799::method_7947)
    ).apply(i, (id, count) -> new class_1799(class_7923.field_41178.method_63535(class_2960.of(id)), count)));

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item.method_8389(), count, new LinkedHashMap<>(item.method_8389().getComponents()));
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public boolean method_7960() {
        return this == field_8037 || item == class_1802.field_8162 || count <= 0;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        method_7939(count - amount);
    }

    public void increment(int amount) {
        method_7939(count + amount);
    }

    public int getMaxCount() {
        return method_58695(class_9334.MAX_STACK_SIZE, 1);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    public boolean contains(class_9331<?> type) {
        return components.containsKey(type);
    }

    /** Sets a component (null removes it) and gives the previous value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        if (this == field_8037) {
            return null;
        }
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public boolean isDamageable() {
        // Minecraft also treats a stack with the unbreakable component as not damageable; this
        // stub does not check it.
        return contains(class_9334.MAX_DAMAGE) && contains(class_9334.DAMAGE);
    }

    public int getDamage() {
        return method_58695(class_9334.DAMAGE, 0);
    }

    /** Adds damage unless the entity is a creative player; the stack breaks (one is used up) at its max damage. */
    public void method_7970(int amount, class_1309 entity, class_1304 slot) {
        if (!isDamageable() || entity instanceof class_1657 p && p.method_31549().field_7477) {
            return;
        }
        // Enchantments such as Unbreaking don't lower the amount here, as they can in Minecraft.
        int damage = getDamage() + amount;
        if (damage >= method_58695(class_9334.MAX_DAMAGE, 0)) {
            method_7934(1);
            method_57379(class_9334.DAMAGE, 0);
        } else {
            method_57379(class_9334.DAMAGE, damage);
        }
    }

    public class_1799 method_7971(int amount) {
        int n = Math.min(amount, method_7947());
        class_1799 split = method_46651(n);
        method_7934(n);
        return split;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, new LinkedHashMap<>(components));
    }

    public class_1799 method_46651(int count) {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    public static boolean areItemsAndComponentsEqual(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() && b.method_7960() || a.components.equals(b.components));
    }

    /** Saves id, count and the components (kept as values under "components"). */
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.putString("id", class_7923.field_41178.method_10221(method_7909()).toString());
        nbt.method_10569("count", method_7947());
        class_2487 comps = new class_2487();
        // Minecraft writes only components changed from the item's defaults, each through its
        // codec; here every value is stored as is.
        components.forEach((type, value) -> comps.put(type.toString(), value));
        nbt.put("components", comps);
        return nbt;
    }

    public static class_1799 fromNbt(class_2487 nbt) {
        class_1792 item = class_7923.field_41178.method_63535(class_2960.of(nbt.getString("id").orElse("air")));
        class_1799 stack = new class_1799(item, nbt.method_10550("count").orElse(1));
        nbt.getCompound("components").ifPresent(comps -> {
            stack.components.clear();
            for (String key : comps.getKeys()) {
                stack.components.put(class_9331.byName(key), comps.get(key));
            }
        });
        return stack.method_7960() ? field_8037 : stack;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
