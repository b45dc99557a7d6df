// Stand-in for Minecraft's net.minecraft.block.AbstractBlock (intermediary class_4970).
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return MapCodec.unit(() -> factory.apply(class_2251.create()));
    }

    protected abstract MapCodec<? extends class_4970> method_53969();

    // The item registered under the same id as this block (air when there is none).
    public class_1792 method_8389() {
        return class_7923.field_41178.method_63535(class_7923.field_41175.method_10221((class_2248) this));
    }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return state;
    }

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    public static class class_2251 {
        class_5321<class_2248> registryKey;
        boolean opaque = true;
        boolean solid = true;
        class_2498 sounds = class_2498.STONE;
        class_3611 fluid = class_3612.EMPTY;

        public static class_2251 create() {
            return new class_2251();
        }

        public static class_2251 method_9630(class_4970 block) {
            class_2251 copy = new class_2251();
            copy.opaque = block.settings.opaque;
            copy.solid = block.settings.solid;
            copy.sounds = block.settings.sounds;
            copy.fluid = block.settings.fluid;
            return copy;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.registryKey = key;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public class_2251 sounds(class_2498 sounds) {
            this.sounds = sounds;
            return this;
        }

        // Host-side: the block's faces are not full solid squares (air, fluids, thin blocks).
        public class_2251 notSolid() {
            this.solid = false;
            return this;
        }

        public class_2251 fluid(class_3611 fluid) {
            this.fluid = fluid;
            return notSolid();
        }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> values) {
            super(block, values);
        }

        public class_2248 getBlock() {
            return owner;
        }

        public boolean method_27852(class_2248 block) {
            return owner == block;
        }

        /**
         * Only the AIR block counts here, while Minecraft also treats cave air and void air as
         * air.
         */
        public boolean isAir() {
            return owner == class_2246.AIR;
        }

        /**
         * This stub ignores world, position and direction and reads the block's solid flag, while
         * Minecraft tests the state's collision shape on that face.
         */
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
            return owner.settings.solid;
        }

        public boolean method_26184(class_4538 world, class_2338 pos) {
            return owner.method_9558((class_2680) this, world, pos);
        }

        public class_2498 method_26231() {
            return owner.settings.sounds;
        }

        public class_3611 getFluid() {
            return owner.settings.fluid;
        }

        public boolean isOpaque() {
            return owner.settings.opaque;
        }
    }
}
