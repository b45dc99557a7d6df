/*
 * Shows the stored Weight of a fish held in the other hand when this item is used. On the server
 * it reads the Weight float from the fish stack's field_49628 component and shows it to two
 * decimals through the item.borukva-fish.weight key. On the client it returns field_5811 at once.
 * The item is served under the model id borukva-fish:fish_scales, with class_1802.field_8620
 * passed to SimplePolymerItem.
 */
package com.dorronia.borukvafish.item;

import eu.pb4.polymer.core.api.item.SimplePolymerItem;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import xyz.nucleoid.packettweaker.PacketContext;

public class FishScalesItem extends SimplePolymerItem {
    public FishScalesItem(class_1792.class_1793 settings) {
        super(settings, class_1802.field_8620);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only the server reads data and sends messages; when field_9236 is set the call ends
        // early with field_5811.
        if (world.field_9236) {
            return class_1269.field_5811;
        }

        // With hand equal to field_5808 this reads field_5810; in the other case the result goes
        // unused, because method_6047 is read below.
        class_1799 otherHandItem = user.method_5998(hand == class_1268.field_5808 ? class_1268.field_5810 : class_1268.field_5808);
        // The fish is taken from the opposite hand: otherHandItem when hand is field_5808, otherwise
        // method_6047.
        class_1799 fishStack = (hand == class_1268.field_5808) ? otherHandItem : user.method_6047();
        if (!isFishItem(fishStack)) {
            return class_1269.field_5811;
        }

        // field_49302 is the second argument to method_58695; stacks without a Weight key are
        // reported by the branch below.
        class_2487 nbt = fishStack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463();

        if (nbt == null || !nbt.method_10545("Weight")) {
            user.method_7353(class_2561.method_43470("No Weight data in fish NBT").method_27692(class_124.field_1061), true);
            return class_1269.field_5811;
        }

        float weight = nbt.method_10583("Weight").orElse(0.0F);
        // orElse gives 0.0F when method_10583 returns empty; a weight of 2.456 prints as 2.46.
        user.method_7353(class_2561.method_43469("item.borukva-fish.weight", String.format("%.2f", weight)).method_27692(class_124.field_1054), true);
        return class_1269.field_5812;
    }

    private boolean isFishItem(class_1799 stack) {
        // Seven mod raw fish and four class_1802 items count as fish; any other item makes
        // method_7836 return field_5811.
        return stack.method_7909() == ModItems.RAW_ASP || stack.method_7909() == ModItems.RAW_BIGHEAD || stack.method_7909() == ModItems.RAW_CARP || stack.method_7909() == ModItems.RAW_CATFISH || stack.method_7909() == ModItems.RAW_CRUCIAN || stack.method_7909() == ModItems.RAW_PIKE || stack.method_7909() == ModItems.RAW_PERCH || stack.method_7909() == class_1802.field_8429 || stack.method_7909() == class_1802.field_8209 || stack.method_7909() == class_1802.field_8323 || stack.method_7909() == class_1802.field_8846;
    }

    @Override
    public class_2960 getPolymerItemModel(class_1799 itemStack, PacketContext context) {
        return class_2960.method_60655("borukva-fish", "fish_scales");
    }
}
