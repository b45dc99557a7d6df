/*
 * Defines an aquatic breedable fish whose animated model is loaded from a blueprint and attached
 * to the entity as a ticking holder. A synced float weight between 2 and 15 drives the model
 * scale, the food and rarity of the item built on death, and what gets saved. An integer variant
 * (0..302) selects the model variant: 0..2 is the common range and 3..302 the rarer range, used by
 * spawning and inheritance. Variant, weight and age are copied into bucket data and read back from
 * it, and also written to and read from the entity's saved compound. Out of water the fish loses
 * air and hops, and in water it swims with damped motion.
 */
package com.dorronia.borukvafish.entity.fish;

import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.entity.goal.BigheadBreedGoal;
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

public class Bighead extends class_1429 implements AnimatedEntity, class_5761 {
    public static class_2960 ID = class_2960.method_60655("borukva-fish", "bighead");
    public static final Model model = AjBlueprintLoader.load(ID);

    /**
     * Shared by the item-following goal and method_6481, so the same two items both attract the
     * fish and count as its food.
     */
    public static final class_1856 FOOD_ITEMS = class_1856.method_8091(class_1802.field_8158, class_1802.field_17532);

    /**
     * Valid variants are 0..MAX_VARIANTS-1, that is 0..302. Loading clamps to this range, and
     * inheritance draws rare variants as 3 + nextInt(300).
     */
    public static final int MAX_VARIANTS = 303;

    private int variant;
    private boolean fromBucket;

    private final CustomModelHolder<Bighead> holder;

    /**
     * Synced float, defaulted in method_5693 to BIGHEAD_MIN_WEIGHT, so a new fish starts at the
     * smallest scale (0.5) until a weight is assigned.
     */
    private static final class_2940<Float> WEIGHT = class_2945.method_12791(Bighead.class, class_2943.field_13320);
    private static final float BIGHEAD_MIN_WEIGHT = 2.0f;
    private static final float BIGHEAD_MAX_WEIGHT = 15.0f;
    /**
     * Exponent applied to the random value in generateCurvedWeight; cubing makes light fish far
     * more common than heavy ones.
     */
    private static final float BIGHEAD_DISTRIBUTION_EXPONENT = 3.0f;

    public Bighead(class_1299<? extends class_1429> type, class_1937 worldIn) {
        super(type, worldIn);

        this.field_6206 = new class_1332(this, 10);
        this.field_6207 = new class_5757(this, 85, 10, 0.02F, 0.1F, true);
        this.method_5941(class_7.field_18, 0.0F);

        // The holder must be assigned before updateScale runs, because updateScale and setVariant
        // both call into it.
        this.holder = new CustomModelHolder<>(this, model);
        EntityAttachment.ofTicking(holder, this);

        updateScale();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(WEIGHT, BIGHEAD_MIN_WEIGHT);
    }

    public float getWeight() {
        return this.field_6011.method_12789(WEIGHT);
    }

    public void setWeight(float weight) {
        // Every weight change refreshes the model scale, so callers never need to rescale by hand.
        this.field_6011.method_12778(WEIGHT, weight);
        updateScale();
    }

    private void updateScale() {
        float weight = this.getWeight();
        float minWeightForScale = BIGHEAD_MIN_WEIGHT;
        float maxWeightForScale = BIGHEAD_MAX_WEIGHT;
        float minScale = 0.5f;
        float maxScale = 1.5f;

        if (maxWeightForScale - minWeightForScale == 0) {
            this.holder.setScale(minScale);
            return;
        }

        // Linear map from weight 2..15 onto scale 0.5..1.5; for example weight 8.5 gives 0.5 +
        // 6.5/13 * 1.0 = 1.0, and weights outside the range extrapolate past these bounds.
        float scale = minScale + (weight - minWeightForScale) / (maxWeightForScale - minWeightForScale) * (maxScale - minScale);
        this.holder.setScale(scale);
    }

    public void method_6078(class_1282 damageSource) {
        // Only runs on the server; the item carries the weight both as custom data under "Weight"
        // and as a food component derived from it.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            AnimationHelper.playDeathAnimation(this, holder);

            serverWorld.method_65096(class_2398.field_11202, this.method_23317(), this.method_23318() + 0.5D, this.method_23321(), 10, 0.2D, 0.2D, 0.2D, 0.0D);

            class_1799 itemStack = new class_1799(ModItems.RAW_BIGHEAD);
            float weight = this.getWeight();
            class_2487 nbt = new class_2487();
            nbt.method_10548("Weight", weight);
            itemStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

            itemStack.method_57379(class_9334.field_50075, BorukvaFishFoodComponents.getFoodComponentForWeight(weight));

            // Rarity tiers use strict comparisons: weight 12.0 lands in the middle tier and 9.0 in
            // the lowest, while 12.01 reaches the top tier.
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

    @Override
    protected void method_5959() {
        super.method_5959();

        // Lower numbers take precedence; the custom BigheadBreedGoal sits just below the goal at
        // 0, ahead of following the food items.
        this.field_6201.method_6277(0, new class_1374(this, 1.25));
        this.field_6201.method_6277(1, new BigheadBreedGoal(this, 1.25));
        this.field_6201.method_6277(2, new class_1391(this, 1.25, FOOD_ITEMS, false));
        this.field_6201.method_6277(4, new class_1378(this, 1.5, 1));
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 5.0D)
                .method_26868(class_5134.field_23719, 2.0)
                .method_26868(class_5134.field_52450, 10.0);
    }

    public boolean method_6481(class_1799 stack) {
        return FOOD_ITEMS.method_8093(stack);
    }

    /**
     * Cubes the random value and spreads the result over 2..15, then rounds to two decimals; for
     * example 0.5 becomes 0.125, then 2 + 13 * 0.125 = 3.625, stored as 3.63.
     */
    private float generateCurvedWeight(class_5819 random) {
        float randomValue = random.method_43057();
        float normalizedWeight = (float) Math.pow(randomValue, BIGHEAD_DISTRIBUTION_EXPONENT);
        float weight = BIGHEAD_MIN_WEIGHT + (BIGHEAD_MAX_WEIGHT - BIGHEAD_MIN_WEIGHT) * normalizedWeight;
        return Math.round(weight * 100.0f) / 100.0f;
    }

    @NotNull
    public class_1315 method_5943(class_5425 worldIn, class_1266 difficultyIn, class_3730 reason, @Nullable class_1315 spawnDataIn) {
        // For this reason the method returns the given spawn data at once and never calls super,
        // so neither variant nor weight is assigned.
        if (reason == class_3730.field_16473) {
            return spawnDataIn;
        } else {
            // Under field_16466, which createChild also uses, only a weight is rolled and the
            // variant is left alone; createChild then sets both itself.
            if (reason != class_3730.field_16466) {
                int i;
                if (reason == class_3730.field_16465) {
                    // nextInt(MAX_VARIANTS) yields 0..302. All other non-breeding reasons only
                    // pick from 0..2.
                    i = worldIn.method_8409().method_43048(MAX_VARIANTS);
                } else {
                    i = worldIn.method_8409().method_43048(3);
                }
                this.setVariant(i);
                this.setWeight(generateCurvedWeight(this.field_5974));
            } else {
                this.setWeight(generateCurvedWeight(this.field_5974));
            }
        }

        return super.method_5943(worldIn, difficultyIn, reason, spawnDataIn);
    }

    public static boolean checkFishSpawnRules(class_1299<? extends Bighead> type, class_1936 worldIn, class_3730 reason, class_2338 pos, class_5819 random) {
        // Both the spawn position and the block directly above it must be field_10382, so a fish
        // needs two blocks of it stacked.
        return worldIn.method_8320(pos).method_27852(class_2246.field_10382) && worldIn.method_8320(pos.method_10084()).method_27852(class_2246.field_10382);
    }

    public void method_6480(@Nullable class_1657 player) {
        if (this.method_37908() instanceof class_3218 level) {
            // Seven particles are spawned with a count of 0, so each xOffset/yOffset/zOffset
            // triple is passed through as that particle's own motion rather than a spread.
            for (int i = 0; i < 7; i++) {
                double xOffset = this.field_5974.method_43059() * 0.02;
                double yOffset = this.field_5974.method_43059() * 0.02;
                double zOffset = this.field_5974.method_43059() * 0.02;

                level.method_65096(class_2398.field_11201, this.method_23322(1.0f), this.method_23319() + 0.5, this.method_23325(1.0f), 0, xOffset, yOffset, zOffset, 0.0f);
            }
        }
        super.method_6480(player);
    }

    public boolean method_6453() {
        return fromBucket;
    }

    public void method_6454(boolean fromBucket) {
        this.fromBucket = fromBucket;
    }

    /**
     * Reads back the keys method_6455 writes; missing keys are skipped, so a bucket without
     * "BigheadWeight" keeps the current weight.
     */
    public void method_35170(class_2487 compound) {
        class_5761.method_35168(this, compound);
        compound.method_10550("Variant").ifPresent(this::setVariant);
        compound.method_10550("Age").ifPresent(this::method_5614);
        compound.method_10583("BigheadWeight").ifPresent(this::setWeight);
        // Runs last, so the weight-based scale replaces the 0.5 that method_5614 sets for a
        // negative "Age".
        updateScale();
    }

    public void method_6455(class_1799 bucket) {
        class_5761.method_35167(this, bucket);
        class_9279.method_57452(class_9334.field_49610, bucket, compoundTag -> {
            compoundTag.method_10569("Variant", this.getVariant());
            compoundTag.method_10569("Age", this.method_5618());
            compoundTag.method_10548("BigheadWeight", this.getWeight());
        });
    }

    @NotNull
    public class_1799 method_6452() {
        return new class_1799(ModItems.BIGHEAD_BUCKET);
    }

    @NotNull
    public class_3414 method_35171() {
        return class_3417.field_14912;
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        // The model variant is addressed by the number's decimal string, for example "17".
        this.holder.getVariantController().setVariant(String.valueOf(variant));
        this.variant = variant;
    }

    public boolean method_5957(class_4538 worldIn) {
        return worldIn.method_8606(this);
    }

    @Override
    public void method_5647(class_11372 compound) {
        super.method_5647(compound);
        compound.method_71465("Variant", this.getVariant());
        compound.method_71472("FromBucket", this.method_6453());
        // The same flag is stored under two keys; either one is enough for method_5651 to restore
        // it.
        compound.method_71472("Bucketed", this.method_6453());
        compound.method_71464("BigheadWeight", this.getWeight());
    }

    @Override
    public void method_5651(class_11368 compound) {
        super.method_5651(compound);
        // A stored variant outside 0..302 is clamped, so 500 loads as 302 and -4 as 0; a missing
        // key yields 0.
        this.setVariant(class_3532.method_15340(compound.method_71424("Variant", 0), 0, MAX_VARIANTS - 1));
        this.method_6454(compound.method_71433("FromBucket", false));
        // Read after "FromBucket", so when both keys exist this value decides the flag.
        this.method_6454(compound.method_71433("Bucketed", false));
        // A save without "BigheadWeight" gets a freshly rolled weight rather than the minimum.
        this.setWeight(compound.method_71423("BigheadWeight", generateCurvedWeight(this.field_5974)));
        updateScale();
    }

    @Override
    public boolean method_17326() {
        return super.method_17326() || this.method_6453();
    }

    protected void updateAir(int air) {
        // Counts down from the value captured before super.method_5670. Once it reaches -20 it
        // resets to 0 and applies 2.0 damage, so out of water damage repeats every 20 calls. When
        // the first condition fails, the counter is restored to 300.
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
        // Captured before super runs, so any change super makes to this value is replaced by the
        // value updateAir derives from i.
        int i = this.method_5669();
        super.method_5670();
        this.updateAir(i);
    }

    public void method_5773() {
        super.method_5773();

        // Animation and hurt-colour updates run on even ticks only, halving their cost.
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

    public boolean method_5974(double distanceSq) {
        // Returns true only if the fish neither came from a bucket nor satisfies method_16914.
        return !this.method_6453() && !this.method_16914();
    }

    public void method_6007() {
        // Adds a small random horizontal push of -0.05..0.05 per axis (for random values in 0..1)
        // plus 0.4 upward, then clears the on-ground flag and plays the flop sound.
        if (!this.method_5799() && this.method_24828() && this.field_5992) {
            this.method_18799(this.method_18798().method_1031(
                (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F,
                0.4F,
                (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F
            ));
            this.method_24830(false);
            this.field_6007 = true;
            this.method_5783(this.getFlopSound(), this.method_6107(), this.method_6017());
        }

        super.method_6007();
    }

    public void method_5958(class_3218 serverLevel) {
        super.method_5958(serverLevel);
        // While field_5947 counts down, a particle appears on every fourth value, for example at 8
        // and 4 but not 7.
        if (this.field_5947 > 0) {
            if (this.field_5947 % 4 == 0) {
                serverLevel.method_65096(class_2398.field_11211, this.method_23322(1.0f), this.method_23319() + 0.5, this.method_23325(1.0f), 0, 0.0, 0.0, 0.0, 0.0f);
            }
            this.field_5947--;
        }
    }

    public void method_6091(class_243 travelVector) {
        // In water the input is scaled by 0.01 and the motion is damped by 0.9 each call; with no
        // target the fish also drifts down 0.005.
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
    public Bighead createChild(class_3218 serverLevel, class_1296 partner) {
        Bighead child = ModEntities.BIGHEAD.method_5883(serverLevel, class_3730.field_16466);
        assert child != null;

        class_5819 rand = this.method_59922();

        // If the partner is not a Bighead, no variant is chosen here and the child keeps whatever
        // it was created with.
        if (partner instanceof Bighead mate) {
            if (this.getVariant() <= 2 && mate.getVariant() <= 2) {
                // Two common parents give a 15% chance of a rare child (3..302); otherwise the
                // child is common (0..2).
                if (rand.method_43057() < 0.15) {
                    child.setVariant(rand.method_43048(MAX_VARIANTS - 3) + 3);
                } else {
                    child.setVariant(rand.method_43048(3));
                }
            }
            else if (this.getVariant() > 2 && mate.getVariant() > 2) {
                child.setVariant(rand.method_43048(MAX_VARIANTS - 3) + 3);
            }
            else if (this.getVariant() <= 2 || (mate.getVariant() <= 2 && this.getVariant() > 2) || mate.getVariant() > 2) {
                if (rand.method_43056()) {
                    child.setVariant(rand.method_43048(MAX_VARIANTS - 3) + 3);
                } else {
                    child.setVariant(rand.method_43048(3));
                }
            }
        }
        child.method_5971();
        // Weight is rolled independently of the parents, using this parent's random source.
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
        return new class_1799(ModItems.BIGHEAD_SPAWN_EGG);
    }

    @Override
    @NotNull
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Bucket handling is tried first; only a result where method_23665 holds stops the food
        // logic.
        Optional<class_1269> result = class_5761.method_35169(player, hand, this);

        if (result.isPresent() && result.get().method_23665()) {
            return result.get();
        }

        class_1799 itemstack = player.method_5998(hand);
        if (this.method_6481(itemstack)) {
            int i = this.method_5618();
            // An adult (age 0) that passes method_6482 is fed on the server, triggers
            // method_6480's particles, and gets method_6476(18000).
            if (!this.method_37908().field_9236 && i == 0 && this.method_6482()) {
                this.method_6475(player, hand, itemstack);
                this.method_6480(player);
                this.method_6476(18000);
                return class_1269.field_5812;
            }

            // For a young fish, i is its negative age, and method_41321(-i) sets how far it grows
            // from this feeding.
            if (this.method_6109()) {
                this.method_6475(player, hand, itemstack);
                this.method_5620(this.method_41321(-i), true);
                return class_1269.field_52422;
            }

            // On the client, holding food returns field_21466 without reaching super, since the
            // actual feeding happens on the server.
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

    public void method_5614(int age) {
        super.method_5614(age);
        // A negative age shows the smallest scale regardless of weight; otherwise the weight-based
        // scale is restored.
        if (age < 0) {
            this.holder.setScale(0.5f);
        } else {
            updateScale();
        }
    }

    @Nullable
    public class_1296 method_5613(class_3218 serverLevel, class_1296 partner) {
        return createChild(serverLevel, partner);
    }
}
