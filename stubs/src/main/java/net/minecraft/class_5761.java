// Stand-in for Minecraft's net.minecraft.entity.Bucketable (intermediary class_5761).
package net.minecraft;

import java.util.Optional;

public interface class_5761 {
    boolean method_6453();

    void method_6454(boolean fromBucket);

    void method_6455(class_1799 stack);

    void method_35170(class_2487 nbt);

    class_1799 method_6452();

    class_3414 method_35171();

    static void method_35167(class_1308 entity, class_1799 stack) {
        // Only health is stored here, while Minecraft also copies the custom name and flags such
        // as NoAI, Silent and Glowing.
        class_9279.method_57452(class_9334.field_49610, stack, nbt -> nbt.method_10548("Health", entity.getHealth()));
    }

    static void method_35168(class_1308 entity, class_2487 nbt) {
        nbt.method_10583("Health").ifPresent(entity::setHealth);
    }

    // A water bucket in the hand takes the entity: the player gets its bucket, the entity goes.
    static <T extends class_1309 & class_5761> Optional<class_1269> method_35169(class_1657 player, class_1268 hand, T entity) {
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31574(class_1802.field_8705) || !entity.method_5805()) return Optional.empty();
        entity.method_5783(entity.method_35171(), 1.0F, 1.0F);
        class_1799 bucket = entity.method_6452();
        entity.method_6455(bucket);
        if (player.method_31549().field_7477) {
            player.method_31548().method_7394(bucket);
        } else {
            stack.method_7934(1);
            if (stack.method_7960()) {
                player.setStackInHand(hand, bucket);
            } else if (!player.method_31548().method_7394(bucket)) {
                player.method_7328(bucket, false);
            }
        }
        // No advancement criterion is triggered here, unlike Minecraft.
        entity.method_31472();
        return Optional.of(class_1269.field_5812);
    }
}
