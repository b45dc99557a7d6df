// Stand-in for Minecraft's net.minecraft.item.EntityBucketItem (intermediary class_1785): emptying releases its entity with the stack's bucket data.
package net.minecraft;

public class class_1785 extends class_1755 {
    private final class_1299<? extends class_1308> entityType;
    private final class_3414 emptySound;

    public class_1785(class_1299<? extends class_1308> type, class_3611 fluid, class_3414 emptySound, class_1793 settings) {
        super(fluid, settings);
        this.entityType = type;
        this.emptySound = emptySound;
    }

    @Override
    protected class_3414 getEmptySound() {
        return emptySound;
    }

    @Override
    public void onEmptied(class_1657 player, class_1937 world, class_1799 stack, class_2338 pos) {
        // Minecraft's item also emits an entity-place game event at pos here, but this stub does
        // not.
        if (world instanceof class_3218 serverWorld) {
            class_1308 entity = entityType.spawn(serverWorld, pos, class_3730.field_16473);
            if (entity instanceof class_5761 bucketable) {
                bucketable.method_35170(stack.method_58695(class_9334.field_49610, class_9279.field_49302).copyNbt());
                bucketable.method_6454(true);
            }
        }
    }
}
