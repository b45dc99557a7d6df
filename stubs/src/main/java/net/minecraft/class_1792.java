// Stand-in for Minecraft's net.minecraft.item.Item (intermediary class_1792), with its Settings (class_1793).
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1792 implements class_1935 {
    private final class_5321<class_1792> registryKey;
    private final Map<class_9331<?>, Object> components;

    public class_1792(class_1793 settings) {
        this.registryKey = settings.registryKey;
        this.components = Collections.unmodifiableMap(new LinkedHashMap<>(settings.components));
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    public Map<class_9331<?>, Object> getComponents() {
        return components;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    /** Food is eaten at once (no use duration here) when the player may eat. */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!stack.contains(class_9334.field_50075)) {
            return class_1269.field_5811;
        }
        // Food marked always edible is still refused at full hunger here, unlike in Minecraft.
        if (user.foodLevel >= 20 && !user.method_31549().field_7477) {
            return class_1269.FAIL;
        }
        class_1799 result = method_7861(stack, world, user);
        if (result != stack) {
            user.setStackInHand(hand, result);
        }
        return class_1269.field_21466;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** Applies the stack's food to a player and uses one up (not for creative players). */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_4174 food = stack.get(class_9334.field_50075);
        if (food == null) {
            return stack;
        }
        if (user instanceof class_1657 player) {
            player.foodLevel = Math.min(20, player.foodLevel + food.nutrition());
            player.saturationLevel = Math.min(player.saturationLevel + food.saturation(), player.foodLevel);
            if (player.method_31549().field_7477) {
                return stack;
            }
        }
        stack.method_7934(1);
        return stack;
    }

    @Override
    public String toString() {
        return registryKey == null ? "unregistered_item" : registryKey.getValue().toString();
    }

    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        class_5321<class_1792> registryKey;

        /**
         * Minecraft's default settings carry more components, such as empty lore, enchantments and
         * attribute modifiers; only these two are set here.
         */
        public class_1793() {
            components.put(class_9334.MAX_STACK_SIZE, 64);
            components.put(class_9334.field_50073, class_1814.field_8906);
        }

        public class_1793 method_19265(class_4174 food) {
            return method_57349(class_9334.field_50075, food);
        }

        public class_1793 method_7889(int maxCount) {
            return method_57349(class_9334.MAX_STACK_SIZE, maxCount);
        }

        public class_1793 method_7895(int maxDamage) {
            method_57349(class_9334.MAX_DAMAGE, maxDamage);
            method_57349(class_9334.MAX_STACK_SIZE, 1);
            return method_57349(class_9334.DAMAGE, 0);
        }

        public class_1793 rarity(class_1814 rarity) {
            return method_57349(class_9334.field_50073, rarity);
        }

        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.registryKey = key;
            return this;
        }

        public class_1793 method_63685() {
            return this;
        }
    }
}
