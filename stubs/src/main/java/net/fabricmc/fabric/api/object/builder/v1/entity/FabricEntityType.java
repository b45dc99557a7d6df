// Stand-in for Fabric API's net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityType.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_2902;
import net.minecraft.class_5132;
import net.minecraft.class_9168;

public final class FabricEntityType {
    public static final class Builder {
        // An entity type builder carrying the mob's spawn restriction and default attributes, registered when built.
        public static <T extends class_1308> class_1299.class_1300<T> createMob(class_1299.class_4049<T> factory, class_1311 spawnGroup, UnaryOperator<Mob<T>> mobBuilder) {
            Mob<T> mob = mobBuilder.apply(new Mob<>());
            class_1299.class_1300<T> builder = class_1299.class_1300.create(factory, spawnGroup);
            if (mob.attributes != null) builder.attributes(mob.attributes);
            if (mob.predicate != null) builder.spawnRestriction(mob.location, mob.heightmap, mob.predicate);
            return builder;
        }

        public static final class Mob<T extends class_1308> {
            private class_9168 location;
            private class_2902.class_2903 heightmap;
            private class_1317.class_4306<T> predicate;
            private Supplier<class_5132.class_5133> attributes;

            public Mob<T> spawnRestriction(class_9168 location, class_2902.class_2903 heightmap, class_1317.class_4306<T> predicate) {
                this.location = location;
                this.heightmap = heightmap;
                this.predicate = predicate;
                return this;
            }

            public Mob<T> defaultAttributes(Supplier<class_5132.class_5133> attributes) {
                this.attributes = attributes;
                return this;
            }
        }
    }
}
