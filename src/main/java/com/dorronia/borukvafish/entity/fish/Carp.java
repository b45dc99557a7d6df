/*
 * Defines a fish-like animal entity with a numeric variant and a synced float weight, drawn
 * through a CustomModelHolder that is attached at construction and whose scale follows the weight.
 * Weight and variant are set at spawn, restored from saved data or bucket data, and rerolled when
 * a young one grows up. On death the weight is stamped onto a dropped RAW_CARP stack along with a
 * matching food component. createChild picks the child's variant from the parents' variants.
 * Movement, air and on-ground behavior are overridden so it swims while method_5799 is true and
 * hops and loses air while it is false.
 */
package com.dorronia.borukvafish.entity.fish;

import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.entity.goal.CarpBreedGoal;
import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.utils.AnimationHelper;
import com.dorronia.borukvafish.utils.BorukvaFishFoodComponents;
import com.dorronia.borukvafish.utils.CustomModelHolder;

import de.tomalbrc.bil.api.AnimatedEntity;
import de.tomalbrc.bil.api.AnimatedEntityHolder;
import de.tomalbrc.bil.core.model.Model;
import de.tomalbrc.bil.file.loader.AjBlueprintLoader;

import eu.pb4.polymer.virtualentity.api.attachment.EntityAttachment;

import java.util.Optional;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1332;
import net.minecraft.class_1374;
import net.minecraft.class_1378;
import net.minecraft.class_1391;
import net.minecraft.class_1408;
import net.minecraft.class_1412;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1856;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5757;
import net.minecraft.class_5761;
import net.minecraft.class_5819;
import net.minecraft.class_7;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Carp extends class_1429 implements AnimatedEntity, class_5761 {
    public static class_2960 ID = class_2960.method_60655("borukva-fish", "carp");
    /**
     * Loaded once when the class initialises, from the same ID, and shared by the holder of every
     * instance.
     */
    public static final Model model = AjBlueprintLoader.load(ID);
    public static final class_1856 FOOD_ITEMS = class_1856.method_8091(class_1802.field_8158,
            class_1802.field_17532);
    /**
     * Variants 0–2 are the only ones picked by spawn reasons other than field_16465; 3–302 come
     * only from field_16465 spawns, bucket data or breeding.
     */
    public static final int MAX_VARIANTS = 303; // 0–302
    private int variant;
    private boolean fromBucket;
    private final CustomModelHolder<Carp> holder;

    /**
     * Registered against Carp with a default of 1.0 in method_5693, so getWeight returns 1.0 until
     * something calls setWeight.
     */
    private static final class_2940<Float> WEIGHT =
            class_2945.method_12791(Carp.class, class_2943.field_13320);

    public Carp(class_1299<? extends class_1429> type, class_1937 worldIn) {
        super(type, worldIn);
        this.field_6206 = new class_1332(this, 10);
        this.field_6207 = new class_5757(this, 85, 10, 0.02F, 0.1F, true);
        this.method_5941(class_7.field_18, 0.0F);
        // The holder must exist before updateScale runs, because updateScale calls
        // holder.setScale; with the default weight of 1.0 the first scale is about 0.445.
        holder = new CustomModelHolder<>(this, model);
        EntityAttachment.ofTicking(holder, this);
        updateScale();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(WEIGHT, 1.0f);
    }

    public float getWeight() {
        return field_6011.method_12789(WEIGHT);
    }

    /**
     * Every weight change goes through here so the model scale always follows the synced value.
     */
    public void setWeight(float weight) {
        field_6011.method_12778(WEIGHT, weight);
        updateScale();
    }

    private void updateScale() {
        float weight = getWeight();
        float minWeight = 0.4f;
        float maxWeight = 15.0f;
        float minScale = 0.4f;
        float maxScale = 1.5f;
        // Linear map with no clamping: weight 0.4 gives 0.4 and 15.0 gives 1.5, and for example
        // 7.7 gives 0.4 + (7.3 / 14.6) * 1.1 = 0.95; weights below 0.4 shrink further.
        float scale = minScale + (weight - minWeight) / (maxWeight - minWeight) * (maxScale - minScale);
        this.holder.setScale(scale);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // The animation, particles and drop happen only on a class_3218 world; super.method_6078
        // still runs on every side afterwards.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            AnimationHelper.playDeathAnimation(this, holder);

            serverWorld.method_65096(
                    class_2398.field_11202,
                    this.method_23317(),
                    this.method_23318() + 0.5,
                    this.method_23321(),
                    10,
                    0.2,
                    0.2,
                    0.2,
                    0.0
            );

            class_1799 itemStack = new class_1799(ModItems.RAW_CARP);
            float weight = getWeight();

            // The weight is stored as a float under "Weight" in a fresh compound attached through
            // field_49628, and the food component is chosen from the same weight.
            class_2487 nbt = new class_2487();
            nbt.method_10548("Weight", weight);
            itemStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            itemStack.method_57379(class_9334.field_50075, BorukvaFishFoodComponents.getFoodComponentForWeight(weight));
            // Both checks run in order, so a weight of 11 gets field_8903, a weight of 13 first
            // gets field_8903 and then has it overwritten by field_8904, and a weight of exactly
            // 10.0 or less gets neither.
            if (weight > 10.0f) {
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8903);
            }
            if (weight > 12.0f) {
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8904);
            }

            this.method_5775(serverWorld, itemStack);
        }

        super.method_6078(damageSource);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // The first argument is the goal's priority; the priorities used are 0, 1, 2 and 4, and
        // nothing is registered at 3.
        this.field_6201.method_6277(0, new class_1374(this, 1.25));
        this.field_6201.method_6277(1, new CarpBreedGoal(this, 1.25));
        this.field_6201.method_6277(2, new class_1391(this, 1.25, FOOD_ITEMS, false));
        this.field_6201.method_6277(4, new class_1378(this, 1.5, 1));
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 4.0D)
                .method_26868(class_5134.field_23719, 2.0D)
                .method_26868(class_5134.field_52450, 10.0D);
    }

    /**
     * The same FOOD_ITEMS ingredient drives the class_1391 goal and the feeding branch of
     * method_5992.
     */
    public boolean method_6481(class_1799 stack) {
        return FOOD_ITEMS.method_8093(stack);
    }

    @Override
    @NotNull
    public class_1315 method_5943(class_5425 worldIn, class_1266 difficultyIn, class_3730 reason,
                                  @Nullable class_1315 spawnDataIn) {
        // This reason returns at once, without calling super and without setting a variant or
        // weight, so the entity keeps variant 0 and weight 1.0 unless they are set later.
        if (reason == class_3730.field_16473) {
            return spawnDataIn;
        } else if (reason == class_3730.field_16466) {
            // Weight ranges from 2.0 up to just under 3.5, and the variant is left untouched.
            setWeight(2.0f + field_5974.method_43057() * 1.5f);
        } else {
            int i;
            if (reason == class_3730.field_16465) {
                // nextInt(MAX_VARIANTS) yields 0–302. Other reasons pick only from 0–2.
                i = worldIn.method_8409().method_43048(MAX_VARIANTS);
            } else {
                i = worldIn.method_8409().method_43048(3);
            }
            setVariant(i);
            // Weight ranges from 2.0 up to just under 15.0; for example a random float of 0.5
            // gives 8.5.
            setWeight(2.0f + field_5974.method_43057() * 13.0f);
        }
        return super.method_5943(worldIn, difficultyIn, reason, spawnDataIn);
    }

    /**
     * Passes only when both the block at pos and the one returned by pos.method_10084 are
     * field_10382; the type, reason and random arguments do not affect the result.
     */
    public static boolean checkFishSpawnRules(class_1299<? extends Carp> type, class_1936 worldIn,
                                              class_3730 reason, class_2338 pos, class_5819 random) {
        return worldIn.method_8320(pos).method_27852(class_2246.field_10382) &&
                worldIn.method_8320(pos.method_10084()).method_27852(class_2246.field_10382);
    }

    @Override
    public void method_6480(@Nullable class_1657 player) {
        if (this.method_37908() instanceof class_3218 level) {
            // Seven particles are sent, each with a count argument of 0 and gaussian offsets
            // scaled by 0.02.
            for (int i = 0; i < 7; i++) {
                double xOffset = this.field_5974.method_43059() * 0.02D;
                double yOffset = this.field_5974.method_43059() * 0.02D;
                double zOffset = this.field_5974.method_43059() * 0.02D;

                level.method_65096(
                        class_2398.field_11201,
                        this.method_23322(1.0D),
                        this.method_23319() + 0.5D,
                        this.method_23325(1.0D),
                        0,
                        xOffset, yOffset, zOffset,
                        0.0
                );
            }
        }
        super.method_6480(player);
    }

    /**
     * The fromBucket flag also feeds method_17326 and method_5974 below.
     */
    public boolean method_6453() {
        return fromBucket;
    }

    public void method_6454(boolean fromBucket) {
        this.fromBucket = fromBucket;
    }

    /**
     * Applies class_5761.method_35168 first, then Variant, Age and CarpWeight, each only if the
     * key is present; the trailing updateScale still runs when CarpWeight is absent.
     */
    public void method_35170(class_2487 compound) {
        class_5761.method_35168(this, compound);
        compound.method_10550("Variant").ifPresent(this::setVariant);
        compound.method_10550("Age").ifPresent(this::method_5614);
        compound.method_10583("CarpWeight").ifPresent(this::setWeight);
        updateScale();
    }

    public void method_6455(class_1799 bucket) {
        class_5761.method_35167(this, bucket);
        // Writes the same three keys that method_35170 reads back, so a bucketed carp keeps its
        // variant, age and weight.
        class_9279.method_57452(class_9334.field_49610, bucket, compoundTag -> {
            compoundTag.method_10569("Variant", this.getVariant());
            compoundTag.method_10569("Age", this.method_5618());
            compoundTag.method_10548("CarpWeight", this.getWeight());
        });
    }

    @NotNull
    public class_1799 method_6452() {
        return new class_1799(ModItems.CARP_BUCKET);
    }

    @NotNull
    public class_3414 method_35171() {
        return class_3417.field_14912;
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        // The controller receives the variant as a decimal string, for example 42 becomes "42",
        // and it is updated before the field.
        holder.getVariantController().setVariant(String.valueOf(variant));
        this.variant = variant;
    }

    public boolean method_5957(class_4538 worldIn) {
        return worldIn.method_8606(this);
    }

    @Override
    public void method_5647(class_11372 compound) {
        super.method_5647(compound);
        compound.method_71465("Variant", this.getVariant());
        // The same flag is written under two keys, and method_5651 reads both.
        compound.method_71472("FromBucket", this.method_6453());
        compound.method_71472("Bucketed", this.method_6453());
        compound.method_71464("CarpWeight", this.getWeight());
    }

    @Override
    public void method_5651(class_11368 compound) {
        super.method_5651(compound);
        // Clamped to 0–302, so a stored 500 loads as 302, -1 loads as 0, and a missing key loads
        // as 0.
        this.setVariant(class_3532.method_15340(compound.method_71424("Variant", 0), 0, MAX_VARIANTS - 1));
        this.method_6454(compound.method_71433("FromBucket", false));
        // The second read overwrites the first, so the value stored under "Bucketed" decides the
        // flag.
        this.method_6454(compound.method_71433("Bucketed", false));
        // A missing CarpWeight rolls a new weight from 2.0 up to just under 15.0 on each load.
        this.setWeight(compound.method_71423("CarpWeight", 2.0f + field_5974.method_43057() * 13.0f));
        updateScale();
    }

    @Override
    public boolean method_17326() {
        // A carp that came from a bucket is kept even when super.method_17326 returns false.
        return super.method_17326() || this.method_6453();
    }

    /**
     * While alive and method_5799 is false, air drops by one per call; from 300 it reaches 0 after
     * 300 calls, and on each hit of -20 it resets to 0 and deals 2.0 damage, so damage repeats
     * every 20 calls. In any other state air is reset to 300.
     */
    protected void updateAir(int air) {
        if (this.method_5805() && !this.method_5799()) {
            this.method_5855(air - 1);
            if (this.method_5669() == -20) {
                this.method_5855(0);
                this.method_64419(this.method_48923().method_48824(), 2.0F);
            }
        } else {
            this.method_5855(300);
        }
    }

    @Override
    public void method_5670() {
        // Air is read before super.method_5670, so updateAir works from the pre-tick value and
        // replaces whatever super set.
        int i = this.method_5669();
        super.method_5670();
        this.updateAir(i);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Animation and hurt-colour updates run only on even values of field_6012, which is every
        // other tick.
        if (this.field_6012 % 2 == 0) {
            AnimationHelper.updateAquaticWalkAnimation(this, holder);
            AnimationHelper.updateHurtColor(this, holder);
        }
    }

    public boolean method_5675() {
        return false;
    }

    public boolean method_5931() {
        return false;
    }

    @NotNull
    protected class_1408 method_5965(class_1937 worldIn) {
        return new class_1412(this, worldIn);
    }

    public boolean method_5974(double distance) {
        // Only a carp that is not from a bucket and for which method_16914 is false may despawn.
        return !this.method_6453() && !this.method_16914();
    }

    @Override
    public void method_6007() {
        // While method_5799 is false, method_24828 is true and field_5992 is set, it adds a random
        // horizontal push in the range -0.05 to just under 0.05 and 0.4 upward, clears the ground
        // flag and plays the flop sound.
        if (!this.method_5799() && this.method_24828() && this.field_5992) {
            this.method_18799(this.method_18798().method_1031(
                    (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F, 0.4F,
                    (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F));
            this.method_24830(false);
            this.field_6007 = true;
            this.method_5783(this.getFlopSound(), this.method_6107(), this.method_6017());
        }
        super.method_6007();
    }

    @Override
    public void method_5958(class_3218 serverLevel) {
        super.method_5958(serverLevel);
        // The counter drops by one per call and a particle is sent when it is divisible by 4;
        // starting from 10, particles appear at 8 and 4, and none appear at 0 because the check
        // requires a value above 0.
        if (this.field_5947 > 0) {
            if (this.field_5947 % 4 == 0) {
                serverLevel.method_65096(
                        class_2398.field_11211,
                        this.method_23322(1.0D),
                        this.method_23319() + 0.5D,
                        this.method_23325(1.0D),
                        0,
                        0.0D, 0.0D, 0.0D,
                        0.0
                );
            }
            this.field_5947--;
        }
    }

    @Override
    public void method_6091(class_243 travelVector) {
        // In this branch it accelerates by 0.01 along the travel vector, moves, damps velocity to
        // 90 %, and sinks by 0.005 per call when method_5968 is null.
        if (this.method_6034() && this.method_5799()) {
            this.method_5724(0.01F, travelVector);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.9D));
            if (this.method_5968() == null) {
                this.method_18799(this.method_18798().method_1031(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.method_6091(travelVector);
        }
    }

    protected boolean method_23734() {
        return false;
    }

    @Nullable
    public Carp createChild(class_3218 serverLevel, class_1296 partner) {
        Carp child = ModEntities.CARP.method_5883(serverLevel, class_3730.field_16466);
        assert child != null;
        class_5819 rand = this.method_59922();
        // When the partner is not a Carp, no variant is chosen, so the child keeps the variant
        // field's initial value of 0.
        if (partner instanceof Carp mate) {
            // Both parents 0–2: a 15% chance of a variant from 3–302 (nextInt(300) + 3), otherwise
            // 0–2.
            if (this.getVariant() <= 2 && mate.getVariant() <= 2) {
                if (rand.method_43057() < 0.15D) {
                    child.setVariant(rand.method_43048(MAX_VARIANTS - 3) + 3);
                } else {
                    child.setVariant(rand.method_43048(3));
                }
            } else if (this.getVariant() > 2 && mate.getVariant() > 2) {
                child.setVariant(rand.method_43048(MAX_VARIANTS - 3) + 3);
            } else if (this.getVariant() <= 2 || mate.getVariant() <= 2 && this.getVariant() > 2
                    || mate.getVariant() > 2) {
                if (rand.method_43056()) {
                    child.setVariant(rand.method_43048(MAX_VARIANTS - 3) + 3);
                } else {
                    child.setVariant(rand.method_43048(3));
                }
            }
        }
        child.method_5971();
        return child;
    }

    @NotNull
    protected class_3414 method_5737() {
        return class_3417.field_14591;
    }

    protected class_3414 getFlopSound() {
        return class_3417.field_14918;
    }

    protected class_3414 method_6002() {
        return class_3417.field_15003;
    }

    protected class_3414 method_6011(class_1282 damageSourceIn) {
        return class_3417.field_14851;
    }

    public class_1799 method_31480() {
        return new class_1799(ModItems.CARP_SPAWN_EGG);
    }

    @Override
    @NotNull
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Bucket handling runs first and ends the interaction only if it returns a result for
        // which method_23665 is true.
        Optional<class_1269> result = class_5761.method_35169(player, hand, this);
        if (result.isPresent() && result.get().method_23665()) {
            return result.get();
        }
        class_1799 itemstack = player.method_5998(hand);
        if (this.method_6481(itemstack)) {
            int i = this.method_5618();
            // An adult, at age 0, on the server with method_6482 true: the item is consumed,
            // method_6480 runs, method_6476 is set to 3600, and field_5812 is returned.
            if (!this.method_37908().field_9236 && i == 0 && this.method_6482()) {
                this.method_6475(player, hand, itemstack);
                this.method_6480(player);
                this.method_6476(3600);
                return class_1269.field_5812;
            }
            if (this.method_6109()) {
                this.method_6475(player, hand, itemstack);
                // For a young one, the item is consumed and method_41321(-i) is passed to
                // method_5620.
                this.method_5620(this.method_41321(-i), true);
                return class_1269.field_52422;
            }
            if (this.method_37908().field_9236) {
                return class_1269.field_21466;
            }
        }
        return super.method_5992(player, hand);
    }

    public AnimatedEntityHolder getHolder() {
        return holder;
    }

    @Override
    public void method_5614(int age) {
        // The young state is read before super changes the age, so the weight is rerolled (2.0 up
        // to just under 15.0) only on the call where the carp stops being young.
        boolean wasBaby = this.method_6109();
        super.method_5614(age);
        if (wasBaby && !this.method_6109()) {
            this.setWeight(2.0f + field_5974.method_43057() * 13.0f);
        }
    }

    @Nullable
    public class_1296 method_5613(class_3218 serverLevel, class_1296 mate) {
        // Delegates to createChild, which also handles the variant choice.
        return this.createChild(serverLevel, mate);
    }
}
