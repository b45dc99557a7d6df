/*
 * Wall-mounted holder with a one-slot PlaqueEntity that only accepts the seven raw fish listed in
 * isBorukvaFishItem, one item at a time, and hands it back when used with an empty hand. Placement
 * picks a horizontal FACING whose neighbour behind offers a sturdy face toward it. Losing that
 * support schedules a tick that breaks the block. Clients get a vanilla block state with the same
 * facing, while a virtual Model of two item-display elements draws the plaque and can show a
 * stack, turned by FACING and, for fish, scaled by weight.
 */
package com.dorronia.borukvafish.block;

import com.mojang.serialization.MapCodec;
import com.dorronia.borukvafish.entity.block.PlaqueEntity;
import com.dorronia.borukvafish.item.ModItems;

import eu.pb4.factorytools.api.block.FactoryBlock;
import eu.pb4.factorytools.api.virtualentity.BlockModel;
import eu.pb4.factorytools.api.virtualentity.ItemDisplayElementUtil;
import eu.pb4.polymer.virtualentity.api.ElementHolder;
import eu.pb4.polymer.virtualentity.api.attachment.BlockBoundAttachment;
import eu.pb4.polymer.virtualentity.api.attachment.HolderAttachment;
import eu.pb4.polymer.virtualentity.api.elements.ItemDisplayElement;

import net.minecraft.class_10225;
import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3954;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import xyz.nucleoid.packettweaker.PacketContext;

public class Plaque extends class_2237 implements FactoryBlock, class_2343, class_3954 {
    public static final MapCodec<Plaque> CODEC = method_54094(Plaque::new);
    /**
     * Only horizontal directions end up here, because placement skips vertical ones;
     * getPolymerBlockState copies this value onto the client-side state.
     */
    public static final class_2754<class_2350> FACING = class_2741.field_12481;

    /**
     * Set by createElementHolder to the holder it built most recently; tickElementHolder ticks
     * only this one and does nothing while it is null.
     */
    private Model model;

    public Plaque(class_4970.class_2251 settings) {
        super(settings.method_22488());
        // Default facing only; method_9605 replaces it with the direction of a supporting wall.
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    public class_2680 getPolymerBreakEventBlockState(class_2680 state, PacketContext context) {
        // Clients get this vanilla block's default state for break effects, not the plaque's own
        // state.
        return class_2246.field_10121.method_9564();
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The ticker is returned whatever the world side or block entity type, so
        // PlaqueEntity.tick runs wherever this block entity ticks.
        return PlaqueEntity::tick;
    }

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // On the client world this returns at once, so the slot is only ever changed on the
        // server.
        if (world.field_9236) return class_1269.field_21466;

        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof PlaqueEntity plaqueEntity) {
            // The stack read and shrunk is the one in the player's hand, not the stack argument.
            class_1799 playerStack = player.method_5998(hand);
            class_1799 storedStack = plaqueEntity.method_5438(0);

            // Holding something can only insert, and only into an empty slot. An empty hand can
            // only take out. Any other case, such as holding a fish while the slot is full,
            // changes nothing.
            if (!playerStack.method_7960()) {
                if (storedStack.method_7960()) {
                    if (isBorukvaFishItem(playerStack.method_7909())) {
                        // A one-item copy goes into slot 0 before the hand stack shrinks. For
                        // example, with 5 raw pike in hand and an empty slot, the slot gets 1 and
                        // a survival player keeps 4.
                        plaqueEntity.method_5447(0, playerStack.method_46651(1));
                        // When this abilities flag is set, as in creative, the hand keeps its full
                        // count.
                        if (!player.method_31549().field_7477) {
                            playerStack.method_7934(1);
                        }
                        return class_1269.field_5812;
                    }
                    // Items that are not accepted fish leave the slot empty and the hand
                    // untouched.
                    return class_1269.field_5811;
                } else {
                    return class_1269.field_5811;
                }
            } else {
                if (!storedStack.method_7960()) {
                    // The copy is what the player receives, so clearing slot 0 afterwards cannot
                    // affect it.
                    class_1799 itemToGive = storedStack.method_7972();
                    // If the inventory cannot take it, the copy drops at the block centre: a
                    // plaque at (10, 64, -3) drops at (10.5, 64.5, -2.5).
                    if (!player.method_31548().method_7394(itemToGive)) {
                        class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, itemToGive);
                    }
                    // The slot is cleared whether the item went into the inventory or was dropped.
                    plaqueEntity.method_5447(0, class_1799.field_8037);
                    return class_1269.field_5812;
                }
            }
        }

        // Reached when there is no PlaqueEntity at pos, or when an empty hand meets an empty slot.
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    /**
     * This must list the same seven items that getCustomModelForItem maps to 3D models, so a new
     * fish needs adding in both places.
     */
    private boolean isBorukvaFishItem(class_1792 item) {
        return item == ModItems.RAW_ASP || item == ModItems.RAW_BIGHEAD || item == ModItems.RAW_CARP ||
                item == ModItems.RAW_CATFISH || item == ModItems.RAW_CRUCIAN || item == ModItems.RAW_PIKE ||
                item == ModItems.RAW_PERCH;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PlaqueEntity(pos, state);
    }

    /**
     * Hoppers and other inventory users see the block entity only when it is a class_1278;
     * otherwise they get null, meaning no inventory.
     */
    @Override
    public class_1278 method_17680(class_2680 state, class_1936 world, class_2338 pos) {
        class_2586 inv = world.method_8321(pos);
        return inv instanceof class_1278 ? (class_1278) inv : null;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 blockState = method_9564();
        class_1937 world = ctx.method_8045();
        class_2338 blockPos = ctx.method_8037();
        class_2350[] directions = ctx.method_7718();
        for (class_2350 direction : directions) {
            if (direction.method_10166().method_10179()) {
                class_2350 oppositeDirection = direction.method_10153();
                class_2338 wallPos = blockPos.method_10093(oppositeDirection);
                class_2680 wallState = world.method_8320(wallPos);
                if (wallState.method_26206(world, wallPos, direction)) {
                    return blockState.method_11657(FACING, direction);
                }
            }
        }
        return null;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Only a change on the wall side, opposite FACING, that leaves the block unsupported
        // matters. The break is delayed one tick rather than done here, and the state is always
        // returned unchanged.
        if (direction == state.method_11654(FACING).method_10153() && !state.method_26184(world, pos)) {
            // Scheduling needs a class_1937, so other world views schedule nothing.
            if (world instanceof class_1937 actualWorld) {
                actualWorld.method_64310(pos, this, 1);
            }
        }
        return state;
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Support is checked again because it may have come back since the tick was scheduled. The
        // second argument makes the break drop items.
        if (!method_9558(state, world, pos)) {
            world.method_22352(pos, true);
        }
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Same test as placement: the block behind, opposite FACING, must have a sturdy face
        // pointing along FACING.
        class_2350 direction = state.method_11654(FACING);
        class_2350 wallDirection = direction.method_10153();
        class_2338 wallPos = pos.method_10093(wallDirection);
        class_2680 wallState = world.method_8320(wallPos);
        return wallState.method_26206(world, wallPos, direction);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
        super.method_9515(builder);
    }

    @Nullable
    @Override
    public ElementHolder createElementHolder(class_3218 world, class_2338 pos, class_2680 initialBlockState) {
        // Each call replaces the stored model, which is the one tickElementHolder then ticks.
        this.model = new Model(initialBlockState, world, pos);
        return this.model;
    }

    @Override
    protected void method_66388(class_2680 state, class_3218 world, class_2338 pos, boolean moved) {
        // Scatters the contents of the block entity's inventory before super handles the rest of
        // the replacement.
        class_1264.method_66221(state, world, pos);
        super.method_66388(state, world, pos, moved);
    }

    @Override
    public boolean tickElementHolder(class_3218 world, class_2338 pos, class_2680 initialBlockState) {
        if (model != null) {
            model.tick();
            return true;
        }
        return false;
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return super.method_9576(world, pos, state, player);
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state, PacketContext context) {
        // Despite the variable name, this is the block's own FACING, copied into the client
        // block's horizontal facing.
        class_2350 playerFacingDirection = state.method_11654(FACING);
        return class_2246.field_10187.method_9564().method_11657(class_2741.field_12481, playerFacingDirection);
    }

    public static final class Model extends BlockModel {
        /**
         * Built once when the class loads, from the borukva-fish:block/plaque model id.
         */
        public static final class_1799 PLAQUE_MODEL_ITEM = ItemDisplayElementUtil.getModel(class_2960.method_60655("borukva-fish", "block/plaque"));

        public ItemDisplayElement plaqueElement;
        public ItemDisplayElement displayedItemElement;
        public class_3218 world;
        public class_2338 pos;

        public Model(class_2680 state, class_3218 world, class_2338 pos) {
            this.world = world;
            this.pos = pos;
            init(state);
        }

        public void init(class_2680 state) {
            this.plaqueElement = ItemDisplayElementUtil.createSimple(PLAQUE_MODEL_ITEM);
            // Just over full size, offset 0.4 along negative z; the held item sits at z -0.37,
            // slightly in front of this.
            this.plaqueElement.setScale(new Vector3f(1.05f));
            this.plaqueElement.setTranslation(new Vector3f(0, 0.025f, -0.4f));

            // Starts with no item and stays empty until setItem gives it one.
            this.displayedItemElement = ItemDisplayElementUtil.createSimple();
            this.displayedItemElement.setDisplaySize(1f, 1f);

            addElement(this.plaqueElement);
            addElement(this.displayedItemElement);

            // Must run after both elements exist so that both get the FACING yaw.
            updateStatePos(state);
        }

        private void updateStatePos(class_2680 state) {
            class_2350 direction = state.method_11654(Plaque.FACING);
            float yaw = direction.method_10144();
            this.plaqueElement.setYaw(yaw);
            this.plaqueElement.setPitch(0);

            // Guards calls made before the item element exists; by the time init calls this, it is
            // already set.
            if (this.displayedItemElement != null) {
                this.displayedItemElement.setYaw(yaw);
                this.displayedItemElement.setPitch(0);
            }
        }

        public void setItem(class_1799 stack) {
            // The held item copies the plaque's current yaw, so it faces the same way as the last
            // updateStatePos.
            float currentYaw = this.plaqueElement.getYaw();

            class_2960 modelId = getCustomModelForItem(stack);

            if (modelId != null) {
                this.displayedItemElement.setItem(ItemDisplayElementUtil.getModel(modelId));

                // Scale the fish model linearly with its stored weight, capped at maxPossibleWeight
                float weight = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57463().method_10583("Weight").orElse(0.0F);
                float minScale = 0.2f;
                float maxScale = 1.0f;
                float maxPossibleWeight = 20.0f;

                // Worked values: weight 10 gives 0.5 and a scale of 0.2 + 0.8 × 0.5 = 0.6. Weight
                // 30 is capped at 1, giving 1.0. No Weight tag reads as 0, giving 0.2.
                float normalizedWeight = Math.min(weight / maxPossibleWeight, 1.0f);
                float desiredScale = minScale + ((maxScale - minScale) * normalizedWeight);

                this.displayedItemElement.setScale(new Vector3f(desiredScale));

                this.displayedItemElement.setTranslation(new Vector3f(0f, 0.03f, -.37f));
                this.displayedItemElement.setPitch(0);
                this.displayedItemElement.setYaw(currentYaw);

            } else {
                // Items with no 3D model are shown as a copy of the stack at a fixed scale of 0.3,
                // whatever their weight.
                this.displayedItemElement.setItem(stack.method_7972());
                this.displayedItemElement.setScale(new Vector3f(0.3f));
                this.displayedItemElement.setTranslation(new Vector3f(0f, 0.03f, -.37f));
                this.displayedItemElement.setPitch(0);
                this.displayedItemElement.setYaw(currentYaw);
            }
            // Ticks the element right after its item, scale, translation and rotation change.
            this.displayedItemElement.tick();
        }

        @Nullable
        private class_2960 getCustomModelForItem(class_1799 stack) {
            // Maps each of the seven raw fish to its 3D model id; every other stack gets null and
            // takes the flat-item branch of setItem.
            if (stack.method_31574(ModItems.RAW_CATFISH)) {
                return class_2960.method_60655("borukva-fish", "item/raw_catfish_3d_model");
            } else if (stack.method_31574(ModItems.RAW_BIGHEAD)) {
                return class_2960.method_60655("borukva-fish", "item/raw_bighead_3d_model");
            } else if (stack.method_31574(ModItems.RAW_ASP)) {
                return class_2960.method_60655("borukva-fish", "item/raw_asp_3d_model");
            } else if (stack.method_31574(ModItems.RAW_PERCH)) {
                return class_2960.method_60655("borukva-fish", "item/raw_perch_3d_model");
            } else if (stack.method_31574(ModItems.RAW_PIKE)) {
                return class_2960.method_60655("borukva-fish", "item/raw_pike_3d_model");
            } else if (stack.method_31574(ModItems.RAW_CARP)) {
                return class_2960.method_60655("borukva-fish", "item/raw_carp_3d_model");
            } else if (stack.method_31574(ModItems.RAW_CRUCIAN)) {
                return class_2960.method_60655("borukva-fish", "item/raw_crucian_3d_model");
            }
            return null;
        }

        @Override
        protected void onTick() {
        }

        @Override
        public void notifyUpdate(HolderAttachment.UpdateType updateType) {
            // On block-state updates, FACING is re-read from the holder's current state so both
            // elements turn with it. Every update type is still passed to super.
            if (updateType == BlockBoundAttachment.BLOCK_STATE_UPDATE) {
                updateStatePos(this.blockState());
            }
            super.notifyUpdate(updateType);
        }
    }
}
