/*
 * Defines a breedable water creature whose weight, held in a tracked data value, sets both its
 * model scale and the raw item it drops on death. A weight is drawn from a cubed random curve
 * during spawn initialization and for each bred child. It is also restored from saved data or from
 * a bucket's compound. Every write goes through setWeight, so the animated model holder is
 * rescaled each time. The holder built in the constructor is ticked through an attachment and gets
 * animation updates every second tick, while air, flopping and in-water travel are handled by the
 * entity's own overrides.
 */
package com.dorronia.borukvafish.entity.fish;

import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.entity.goal.catfish.CatfishBottomDwellerGoal;
import com.dorronia.borukvafish.entity.goal.catfish.CatfishBreedGoal;
import com.dorronia.borukvafish.entity.goal.catfish.CatfishNightSwimGoal;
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

public class Catfish extends class_1429 implements AnimatedEntity, class_5761 {
    public static class_2960 ID = class_2960.method_60655("borukva-fish", "catfish");
    /**
     * Loaded once when the class initializes, from the blueprint named by ID, and shared by the
     * holder of every instance.
     */
    public static final Model model = AjBlueprintLoader.load(ID);

    //Breeding
    public static final class_1856 FOOD_ITEMS = class_1856.method_8091(class_1802.field_8158, class_1802.field_8429, class_1802.field_8209, class_1802.field_8846);
    /**
     * Not part of the tracked data. It is saved under both FromBucket and Bucketed in method_5647
     * and read back in method_5651. It makes method_17326 return true and method_5974 return
     * false.
     */
    private boolean fromBucket;

    /**
     * Owns the animated model that updateScale, the death animation and the per-tick animation
     * helpers all act on, so it must exist before any of them run.
     */
    private final CustomModelHolder<Catfish> holder;

    // Weight system
    private static final class_2940<Float> WEIGHT =
            class_2945.method_12791(Catfish.class, class_2943.field_13320);

    // Weight distribution parameters
    private static final float CATFISH_MIN_WEIGHT = 1.0f;   // kg minimum
    private static final float CATFISH_MAX_WEIGHT = 15.0f;  // kg maximum
    private static final float CATFISH_DISTRIBUTION_EXPONENT = 3.0f; // Controls the curve steepness of weight distribution

    /**
     * The holder is assigned before updateScale runs, because updateScale writes to it. At that
     * point the weight is still the tracked default of 1.0, so a new fish starts at scale 0.4.
     */
    public Catfish(class_1299<? extends class_1429> type, class_1937 worldIn) {
        super(type, worldIn);
        this.field_6206 = new class_1332(this, 10);
        this.field_6207 = new class_5757(this, 85, 10, 0.02F, 0.1F, true);
        this.method_5941(class_7.field_18, 0.0F);
        this.holder = new CustomModelHolder<>(this, model);
        // Binds the holder to this entity through a ticking attachment, so the model is ticked
        // along with the entity.
        EntityAttachment.ofTicking(this.holder, this);
        updateScale();

    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // The default equals CATFISH_MIN_WEIGHT, which maps to the smallest scale in updateScale.
        builder.method_56912(WEIGHT, 1.0f);
    }

    public float getWeight() {
        return this.field_6011.method_12789(WEIGHT);
    }

    /**
     * Every weight change passes through here, so the model scale always follows the stored value.
     * No clamping is done: a weight of 20 would scale to about 1.89.
     */
    public void setWeight(float weight) {
        this.field_6011.method_12778(WEIGHT, weight);
        updateScale();
    }

    /**
     * Maps weight linearly onto the 0.4 to 1.5 range. For example, 1 kg gives 0.4, 8 kg gives 0.4
     * + (7/14) * 1.1 = 0.95, and 15 kg gives 1.5.
     */
    private void updateScale() {
        float weight = getWeight();

        // Calculate scale based on weight range
        // Scale will range from 0.4 (smallest) to 1.5 (largest)

        float minWeightForScale = CATFISH_MIN_WEIGHT;
        float maxWeightForScale = CATFISH_MAX_WEIGHT;
        float minScale = 0.4f;  // Catfish can be very small
        float maxScale = 1.5f;  // Catfish can be quite large

        // Ensure we don't divide by zero
        if (maxWeightForScale - minWeightForScale == 0) {
            holder.setScale(minScale);
            return;
        }

        // Linear interpolation between min and max scale based on weight
        float scale = minScale + ((weight - minWeightForScale) / (maxWeightForScale - minWeightForScale)) * (maxScale - minScale);

        holder.setScale(scale);
    }

    public void method_6078(class_1282 damageSource) {
        // The drop and particles happen only on a class_3218 world; super.method_6078 runs in
        // every case.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            AnimationHelper.playDeathAnimation(this, holder);
            serverWorld.method_65096(class_2398.field_11202, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 10, 0.2, 0.2, 0.2, 0.0D);
            class_1799 itemStack = new class_1799(ModItems.RAW_CATFISH);
            float weight = getWeight();

            class_2487 nbt = new class_2487();
            nbt.method_10548("Weight", weight);
            // The weight is written into a compound under Weight and attached as the field_49628
            // component, so the dropped item carries the fish's exact weight.
            itemStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

            // BorukvaFishFoodComponents chooses the food component from the same weight.
            itemStack.method_57379(class_9334.field_50075, BorukvaFishFoodComponents.getFoodComponentForWeight(weight));

            // The tiers use strict comparisons. A 12.5 kg fish gets field_8904, a fish of exactly
            // 12.0 kg or of 10 kg gets field_8903, and one of 9.0 kg or less gets field_8906.
            if (weight > 12.0f) {
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8904);
            } else if (weight > 9.0f) {
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8903);
            } else {
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8906);
            }

            this.method_5775(serverWorld, itemStack);

        }

        super.method_6078(damageSource);
    }


    /**
     * Registers six goals at priorities 0 through 5. class_1391 is given FOOD_ITEMS, the same set
     * that method_6481 checks, so the items it reacts to match the breeding items.
     */
    protected void method_5959() {
        super.method_5959();
        this.field_6201.method_6277(0, new class_1374(this, 1.25));
        this.field_6201.method_6277(1, new CatfishBreedGoal(this, 1.25));
        this.field_6201.method_6277(2, new class_1391(this, 1.25, FOOD_ITEMS, false));
        this.field_6201.method_6277(3, new CatfishNightSwimGoal(this, 1.2, 8));
        this.field_6201.method_6277(4, new CatfishBottomDwellerGoal(this, 1.0, 6));
        this.field_6201.method_6277(5, new class_1378(this, 1.0, 1));
    }

    public static class_5132.class_5133 createAttributes() {
        // Adds three attribute values, 5.0, 2.0 and 10.0, on top of the class_1308 base set.
        return class_1308.method_26828().method_26868(class_5134.field_23716, 5.0).method_26868(class_5134.field_23719, 2.0)
                .method_26868(class_5134.field_52450, 10.0);

    }

    public boolean method_6481(class_1799 stack) {
        return FOOD_ITEMS.method_8093(stack);
    }

    /**
     * Cubing a random float pushes results toward the light end. A draw of 0.5 gives 1 + 14 *
     * 0.125 = 2.75 kg, and a draw of 0.9 gives 1 + 14 * 0.729 = 11.206, rounded to 11.21. Heavy
     * fish therefore need draws near the top.
     */
    private float generateCurvedWeight(class_5819 random) {
        float randomValue = random.method_43057();
        float normalizedWeight = (float) Math.pow(randomValue, CATFISH_DISTRIBUTION_EXPONENT);
        float weight = CATFISH_MIN_WEIGHT + (CATFISH_MAX_WEIGHT - CATFISH_MIN_WEIGHT) * normalizedWeight;

        // Round to 2 decimal places
        return Math.round(weight * 100.0f) / 100.0f;
    }


    @NotNull
    public class_1315 method_5943(class_5425 worldIn, class_1266 difficultyIn, class_3730 reason, @Nullable class_1315 spawnDataIn) {
        // For reason field_16473 the method returns spawnDataIn at once, without calling super and
        // without drawing a weight, so the current weight stays. Every other reason draws a fresh
        // curved weight before delegating to super.
        if (reason == class_3730.field_16473) {
            return spawnDataIn;
        }
        else if (reason != class_3730.field_16466) {
            // Generate a curved-distributed weight between min and max
            setWeight(generateCurvedWeight(this.field_5974));
        }
        else {
            // Use the same weighted distribution
            setWeight(generateCurvedWeight(this.field_5974));
        }
        return super.method_5943(worldIn, difficultyIn, reason, spawnDataIn);
    }

    public static boolean checkFishSpawnRules(class_1299<? extends Catfish> type, class_1936 worldIn, class_3730 reason, class_2338 pos, class_5819 random) {
        // Requires both the block at pos and the block directly above it to be field_10382. The
        // type, reason and random arguments are not consulted.
        return worldIn.method_8320(pos).method_27852(class_2246.field_10382) && worldIn.method_8320(pos.method_10084()).method_27852(class_2246.field_10382);
    }
    @Override
    public void method_6480(@Nullable class_1657 player) {
        // Particles spawn only on a class_3218 world; super.method_6480 runs in every case.
        if (method_37908() instanceof class_3218 level) {
            for (int i = 0; i < 7; ++i) {
                // Each of the seven emits gets its own offsets, taken from method_43059 and scaled
                // by 0.02, with a count of 0.
                double xOffset = this.field_5974.method_43059() * 0.02;
                double yOffset = this.field_5974.method_43059() * 0.02;
                double zOffset = this.field_5974.method_43059() * 0.02;
                level.method_65096(class_2398.field_11201, this.method_23322(1.0), this.method_23319() + 0.5, this.method_23325(1.0), 0, xOffset, yOffset, zOffset, 0.0);
            }
        }
        super.method_6480(player);
    }

    public boolean method_6453() {
        return this.fromBucket;
    }

    public void method_6454(boolean fromBucket) {
        this.fromBucket = fromBucket;
    }

    /**
     * Reads back the Age and CatfishWeight keys written by method_6455. A missing key leaves the
     * current value unchanged, and the final updateScale still runs when CatfishWeight is absent.
     */
    public void method_35170(class_2487 compound) {
        class_5761.method_35168(this, compound);
        compound.method_10550("Age").ifPresent(this::method_5614);
        compound.method_10583("CatfishWeight").ifPresent(this::setWeight);
        updateScale();
    }

    public void method_6455(class_1799 bucket) {
        class_5761.method_35167(this, bucket);
        // These key names must match the ones read in method_35170, or a released fish would not
        // get its age or weight back.
        class_9279.method_57452(class_9334.field_49610, bucket, (compoundTag) -> {
            compoundTag.method_10569("Age", this.method_5618());
            compoundTag.method_10548("CatfishWeight", this.getWeight()); // Pass the current weight to the bucket
        });
    }

    @NotNull
    public class_1799 method_6452() {
        return new class_1799(ModItems.CATFISH_BUCKET);
    }

    @NotNull
    public class_3414 method_35171() {
        return class_3417.field_14912;
    }

    public boolean method_5957(class_4538 worldIn) {
        return worldIn.method_8606(this);
    }

    /**
     * Writes the bucket flag under two keys and the weight under CatfishWeight, the same key the
     * bucket data uses.
     */
    public void method_5647(class_11372 compound) {
        super.method_5647(compound);
        compound.method_71472("FromBucket", this.method_6453());
        compound.method_71472("Bucketed", this.method_6453());
        compound.method_71464("CatfishWeight", this.getWeight());
    }

    public void method_5651(class_11368 compound) {
        super.method_5651(compound);
        this.method_6454(compound.method_71433("FromBucket", false));
        this.method_6454(compound.method_71433("Bucketed", false));
        // A missing CatfishWeight falls back to a new curved weight. The fallback argument is
        // evaluated before the call, so a random draw is consumed even when the key exists.
        this.setWeight(compound.method_71423("CatfishWeight", this.generateCurvedWeight(this.field_5974)));
        updateScale();
    }

    /**
     * A fish with the bucket flag set always returns true here, whatever super returns.
     */
    public boolean method_17326() {
        return super.method_17326() || this.method_6453();
    }

    /**
     * While method_5805 holds and method_5799 does not, air drops by one per call. When it reaches
     * -20 it is reset to 0 and 2.0 damage is applied, so starting from 0 the first hit comes after
     * 20 calls and then every 20 calls. In any other state, air is refilled to 300.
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

    /**
     * Air is read before super.method_5670, so updateAir works from the earlier value and
     * overrides whatever the super call did to it.
     */
    public void method_5670() {
        int i = this.method_5669();
        super.method_5670();
        this.updateAir(i);
    }

    public void method_5773() {
        super.method_5773();
        // The animation helpers run only on even values of field_6012, which halves how often they
        // update.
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

    /**
     * Returns true only when the bucket flag is clear and method_16914 is false; distance is
     * ignored.
     */
    public boolean method_5974(double distance) {
        return !this.method_6453() && !this.method_16914();
    }

    public void method_6007() {
        // When method_5799 is false and both method_24828 and field_5992 hold, this adds 0.4
        // upward and a horizontal nudge of (f * 2 - 1) * 0.05 on each axis, clears method_24830
        // and plays getFlopSound.
        if (!this.method_5799() && this.method_24828() && this.field_5992) {
            this.method_18799(this.method_18798().method_1031((this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F, 0.4F, (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F));
            this.method_24830(false);
            this.field_6007 = true;
            this.method_5783(this.getFlopSound(), this.method_6107(), this.method_6017());
        }

        super.method_6007();
    }

    public void method_5958(class_3218 serverLevel) {
        super.method_5958(serverLevel);
        // While field_5947 is positive it counts down by one per call, spawning a particle on each
        // multiple of 4; starting from 8, particles appear at 8 and 4.
        if (this.field_5947 > 0) {
            if (this.field_5947 % 4 == 0) {
                serverLevel.method_65096(class_2398.field_11211, this.method_23322(1.0), this.method_23319() + 0.5, this.method_23325(1.0), 0, 0.0, 0.0, 0.0, 0.0);
            }

            --this.field_5947;
        }

    }

    public void method_6091(class_243 travelVector) {
        // In this branch the travel vector is applied with a factor of 0.01, the entity moves, and
        // velocity is then damped to 90 percent. With no method_5968 target it also sinks by 0.005
        // per call.
        if (this.method_6034() && this.method_5799()) {
            this.method_5724(0.01F, travelVector);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.9));
            if (this.method_5968() == null) {
                this.method_18799(this.method_18798().method_1031(0.0, -0.005, 0.0));
            }
        } else {
            super.method_6091(travelVector);
        }

    }

    protected boolean method_23734() {
        return false;
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 serverLevel, class_1296 mate) {
        return createChild(serverLevel, mate);
    }

    @Nullable
    public Catfish createChild(class_3218 serverLevel, class_1296 mate) {
        // The child is created with reason field_16466. Its weight is drawn from this parent's
        // random, independent of either parent's weight.
        Catfish child = ModEntities.CATFISH.method_5883(serverLevel, class_3730.field_16466);

        assert child != null;

        class_5819 rand = this.method_59922();
        child.method_5971();

        child.setWeight(generateCurvedWeight(rand));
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
        return new class_1799(ModItems.CATFISH_SPAWN_EGG);
    }

    @Override
    @NotNull
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // The class_5761 bucket helper is tried first. Its result is returned only when
        // method_23665 is true; otherwise food handling continues.
        Optional<class_1269> result = class_5761.method_35169(player, hand, this);
        if (result.isPresent() && result.get().method_23665()) {
            return result.get();
        }

        class_1799 itemstack = player.method_5998(hand);
        if (this.method_6481(itemstack)) {
            int i = this.method_5618();
            // The breeding path runs only on the server, with age exactly 0 and method_6482 true.
            // The stack goes through method_6475, method_6480 emits particles, and method_6476 is
            // given 24000.
            if (!this.method_37908().field_9236 && i == 0 && this.method_6482()) {
                this.method_6475(player, hand, itemstack);
                method_6480(player);
                this.method_6476(24000);
                return class_1269.field_5812;
            }

            // When method_6109 holds, the item is used and method_5620 receives method_41321(-i),
            // where i is the age read above.
            if (this.method_6109()) {
                this.method_6475(player, hand, itemstack);
                this.method_5620(this.method_41321(-i), true);
                return class_1269.field_52422;
            }

            // On the client, a food item that matched neither branch returns field_21466 without
            // reaching super. On the server it falls through to super.method_5992.
            if (this.method_37908().field_9236) {
                return class_1269.field_21466;
            }
        }
        return super.method_5992(player, hand);
    }

    @Override
    public AnimatedEntityHolder getHolder() {
        return this.holder;
    }

    /**
     * A negative age fixes the scale at 0.5 whatever the weight; an age of zero or more restores
     * the weight-based scale.
     */
    public void method_5614(int age) {
        super.method_5614(age);
        if (age < 0) {
            this.holder.setScale(0.5F);
        } else {
            updateScale();
        }
    }
}
