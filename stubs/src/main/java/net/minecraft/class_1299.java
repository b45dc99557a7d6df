// Stand-in for Minecraft's net.minecraft.entity.EntityType (intermediary class_1299).
package net.minecraft;

import java.util.function.Supplier;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1308> field_6093 = register("pig", class_1300.<class_1308>create((type, world) -> new class_1308(type, world) {
    }, class_1311.CREATURE).method_17687(0.9F, 0.9F));
    public static final class_1299<class_1431> COD = register("cod", class_1300.create(class_1431::new, class_1311.field_6300).method_17687(0.5F, 0.3F)
            .attributes(() -> class_1308.method_26828().method_26868(class_5134.field_23716, 3.0)).loot(() -> class_1802.field_8429));
    public static final class_1299<class_1646> VILLAGER = register("villager", class_1300.create(class_1646::new, class_1311.MISC).method_17687(0.6F, 1.95F));
    public static final class_1299<class_1542> ITEM = register("item", class_1300.<class_1542>create(class_1542::new, class_1311.MISC).method_17687(0.25F, 0.25F));
    public static final class_1299<class_1657> PLAYER = register("player", class_1300.<class_1657>create(class_1311.MISC).method_17687(0.6F, 1.8F));

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float width, height;
    private final class_5132 attributes;
    /**
     * Minecraft keeps no loot item on the type; its drops come from the entity's loot table.
     */
    private final Supplier<class_1935> loot;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, class_5132 attributes, Supplier<class_1935> loot) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.attributes = attributes;
        this.loot = loot;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) {
        class_2960 identifier = class_2960.method_60655("minecraft", id);
        return class_2378.method_10230(class_7923.field_41177, identifier, builder.method_5905(class_5321.method_29179(class_7924.field_41266, identifier)));
    }

    public T method_5883(class_1937 world, class_3730 reason) {
        return factory.create(this, world);
    }

    // Creates the entity at the block's bottom centre, initializes a mob with the reason and adds it to the world.
    public T spawn(class_3218 world, class_2338 pos, class_3730 reason) {
        T entity = method_5883(world, reason);
        if (entity == null) return null;
        // The yaw stays in 0 to 360 here; Minecraft wraps it to -180 to 180 and also turns a mob's
        // head and body to it.
        entity.refreshPositionAndAngles(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, world.field_9229.method_43057() * 360.0F, 0.0F);
        if (entity instanceof class_1308 mob) mob.method_5943(world, world.getLocalDifficulty(pos), reason, null);
        world.spawnEntity(entity);
        return entity;
    }

    public class_1311 method_5891() {
        return spawnGroup;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Minecraft looks default attributes up in a separate registry rather than on the type.
     */
    public class_5132 getDefaultAttributes() {
        return attributes;
    }

    // The item its loot drops, or null.
    public Supplier<class_1935> getLoot() {
        return loot;
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6F, height = 1.8F;
        private Supplier<class_5132.class_5133> attributes = class_5132.class_5133::new;
        private Supplier<class_1935> loot;
        private class_9168 spawnLocation;
        private class_2902.class_2903 heightmap;
        private class_1317.class_4306<T> spawnPredicate;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> create(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        // A type whose entities are not made by the type (players).
        public static <T extends class_1297> class_1300<T> create(class_1311 spawnGroup) {
            return new class_1300<>((type, world) -> null, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> attributes(Supplier<class_5132.class_5133> attributes) {
            this.attributes = attributes;
            return this;
        }

        public class_1300<T> loot(Supplier<class_1935> item) {
            this.loot = item;
            return this;
        }

        public class_1300<T> spawnRestriction(class_9168 location, class_2902.class_2903 heightmap, class_1317.class_4306<T> predicate) {
            this.spawnLocation = location;
            this.heightmap = heightmap;
            this.spawnPredicate = predicate;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            class_1299<T> type = new class_1299<>(factory, spawnGroup, width, height, attributes.get().build(), loot);
            if (spawnPredicate != null) class_1317.register(type, spawnLocation, heightmap, spawnPredicate);
            return type;
        }
    }
}
