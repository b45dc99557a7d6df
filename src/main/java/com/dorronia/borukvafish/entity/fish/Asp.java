/*
 * Defines a fish mob whose synced weight, drawn at spawn from a curve skewed toward light fish,
 * drives its model scale, its death drops and what a bucket carries. The animated model holder is
 * built in the constructor, and updateScale resizes it whenever weight or age changes; goals
 * report chasing and attacking through setChasing and method_19540, and those flags reach the
 * holder every other tick. huntCooldown is shared by the goals, the server tick that counts it
 * down and method_6091, which slows movement while it runs. Weight and cooldown persist under
 * "AspWeight" and "HuntCooldown", and weight plus age also travel in bucket data.
 */
package com.dorronia.borukvafish.entity.fish;

import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.entity.goal.asp.AspBreedGoal;
import com.dorronia.borukvafish.entity.goal.asp.AspHuntGoal;
import com.dorronia.borukvafish.entity.goal.asp.AspStayLowGoal;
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

public class Asp extends class_1429 implements AnimatedEntity, class_5761 {
    public static class_2960 ID = class_2960.method_60655("borukva-fish", "asp");

    /**
     * Static fields initialise in order, so ID is already set when the model is loaded here.
     */
    public static final Model model = AjBlueprintLoader.load(ID);

    /**
     * Shared by the tempt goal in method_5959 and by method_6481, so the same three items both
     * lure and feed the fish.
     */
    public static final class_1856 FOOD_ITEMS = class_1856.method_8091(class_1802.field_8429, class_1802.field_8209, class_1802.field_8846);

    /**
     * Counted down once per server tick in method_5958; while it is above zero, method_6091 uses
     * slow sinking movement even when chasing.
     */
    private int huntCooldown = 0;
    private boolean fromBucket;
    /**
     * Receives scale and animation updates; it must exist before any call to updateScale or
     * setWeight.
     */
    private final CustomModelHolder<Asp> holder;
    /**
     * Weight lives in tracked data rather than a plain field, so the value read by getWeight is
     * the one registered in method_5693.
     */
    private static final class_2940<Float> WEIGHT = class_2945.method_12791(Asp.class, class_2943.field_13320);
    private boolean isAttacking = false;
    private boolean isChasing = false;
    /**
     * Every weight formula here maps into this range: spawn, breeding and scale all use these two
     * bounds.
     */
    private static final float ASP_MIN_WEIGHT = 0.3f;
    private static final float ASP_MAX_WEIGHT = 5.0f;
    /**
     * Squaring a uniform random value pushes most spawns toward the light end of the range.
     */
    private static final float ASP_DISTRIBUTION_EXPONENT = 2.0f;

    public Asp(class_1299<? extends class_1429> type, class_1937 worldIn) {
        super(type, worldIn);
        this.field_6206 = new class_1332(this, 10);
        this.field_6207 = new class_5757(this, 85, 10, 0.02f, 0.1f, true);
        this.method_5941(class_7.field_18, 0.0f);
        // The holder is attached before updateScale runs, since updateScale writes its scale into
        // the holder.
        holder = new CustomModelHolder<>(this, model);
        EntityAttachment.ofTicking(holder, this);
        updateScale();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(WEIGHT, ASP_MIN_WEIGHT); // Start with minimum, will be set on spawn
    }

    public float getWeight() {
        return field_6011.method_12789(WEIGHT);
    }

    public void setWeight(float weight) {
        this.field_6011.method_12778(WEIGHT, weight);
        updateScale(); 
    }

    /**
     * Maps weight linearly onto a model scale between 0.7 and 1.6.
     */
    private void updateScale() {
        float weight = getWeight();
        float minWeightForScale = ASP_MIN_WEIGHT;
        float maxWeightForScale = ASP_MAX_WEIGHT;
        float minScale = 0.7f;
        float maxScale = 1.6f; 
    
        if (maxWeightForScale - minWeightForScale == 0) {
            this.holder.setScale(minScale); 
            return;
        }
    
        // For weight 2.65: (2.65 - 0.3) / 4.7 = 0.5, so scale = 0.7 + 0.5 * 0.9 = 1.15; the
        // lightest fish gets 0.7 and the heaviest 1.6.
        float scale = minScale + ((weight - minWeightForScale) / (maxWeightForScale - minWeightForScale)) * (maxScale - minScale);
        this.holder.setScale(scale);
    }

    public int getHuntCooldown() {
        return this.huntCooldown;
    }

    public void setHuntCooldown(int ticks) {
        this.huntCooldown = ticks;
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // Drops and effects happen only when the world is a class_3218; super.method_6078 still
        // runs in every case.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            AnimationHelper.playDeathAnimation(this, holder);

            serverWorld.method_65096(class_2398.field_11202, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 10, 0.2, 0.2, 0.2, 0.0);

            // The dropped item records the fish's weight in custom data and takes a food component
            // scaled by that weight.
            class_1799 itemStack = new class_1799(ModItems.RAW_ASP);
            float weight = this.getWeight();
            class_2487 nbt = new class_2487();
            nbt.method_10548("Weight", weight); 
            itemStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
            itemStack.method_57379(class_9334.field_50075, BorukvaFishFoodComponents.getFoodComponentForWeight(weight));
            // Weight picks one of three bands: above 4.0, above 3.0 up to 4.0, or 3.0 and below; a
            // 3.5 fish gets field_8903.
            if (weight > 4.0f) {
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8904);
            } else if (weight > 3.0f) {
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8903); 
            } else {
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8906); 
            }
            this.method_5775(serverWorld, itemStack);

            // About one death in five adds a bonus stack, chosen with equal chance from the two
            // items in the list.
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
        // Lower numbers win when goals compete, so fleeing outranks breeding, tempting and
        // hunting, and wandering runs only when nothing else does.
        this.field_6201.method_6277(0, new class_1374(this, 1.25));
        this.field_6201.method_6277(1, new AspBreedGoal(this, 1.25));
        this.field_6201.method_6277(2, new class_1391(this, 1.25, FOOD_ITEMS, false));
        this.field_6201.method_6277(3, new AspHuntGoal(this, 1.7));
        this.field_6201.method_6277(4, new AspStayLowGoal(this, 1.0));
        this.field_6201.method_6277(5, new class_1378(this, 1.0, 1));
        // Targets instances of class_1422; AspHuntGoal at priority 3 runs the chase at the faster
        // speed 1.7.
        this.field_6185.method_6277(1, new class_1400(this, class_1422.class, true));
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 3.0)
                .method_26868(class_5134.field_23719, 2.5)
                .method_26868(class_5134.field_52450, 10.0)
                .method_26868(class_5134.field_23721, 3.0);
    }

    public boolean method_6481(class_1799 stack) {
        return FOOD_ITEMS.method_8093(stack);
    }

    /**
     * Returns a weight between 0.3 and 5.0 rounded to two decimals; with randomValue 0.6, 0.36
     * gives 0.3 + 4.7 * 0.36 = 1.992, rounded to 1.99, and half of all results fall below about
     * 1.48.
     */
    private float generateCurvedWeight(class_5819 random) {
        float randomValue = random.method_43057();
        float normalizedWeight = (float) Math.pow(randomValue, ASP_DISTRIBUTION_EXPONENT);
        float weight = ASP_MIN_WEIGHT + (ASP_MAX_WEIGHT - ASP_MIN_WEIGHT) * normalizedWeight;
        return Math.round(weight * 100.0f) / 100.0f;
    }

    @Override
    @NotNull
    public class_1315 method_5943(class_5425 worldIn, class_1266 difficultyIn, class_3730 reason, @Nullable class_1315 spawnDataIn) {
        // This reason returns the given data straight away, so the weight stays at the 0.3 default
        // and super.method_5943 is not called.
        if (reason == class_3730.field_16473) {
            return spawnDataIn;
        }

        // Every other reason ends with a fresh curved weight before the super call.
        if (reason != class_3730.field_16466) {
            if (reason == class_3730.field_16465) {
                worldIn.method_8409().method_43048(302);
            } else {
                worldIn.method_8409().method_43048(3);
            }
            this.setWeight(generateCurvedWeight(this.field_5974)); 
        } else {
            this.setWeight(generateCurvedWeight(this.field_5974));
        }
        return super.method_5943(worldIn, difficultyIn, reason, spawnDataIn);
    }

    public static boolean checkFishSpawnRules(class_1299<? extends Asp> type, class_1936 worldIn, class_3730 reason, class_2338 pos, class_5819 random) {
        // Both the spawn block and the one above it must be field_10382, so the fish needs a
        // column at least two blocks tall.
        return worldIn.method_8320(pos).method_27852(class_2246.field_10382) && worldIn.method_8320(pos.method_10084()).method_27852(class_2246.field_10382);
    }

    @Override
    public void method_6480(@Nullable class_1657 player) {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Seven particles around the body, each with a small Gaussian offset, spawned before
            // the super call.
            for (int i = 0; i < 7; ++i) {
                double xOffset = this.field_5974.method_43059() * 0.02D;
                double yOffset = this.field_5974.method_43059() * 0.02D;
                double zOffset = this.field_5974.method_43059() * 0.02D;
                serverWorld.method_65096(class_2398.field_11201, this.method_23322(1.0D), this.method_23319() + 0.5D, this.method_23325(1.0D), 0, xOffset, yOffset, zOffset, 0.0);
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
     * Reads back the keys method_6455 writes; setting age first lets method_5614 pick the scale,
     * and a weight, if present, then replaces it.
     */
    public void method_35170(class_2487 compound) {
        class_5761.method_35168(this, compound);
        compound.method_10550("Age").ifPresent(this::method_5614);
        compound.method_10583("AspWeight").ifPresent(this::setWeight); 
        updateScale(); 
    }

    /**
     * The keys "Age" and "AspWeight" must stay the same as in method_35170, or bucketed fish lose
     * their age or weight on release.
     */
    public void method_6455(class_1799 bucket) {
        class_5761.method_35167(this, bucket);
        class_9279.method_57452(class_9334.field_49610, bucket, (compoundTag) -> {
            compoundTag.method_10569("Age", this.method_5618());
            compoundTag.method_10548("AspWeight", this.getWeight()); 
        });
    }

    @NotNull
    public class_1799 method_6452() {
        return new class_1799(ModItems.ASP_BUCKET);
    }

    @NotNull
    public class_3414 method_35171() {
        return class_3417.field_14912;
    }

    public boolean method_5957(class_4538 worldIn) {
        return worldIn.method_8606(this);
    }

    @Override
    public void method_5647(class_11372 compound) {
        super.method_5647(compound);
        // The same flag is written under two keys.
        compound.method_71472("FromBucket", this.method_6453());
        compound.method_71472("Bucketed", this.method_6453());
        compound.method_71465("HuntCooldown", this.huntCooldown);
        compound.method_71464("AspWeight", this.getWeight()); 
    }

    @Override
    public void method_5651(class_11368 compound) {
        super.method_5651(compound);
        this.method_6454(compound.method_71433("FromBucket", false));
        // Both keys are read, and this second read overwrites the first, so "Bucketed" decides the
        // flag.
        this.method_6454(compound.method_71433("Bucketed", false));
        this.huntCooldown = compound.method_71424("HuntCooldown", 0);
        // Saves without "AspWeight" get a newly rolled curved weight instead of the 0.3 default.
        this.setWeight(compound.method_71423("AspWeight", generateCurvedWeight(this.field_5974)));
        updateScale();
    }

    @Override
    public boolean method_17326() {
        // A bucketed fish is kept whatever the super check decides.
        return super.method_17326() || this.method_6453();
    }

    /**
     * Uses the air value from before the super call: outside water a living fish loses one unit
     * per tick, and in water, or once dead, air is reset to 300.
     */
    protected void updateAir(int air) {
        if (this.method_5805() && !this.method_5799()) {
            this.method_5855(air - 1);
            // Starting from 300, first damage comes after 320 ticks; air then goes back to 0, so
            // 2.0 damage repeats every 20 ticks until the fish is back in water.
            if (this.method_5669() == -20) {
                this.method_5855(0);
                this.method_64419(this.method_48923().method_48824(), 2.0f);
            }
        } else {
            this.method_5855(300);
        }
    }

    @Override
    public void method_5670() {
        // Captured before super.method_5670 so that updateAir sets air from this value and
        // overwrites whatever super wrote.
        int i = this.method_5669();
        super.method_5670();
        this.updateAir(i);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Animation and hurt colour refresh only on even tick counts, halving holder updates.
        if (this.field_6012 % 2 == 0) {
            AnimationHelper.updateAspAnimations(this, holder, isChasing, isAttacking);
            AnimationHelper.updateHurtColor(this, holder);
        }
    }

    public void setChasing(boolean chasing) {
        this.isChasing = chasing;
    }

    public void method_19540(boolean attacking) {
        this.isAttacking = attacking;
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
     * Returns true only when the fish neither came from a bucket nor passes method_16914; distance
     * is ignored.
     */
    public boolean method_5974(double distance) {
        return !this.method_6453() && !this.method_16914();
    }

    @Override
    public void method_6007() {
        // A grounded fish out of water that also has field_5992 set gets an upward push of 0.4 and
        // a random sideways push of up to 0.05 per axis, plus the flop sound.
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

    @Override
    public void method_5958(class_3218 serverLevel) {
        super.method_5958(serverLevel);
        // The hunt goal stops while the cooldown runs, so the cooldown counts down here.
        if (this.getHuntCooldown() > 0) this.setHuntCooldown(this.getHuntCooldown() - 1);
        // While field_5947 is positive it drops by one each tick, and a particle shows whenever it
        // is a multiple of 4.
        if (this.field_5947 > 0) {
            if (this.field_5947 % 4 == 0) {
                serverLevel.method_65096(
                    class_2398.field_11211,
                    this.method_23322(1.0D),
                    this.method_23319() + 0.5D,
                    this.method_23325(1.0D),
                    0,
                    0.0D, 0.0D, 0.0D,
                    0.0D
                );
            }
            this.field_5947--;
        }
    }

    @Override
    public void method_6091(class_243 travelVector) {
        if (this.method_6034() && this.method_5799()) {
            // The cooldown check comes first, so a fish that is chasing still crawls and sinks
            // until the cooldown ends.
            if (this.getHuntCooldown() > 0) {
                this.method_5724(0.01F, travelVector);
                this.method_5784(class_1313.field_6308, this.method_18798());
                this.method_18799(this.method_18798().method_1021(0.9));
                this.method_18799(this.method_18798().method_1031(0.0, -0.005, 0.0));
            } else if (this.isChasing) {
                this.method_5724(0.05F, travelVector);
                this.method_5784(class_1313.field_6308, this.method_18798());
                this.method_18799(this.method_18798().method_1021(0.9));
            } else {
                this.method_5724(0.01F, travelVector);
                this.method_5784(class_1313.field_6308, this.method_18798());
                // Velocity is damped by 0.9 each tick, and the -0.005 added to y keeps an idle
                // fish drifting slowly down.
                this.method_18799(this.method_18798().method_1021(0.9));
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
    public Asp createChild(class_3218 serverLevel, class_1296 otherParent) {
        Asp child = ModEntities.ASP.method_5883(serverLevel, class_3730.field_16466);
        assert child != null;
        class_5819 rand = this.method_59922();
        child.method_5971();
        // Offspring weight is uniform across the range rather than curved, so a random value of
        // 0.5 gives 0.3 + 0.5 * 4.7 = 2.65.
        child.setWeight(ASP_MIN_WEIGHT + rand.method_43057() * (ASP_MAX_WEIGHT - ASP_MIN_WEIGHT));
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
        return new class_1799(ModItems.ASP_SPAWN_EGG);
    }
    
    @Override
    @NotNull
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Bucket handling is tried first; only a result whose method_23665 is false falls through
        // to feeding.
        Optional<class_1269> result = class_5761.method_35169(player, hand, this);
        if (result.isPresent() && result.get().method_23665()) {
            return result.get();
        } else {
            class_1799 itemstack = player.method_5998(hand);
            if (this.method_6481(itemstack)) {
                int i = this.method_5618();
                // Feeding an adult whose age is zero and for which method_6482 is true uses up the
                // item, shows the particles and calls method_6476 with 24000, off the field_9236
                // side only.
                if (!this.method_37908().field_9236 && i == 0 && this.method_6482()) {
                    this.method_6475(player, hand, itemstack);
                    this.method_6480(player);
                    this.method_6476(24000);
                    return class_1269.field_5812;
                }
    
                // For a young fish (age i below zero), method_41321(-i) computes the growth step
                // passed to method_5620.
                if (this.method_6109()) {
                    this.method_6475(player, hand, itemstack);
                    this.method_5620(this.method_41321(-i), true);
                    return class_1269.field_52422;
                }
    
                // On the field_9236 side a food item short-circuits here instead of reaching
                // super.
                if (this.method_37908().field_9236) {
                    return class_1269.field_21466;
                }
            }
            return super.method_5992(player, hand);
        }
    }

    @Override
    public AnimatedEntityHolder getHolder() {
        return this.holder;
    }

    @Override
    public void method_5614(int age) {
        super.method_5614(age); 
        // A negative age uses the fixed scale 0.5; otherwise scale follows weight again.
        if (age < 0) {
            this.holder.setScale(0.5f); 
        } else {
            updateScale();
        }
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 serverLevel, class_1296 otherParent) {
        return this.createChild(serverLevel, otherParent);
    }
}
