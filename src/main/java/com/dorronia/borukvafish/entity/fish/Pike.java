/*
 * Defines a breedable, bucketable pike whose weight, randomly drawn with a skew toward light fish,
 * drives its model scale, its food drop and how that drop is tiered. The weight is kept in the
 * tracked-data key WEIGHT and read back through getWeight, and setWeight always rescales the
 * animated model holder. The same "PikeWeight" key carries the weight through entity save and load
 * and through the bucket's component, so it survives both paths. Goals, the hunt cooldown and the
 * chasing flag drive a custom water-travel routine and the animations refreshed every other tick.
 */
package com.dorronia.borukvafish.entity.fish;

import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.entity.goal.pike.PikeBreedGoal;
import com.dorronia.borukvafish.entity.goal.pike.PikeHuntGoal;
import com.dorronia.borukvafish.entity.goal.pike.PikeStayLowGoal;
import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.utils.AnimationHelper;
import com.dorronia.borukvafish.utils.BorukvaFishFoodComponents;
import com.dorronia.borukvafish.utils.CustomModelHolder;

import de.tomalbrc.bil.api.AnimatedEntity;
import de.tomalbrc.bil.api.AnimatedEntityHolder;
import de.tomalbrc.bil.core.model.Model;
import de.tomalbrc.bil.file.loader.AjBlueprintLoader;

import eu.pb4.polymer.virtualentity.api.attachment.EntityAttachment;

import java.util.Arrays;
import java.util.List;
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
import net.minecraft.class_1400;
import net.minecraft.class_1408;
import net.minecraft.class_1412;
import net.minecraft.class_1422;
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

public class Pike extends class_1429 implements AnimatedEntity, class_5761 {
    public static class_2960 ID = class_2960.method_60655("borukva-fish", "pike");
    /**
     * Loaded once when the class loads and shared by every pike's model holder.
     */
    public static final Model model = AjBlueprintLoader.load(ID);
    public static final class_1856 FOOD_ITEMS = class_1856.method_8091(class_1802.field_8429, class_1802.field_8209, class_1802.field_8846);
    /**
     * Ticks left before hunting is allowed again; counted down by one in each method_5958 call
     * and, while positive, forces the slow sinking travel branch.
     */
    private int huntCooldown = 0;
    private boolean fromBucket;
    private final CustomModelHolder<Pike> holder;
    /**
     * Tracked entry whose default is PIKE_MIN_WEIGHT, so a pike that never gets setWeight renders
     * at the smallest scale of 0.4.
     */
    private static final class_2940<Float> WEIGHT = class_2945.method_12791(Pike.class, class_2943.field_13320); // FLOAT serializer
    private boolean isAttacking = false;
    private boolean isChasing = false;

    private static final float PIKE_MIN_WEIGHT = 2.0f;
    private static final float PIKE_MAX_WEIGHT = 15.0f;
    // Skewing factor: 1.0 is linear, >1.0 skews towards min_weight, <1.0 skews towards max_weight
    private static final float PIKE_DISTRIBUTION_EXPONENT = 2.5f;

    public Pike(class_1299<? extends class_1429> type, class_1937 worldIn) {
        super(type, worldIn);
        this.field_6206 = new class_1332(this, 10);
        this.field_6207 = new class_5757(this, 85, 10, 0.02F, 0.1F, true);
        this.method_5941(class_7.field_18, 0.0F);
        // The holder has to be assigned before updateScale runs below, because updateScale writes
        // the scale into it.
        this.holder = new CustomModelHolder<>(this, model);
        EntityAttachment.ofTicking(this.holder, this);
        updateScale();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(WEIGHT, PIKE_MIN_WEIGHT);
    }

    public float getWeight() {
        return this.field_6011.method_12789(WEIGHT);
    }

    public void setWeight(float weight) {
        this.field_6011.method_12778(WEIGHT, weight);
        this.updateScale();
    }

    /**
     * Maps weight linearly onto a scale from 0.4 to 1.0, e.g. weight 8.5 gives 0.4 + (6.5 / 13) *
     * 0.6 = 0.7. Weights outside 2 to 15 give scales outside that range, since nothing clamps
     * them.
     */
    private void updateScale() {
        float weight = this.getWeight();
        float minWeight = PIKE_MIN_WEIGHT;
        float maxWeight = PIKE_MAX_WEIGHT;
        float minScale = 0.4f;
        float maxScale = 1.0f;

        if (maxWeight - minWeight == 0) {
            this.holder.setScale(minScale);
            return;
        }
        float scale = minScale + ((weight - minWeight) / (maxWeight - minWeight)) * (maxScale - minScale);
        this.holder.setScale(scale);
    }

    public int getHuntCooldown() {
        return huntCooldown;
    }

    public void setHuntCooldown(int ticks) {
        this.huntCooldown = ticks;
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // Everything in this block, including the death animation and the drops, runs only on a
        // class_3218 world, while super.method_6078 runs in every case.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            AnimationHelper.playDeathAnimation(this, this.holder);
            serverWorld.method_65096(class_2398.field_11202, this.method_23317(), this.method_23318() + 0.5D, this.method_23321(), 10, 0.2D, 0.2D, 0.2D, 0.0D);

            class_1799 itemStack = new class_1799(ModItems.RAW_PIKE);
            float weight = this.getWeight();

            class_2487 nbt = new class_2487();
            // The weight is copied into the stack's custom data so the dropped item keeps the
            // exact value, and the food component is also derived from it.
            nbt.method_10548("Weight", weight);

            itemStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            itemStack.method_57379(class_9334.field_50075, BorukvaFishFoodComponents.getFoodComponentForWeight(weight));

            // Tier by weight with strict comparisons: 12.0 exactly falls into the middle tier and
            // 9.0 exactly into the lowest.
            if (weight > 12.0F) {
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8904);
            } else if (weight > 9.0F) {
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8903);
            } else {
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8906);
            }

            this.method_5775(serverWorld, itemStack);

             // A 20% bonus roll; when it passes, one of the two listed items is chosen with equal
             // odds by index.
             if (this.field_5974.method_43057() < 0.2f) {
                List<class_1799> peacefulFishDrops = Arrays.asList(
                        new class_1799(class_1802.field_8429),
                        new class_1799(class_1802.field_8209)
                );
                class_1799 randomFishToDrop = peacefulFishDrops.get(this.field_5974.method_43048(peacefulFishDrops.size()));
                this.method_5775(serverWorld, randomFishToDrop);
            }
        }
        super.method_6078(damageSource);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Lower numbers take precedence, so fleeing and breeding outrank following food, and
        // hunting outranks the stay-low and wander goals.
        this.field_6201.method_6277(0, new class_1374(this, 1.25D));
        this.field_6201.method_6277(1, new PikeBreedGoal(this, 1.25D));
        this.field_6201.method_6277(2, new class_1391(this, 1.25D, FOOD_ITEMS, false));
        this.field_6201.method_6277(3, new PikeHuntGoal(this, 1.7D));
        this.field_6201.method_6277(4, new PikeStayLowGoal(this, 1.0D));
        this.field_6201.method_6277(5, new class_1378(this, 1.0D, 1));
        // Targets only class_1422 entities, leaving it to PikeHuntGoal to act on that target.
        this.field_6185.method_6277(1, new class_1400<>(this, class_1422.class, true));
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 4.0D)
                .method_26868(class_5134.field_23719, 3.0D)
                .method_26868(class_5134.field_52450, 10.0)
                .method_26868(class_5134.field_23721, 3.0D);
    }

    public boolean method_6481(class_1799 stack) { return FOOD_ITEMS.method_8093(stack); }

    /**
     * Raises a random float to the 2.5th power and spreads it over 2 to 15, which pushes most
     * results toward the light end. For example, 0.5 becomes about 0.177 and then a weight of
     * 4.30, while 0.9 becomes about 0.768 and then 11.99; the result is rounded to two decimals.
     */
    private float generateCurvedWeight(class_5819 random) {
        float randomValue = random.method_43057();

        float normalizedWeight = (float) Math.pow(randomValue, PIKE_DISTRIBUTION_EXPONENT);

        float weight = PIKE_MIN_WEIGHT + (PIKE_MAX_WEIGHT - PIKE_MIN_WEIGHT) * normalizedWeight;

        return Math.round(weight * 100.0f) / 100.0f;
    }

    @Override
    @NotNull
    public class_1315 method_5943(class_5425 worldIn, class_1266 difficultyIn, class_3730 reason, @Nullable class_1315 spawnDataIn) {
        // For this reason the method returns the given data at once, leaving the weight and the
        // call to super untouched.
        if (reason == class_3730.field_16473) return spawnDataIn;

        // Every other reason draws a fresh curved weight before the parent initialisation runs.
        if (reason != class_3730.field_16466) {
            this.setWeight(generateCurvedWeight(this.field_5974));
        } else {
            this.setWeight(generateCurvedWeight(this.field_5974));
        }

        return super.method_5943(worldIn, difficultyIn, reason, spawnDataIn);
    }

    public static boolean checkFishSpawnRules(class_1299<? extends Pike> type, class_1936 worldIn, class_3730 reason, class_2338 pos, class_5819 random) {
        // Spawning needs the block at the position and the one directly above it to both be
        // class_2246.field_10382.
        return worldIn.method_8320(pos).method_27852(class_2246.field_10382)
                && worldIn.method_8320(pos.method_10084()).method_27852(class_2246.field_10382);
    }

    @Override
    public void method_6480(@Nullable class_1657 player) {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Seven particles are emitted, each with small random offsets scaled by 0.02 and a
            // count of 0 passed to method_65096.
            for (int i = 0; i < 7; ++i) {
                double xOffset = this.field_5974.method_43059() * 0.02D;
                double yOffset = this.field_5974.method_43059() * 0.02D;
                double zOffset = this.field_5974.method_43059() * 0.02D;
                serverWorld.method_65096(class_2398.field_11201, this.method_23322(1.0D), this.method_23319() + 0.5D, this.method_23325(1.0D), 0, xOffset, yOffset, zOffset, 0.0d);
            }
        }
        super.method_6480(player);
    }

    public boolean method_6453() { return this.fromBucket; }
    public void method_6454(boolean fromBucket) { this.fromBucket = fromBucket; }

    /**
     * Reverses method_6455: it reads the same "Age" and "PikeWeight" keys, and each is applied
     * only when present, so a missing weight keeps the current one.
     */
    public void method_35170(class_2487 compound) {
        class_5761.method_35168(this, compound);
        compound.method_10550("Age").ifPresent(this::method_5614);
        compound.method_10583("PikeWeight").ifPresent(this::setWeight);
        this.updateScale();
    }

    public void method_6455(class_1799 bucket) {
        class_5761.method_35167(this, bucket);
        // Writes the age and weight into the bucket's component, under key names that must match
        // those read in method_35170.
        class_9279.method_57452(class_9334.field_49610, bucket, (compoundTag) -> {
            compoundTag.method_10569("Age", this.method_5618());
            compoundTag.method_10548("PikeWeight", this.getWeight());
        });
    }

    @NotNull
    public class_1799 method_6452() { return new class_1799(ModItems.PIKE_BUCKET); }

    @NotNull
    public class_3414 method_35171() { return class_3417.field_14912; }

    public boolean method_5957(class_4538 worldIn) { return worldIn.method_8606(this); }

    @Override
    public void method_5647(class_11372 compound) {
        super.method_5647(compound);
        // The same flag is written under two keys, and method_5651 reads both back.
        compound.method_71472("FromBucket", this.method_6453());
        compound.method_71472("Bucketed", this.method_6453());
        compound.method_71465("HuntCooldown", this.huntCooldown);
        compound.method_71464("PikeWeight", this.getWeight()); // Save weight as Float
    }

    @Override
    public void method_5651(class_11368 compound) {
        super.method_5651(compound);
        this.method_6454(compound.method_71433("FromBucket", false));
        // Read after "FromBucket", so the "Bucketed" value decides the final flag.
        this.method_6454(compound.method_71433("Bucketed", false));
        this.huntCooldown = compound.method_71424("HuntCooldown", 0);
        // The default is generated before the lookup even when the key exists, so each load uses
        // up one random draw.
        this.setWeight(compound.method_71423("PikeWeight", generateCurvedWeight(this.field_5974))); // Load weight as Float, with a generated default if missing
        this.updateScale();
    }

    @Override
    public boolean method_17326() { return super.method_17326() || this.method_6453(); }

    /**
     * While method_5805 holds and method_5799 does not, air drops by one per call; when it reaches
     * -20 it is reset to 0 and method_64419 is called with 2.0, so this repeats every 20 calls. In
     * every other case air is set to 300.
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
        // The air value is captured before super runs, so the countdown continues from the value
        // it had at the start of this tick.
        int i = this.method_5669();
        super.method_5670();
        this.updateAir(i);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Animation and hurt-colour updates run on even ticks only, using the chasing and
        // attacking flags set through setChasing and method_19540.
        if (this.field_6012 % 2 == 0) {
            AnimationHelper.updatePikeAnimations(this, this.holder, isChasing, isAttacking);
            AnimationHelper.updateHurtColor(this, this.holder);
        }
    }

    public void setChasing(boolean chasing) { this.isChasing = chasing; }
    public void method_19540(boolean attacking) { this.isAttacking = attacking; }
    public boolean method_5675() { return false; }
    public boolean method_5931() { return false; }

    @NotNull
    protected class_1408 method_5965(class_1937 worldIn) { return new class_1412(this, worldIn); }

    /**
     * Returns false once the pike is from a bucket or method_16914 holds, ignoring the distance.
     */
    public boolean method_5974(double distance) { return !this.method_6453() && !this.method_16914(); }

    @Override
    public void method_6007() {
        // Fires only when method_5799 is false, method_24828 is true and field_5992 is set: the
        // pike is pushed up by 0.4 with a random sideways nudge of up to 0.05 on each axis, and
        // the flop sound plays.
        if (!this.method_5799() && this.method_24828() && this.field_5992) {
            this.method_18799(this.method_18798().method_1031((this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F, 0.4F, (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F));
            this.method_24830(false);
            this.field_6007 = true;
            this.method_5783(this.getFlopSound(), this.method_6107(), this.method_6017());
        }
        super.method_6007();
    }

    @Override
    public void method_5958(class_3218 serverLevel) {
        super.method_5958(serverLevel);
        // The hunt goal stops while the cooldown runs, so the cooldown counts down here.
        if (this.getHuntCooldown() > 0) this.setHuntCooldown(this.getHuntCooldown() - 1);
        // Counts field_5947 down to zero and emits a particle on every fourth value; starting from
        // 12, particles appear at 12, 8 and 4.
        if (this.field_5947 > 0) {
            if (this.field_5947 % 4 == 0) {
                serverLevel.method_65096(class_2398.field_11211, this.method_23322(1.0D), this.method_23319() + 0.5D, this.method_23325(1.0D), 0, 0.0d, 0.0d, 0.0d, 0.0);
            }
            --this.field_5947;
        }
    }

    @Override
    public void method_6091(class_243 travelVector) {
        if (this.method_6034() && this.method_5799()) {
            // The cooldown is checked first, so a pike that is both chasing and on cooldown still
            // moves slowly and sinks.
            if (this.getHuntCooldown() > 0) {
                this.method_5724(0.01F, travelVector);
                this.method_5784(class_1313.field_6308, this.method_18798());
                this.method_18799(this.method_18798().method_1021(0.9D));
                this.method_18799(this.method_18798().method_1031(0.0D, -0.005D, 0.0D));
            } else if (isChasing) {
                // Chasing accelerates five times as hard as the other branches and adds no
                // downward drift, while all three branches damp velocity by 0.9 after moving.
                this.method_5724(0.05F, travelVector);
                this.method_5784(class_1313.field_6308, this.method_18798());
                this.method_18799(this.method_18798().method_1021(0.9D));

            } else {
                this.method_5724(0.01F, travelVector);
                this.method_5784(class_1313.field_6308, this.method_18798());
                this.method_18799(this.method_18798().method_1021(0.9D));
                this.method_18799(this.method_18798().method_1031(0.0D, -0.005D, 0.0D));
            }
        } else {
            super.method_6091(travelVector);
        }
    }

    protected boolean method_23734() { return false; }

    @Nullable
    public Pike createChild(class_3218 serverLevel, class_1296 mate) {
        // The child comes from ModEntities.PIKE with reason field_16466. It gets a new curved
        // weight of its own, so its size is not derived from either parent.
        Pike child = ModEntities.PIKE.method_5883(serverLevel, class_3730.field_16466);
        assert child != null;
        child.method_5971();
        child.setWeight(generateCurvedWeight(this.field_5974)); // Baby pike also has a random weight
        return child;
    }

    @NotNull
    protected class_3414 method_5737() { return class_3417.field_14591; }

    protected class_3414 getFlopSound() { return class_3417.field_14918; }

    protected class_3414 method_6002() { return class_3417.field_15003; }

    protected class_3414 method_6011(class_1282 damageSourceIn) { return class_3417.field_14851; }

    public class_1799 method_31480() { return new class_1799(ModItems.PIKE_SPAWN_EGG); }

    @Override
    @NotNull
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // The bucket interaction is tried first, and only a result for which method_23665 holds
        // ends the call; otherwise the feeding rules below run.
        Optional<class_1269> result = class_5761.method_35169(player, hand, this);
        if (result.isPresent() && result.get().method_23665()) {
            return result.get();
        } else {
            class_1799 itemstack = player.method_5998(hand);
            if (this.method_6481(itemstack)) {
                int i = this.method_5618();
                // Breeding needs the server side, age 0 and method_6482. The food is consumed,
                // method_6480 runs and method_6476 is given 24000.
                if (!this.method_37908().field_9236 && i == 0 && this.method_6482()) {
                    this.method_6475(player, hand, itemstack);
                    this.method_6480(player);
                    this.method_6476(24000);
                    return class_1269.field_5812;
                } else if (this.method_6109()) {
                    this.method_6475(player, hand, itemstack);
                    // For a young pike the food is consumed and the age is moved forward by an
                    // amount that method_41321 derives from the negated current age.
                    this.method_5620(this.method_41321(-i), true);
                    return class_1269.field_52422;
                } else if (this.method_37908().field_9236) {
                    // On the client, valid food returns field_21466 without changing state,
                    // leaving the outcome to the server.
                    return class_1269.field_21466;
                }
            }
            return super.method_5992(player, hand);
        }
    }

    public AnimatedEntityHolder getHolder() {
        return this.holder;
    }

    @Override
    public void method_5614(int age) {
        super.method_5614(age);
        // A negative age gives a fixed scale of 0.7 instead of the weight-based one. A later
        // setWeight still replaces it with the weight-based scale, because setWeight calls
        // updateScale whatever the age.
        if (age < 0) {
            this.holder.setScale(0.7f);
        } else {
            this.updateScale();
        }
    }

    @Nullable
    public class_1296 method_5613(class_3218 serverLevel, class_1296 mate) { return this.createChild(serverLevel, mate); }
}
