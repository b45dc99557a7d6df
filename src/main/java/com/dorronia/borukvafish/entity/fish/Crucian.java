/*
 * Defines an animated fish entity whose weight, held in tracked data, sets its model scale, the
 * food value and rarity of the raw fish it yields, and whether a fishing net can catch it. The
 * model holder is built in the constructor, and both setWeight and setVariant write to it, so it
 * must exist before either is called. Spawn setup and breeding pick a variant and a weight
 * according to the spawn reason and the parents' variant groups. Variant, weight and age are saved
 * both in the entity's own save data and in the bucket item's data, and are read back from each.
 */
package com.dorronia.borukvafish.entity.fish;

import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.entity.goal.CrucianBreedGoal;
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
import net.minecraft.class_2561;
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

public class Crucian extends class_1429 implements AnimatedEntity, class_5761 {
    public static class_2960 ID = class_2960.method_60655("borukva-fish", "crucian");
    /**
     * The model is loaded once, when the class is initialised, and every instance shares it
     * through its holder.
     */
    public  static final Model model = AjBlueprintLoader.load(ID);
    /**
     * Both method_6481 and the tempt goal at priority 2 read this set, so changing it changes
     * breeding food and luring together.
     */
    public static final class_1856 FOOD_ITEMS = class_1856.method_8091(class_1802.field_8158, class_1802.field_17532);
    /**
     * Exclusive upper bound: the valid variants are 0..302, load clamps to 0..MAX_VARIANTS-1, and
     * the rarer group used by breeding is 3..MAX_VARIANTS-1.
     */
    public static final int MAX_VARIANTS = 303;



    /**
     * Registered with a default of 1.0 in method_5693, which is below the 2..15 range updateScale
     * maps, so an entity that has not yet had a weight set gets a scale of about 0.638.
     */
    private static final class_2940<Float> WEIGHT = class_2945.method_12791(Crucian.class, class_2943.field_13320);

    /**
     * Plain field, not tracked data; setVariant mirrors it into the holder's variant controller,
     * so assign it only through setVariant.
     */
    private int variant;


    /**
     * Written to save data under two keys in method_5647 and read back from both in method_5651.
     */
    private boolean fromBucket;




    /**
     * Owned by this entity for its whole life; updateScale and setVariant dereference it, so
     * nothing may call them before the constructor assigns it.
     */
    private final CustomModelHolder<Crucian> holder;



    public Crucian(class_1299<? extends class_1429> type, class_1937 worldIn) {
        super(type, worldIn);
        this.field_6206 = new class_1332(this, 10);
        this.field_6207 = new class_5757(this, 85, 10, 0.02f, 0.1f, true);
        this.method_5941(class_7.field_18, 0.0f);
        this.holder = new CustomModelHolder<>(this, Crucian.model);
        EntityAttachment.ofTicking(this.holder, this);
        // Runs after the holder exists because it writes to it; here the weight is still the 1.0
        // default, so the first scale stays small until spawn setup or loading sets a real weight.
        this.updateScale();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(WEIGHT, 1.0f);
    }

    public float getWeight() {
        return this.field_6011.method_12789(WEIGHT);
    }

    /**
     * Rescales at once, so every weight change also updates the model; there is no clamping, and
     * weights outside 2..15 extrapolate past the 0.7..1.5 scale range.
     */
    public void setWeight(float weight) {
        this.field_6011.method_12778(WEIGHT, weight);
        this.updateScale();
    }

    // Maps the weight range 2..15 linearly onto the model scale range 0.7..1.5
    private void updateScale() {
        float weight = getWeight();
        float minWeight = 2.0f;
        float maxWeight = 15.0f;
        float minScale = 0.7f;
        float maxScale = 1.5f;
        
        // Example: weight 8.5 gives (6.5 / 13) * 0.8 = 0.4, so the scale is 1.1; weight 15 gives
        // exactly 1.5.
        float scale = minScale + (weight - minWeight) / (maxWeight - minWeight) * (maxScale - minScale);
        this.holder.setScale(scale);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // Death effects and the fish drop happen only in a server world; the base call below runs
        // on both sides.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            AnimationHelper.playDeathAnimation(this, this.holder);

            serverWorld.method_65096(class_2398.field_11202, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 10, 0.2, 0.2, 0.2, 0.0);

            class_1799 itemStack = new class_1799(ModItems.RAW_CRUCIAN);
            float weight = this.getWeight();

            class_2487 nbt = new class_2487();
            nbt.method_10548("Weight", weight);
            // The weight goes into the stack's custom data under "Weight", the same key the
            // fishing-net catch uses, so both sources produce matching items.
            itemStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

            itemStack.method_57379(class_9334.field_50075, BorukvaFishFoodComponents.getFoodComponentForWeight(weight));

            // Both checks run in order, so for weight above 12 the second overwrites the rarity
            // the first set: 11 gets the first rarity, 13 the second, and exactly 10 gets neither.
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
        // Lower numbers take precedence in the goal selector, so the goal at 0 wins over breeding,
        // tempting and wandering.
        this.field_6201.method_6277(0, new class_1374(this, 1.25));
        this.field_6201.method_6277(1, new CrucianBreedGoal(this, 1.25));
        this.field_6201.method_6277(2, new class_1391(this, 1.25, FOOD_ITEMS, false));
        this.field_6201.method_6277(4, new class_1378(this, 1.5, 1));
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 3.0D)
                .method_26868(class_5134.field_23719, 2.2D)
                .method_26868(class_5134.field_52450, 10.0D);

    }

    @Override
    public boolean method_6481(class_1799 stack) {
        return FOOD_ITEMS.method_8093(stack);
    }

    @NotNull
    @Override
    public class_1315 method_5943(class_5425 worldIn, class_1266 difficultyIn, class_3730 reason, @Nullable class_1315 spawnDataIn) {
        // For this reason the method returns at once, without choosing a variant or weight and
        // without the base initialisation, so the fish keeps whatever weight it already has.
        if (reason == class_3730.field_16473) return spawnDataIn;
        else if (reason != class_3730.field_16466) {
            int i;
            if (reason == class_3730.field_16465) {
                // This reason draws from the full range, 0..302. Any other reason draws only from
                // 0..2.
                i = worldIn.method_8409().method_43048(MAX_VARIANTS);
            } else {
                i = worldIn.method_8409().method_43048(3);
            }
            this.setVariant(i);
            // A float in [0,1) scaled by 13 gives a weight from 2 up to just under 15.
            this.setWeight(2.0f + field_5974.method_43057() * 13.0f);
        } else {
            // Newborns get 2..3.5; method_5614 gives them a fresh 2..15 weight when they stop
            // being babies.
            this.setWeight(2.0f + field_5974.method_43057() * 1.5f);
        }

        return super.method_5943(worldIn, difficultyIn, reason, spawnDataIn);
    }


    /**
     * Only the blocks at pos and directly above it are tested: both must be the same block type,
     * and the type, reason and random arguments are ignored.
     */
    public static boolean checkFishSpawnRules(class_1299<? extends Crucian> type, class_1936 worldIn, class_3730 reason, class_2338 pos, class_5819 random) {
        return (worldIn.method_8320(pos).method_27852(class_2246.field_10382) && worldIn.method_8320(pos.method_10084()).method_27852(class_2246.field_10382));
    }

    @Override
    public void method_6480(@Nullable class_1657 player) {
        if (method_37908() instanceof class_3218 level) {
            for (int i = 0; i < 7; ++i) {
                double xOffset = field_5974.method_43059() * 0.02D;
                double yOffset = field_5974.method_43059() * 0.02D;
                double zOffset = field_5974.method_43059() * 0.02D;
                level.method_65096(class_2398.field_11201, this.method_23322(1.0D), this.method_23319() + 0.5D, this.method_23325(1.0D), 0, xOffset, yOffset, zOffset, 0.0);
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
     * Each key is applied only if present, so a bucket missing a key leaves that value unchanged;
     * the key names must match those written in method_6455.
     */
    public void method_35170(class_2487 compound) {
        class_5761.method_35168(this, compound);
        compound.method_10550("Variant").ifPresent(this::setVariant);
        compound.method_10550("Age").ifPresent(this::method_5614);
        compound.method_10583("CrucianWeight").ifPresent(this::setWeight);
        // setWeight already rescales, but this call still updates the model when the bucket data
        // has no weight key.
        this.updateScale();
    }

    @Override
    public void method_6455(class_1799 bucket) {
        // Writes exactly the three keys that method_35170 reads back, next to the shared bucket
        // data written by the helper.
        class_5761.method_35167(this, bucket);
        class_9279.method_57452(class_9334.field_49610, bucket, (compoundTag) -> {
            compoundTag.method_10569("Variant", this.getVariant());
            compoundTag.method_10569("Age", this.method_5618());
            compoundTag.method_10548("CrucianWeight", this.getWeight());
        });
    }

    @NotNull
    public class_1799 method_6452() {
        return new class_1799(ModItems.CRUCIAN_BUCKET);
    }

    @NotNull
    @Override
    public class_3414 method_35171() {
        return class_3417.field_14912;
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        // The controller is keyed by the decimal string of the number, so variant 17 selects "17";
        // the holder is updated before the field.
        this.holder.getVariantController().setVariant(String.valueOf(variant));
        this.variant = variant;
    }


    public boolean method_5957(class_4538 worldIn) {
        return worldIn.method_8606(this);
    }

    @Override
    public void method_5647(class_11372 compound) {
        super.method_5647(compound);
        compound.method_71465("Variant", getVariant());
        // The same flag is stored under two keys; method_5651 reads both, and the second read
        // wins.
        compound.method_71472("FromBucket", this.method_6453());
        compound.method_71472("Bucketed", this.method_6453());
        compound.method_71464("CrucianWeight", this.getWeight());
    }


    @Override
    public void method_5651(class_11368 compound) {
        super.method_5651(compound);
        // A missing key gives 0, and out-of-range saved values are clamped into 0..302 before
        // reaching the holder.
        this.setVariant(class_3532.method_15340(compound.method_71424("Variant", 0), 0, MAX_VARIANTS - 1));
        this.method_6454(compound.method_71433("FromBucket", false));
        this.method_6454(compound.method_71433("Bucketed", false));
        // A save without a weight key gets a random weight of 2 to under 15, so reloading such a
        // fish changes its size.
        this.setWeight(compound.method_71423("CrucianWeight", 2.0f + field_5974.method_43057() * 13.0f));
        this.updateScale();
    }

    @Override
    public boolean method_17326() {
        // Also returns true whenever the fish came from a bucket, whatever the base result.
        return super.method_17326() || this.method_6453();
    }

    /**
     * In the first branch the value drops by one per call; at -20 it resets to 0 and 2.0 damage is
     * applied, so from 300 the first hit comes after 320 calls and each later one after 20 more.
     * The other branch refills it to 300.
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
        // The value is read before the base tick, so updateAir works from the pre-tick value and
        // overrides any change the base tick made to it.
        int i = this.method_5669();
        super.method_5670();
        this.updateAir(i);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Animation and hurt tint refresh only on even tick counts, halving their cost while
        // keeping them roughly in step.
        if (field_6012 % 2 == 0) {
            AnimationHelper.updateAquaticWalkAnimation(this, this.holder);
            AnimationHelper.updateHurtColor(this, this.holder);
        }


    }

    protected boolean method_5675() {
        return false;
    }

    public boolean method_5931() {
        return false;
    }

    @NotNull
    protected class_1408 method_5965(@NotNull class_1937 worldIn) {
        return new class_1412(this, worldIn);
    }

    public boolean method_5974(double distance) {
        // Never true for a bucketed fish, whatever the distance.
        return !this.method_6453() && !this.method_16914();
    }

    @Override
    public void method_6007() {
        // When all three checks hold, the fish hops: 0.4 upward plus a random horizontal push in
        // ±0.05 per axis, e.g. a roll of 0.75 gives (1.5 - 1) * 0.05 = 0.025.
        if (!this.method_5799() && this.method_24828() && this.field_5992) {
            this.method_18799(this.method_18798().method_1031((this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F, 0.4F, (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F));
            this.method_24830(false);
            this.field_6007 = true;
            this.method_5783(this.getFlopSound(), this.method_6107(), this.method_6017());
        }
        super.method_6007();
    }

    @Override
    public void method_5958(class_3218 world) {
        super.method_5958(world);
        // The counter emits a particle on every multiple of 4 and counts down to 0, so a start of
        // 8 gives particles at 8 and 4.
        if (this.field_5947 > 0) {
            if (this.field_5947 % 4 == 0) {
                world.method_65096(class_2398.field_11211, this.method_23322(1.0D), this.method_23319() + 0.5D, this.method_23325(1.0D), 0, 0, 0, 0, 0.0);
            }
            this.field_5947--;
        }
    }

    @Override
    public void method_6091(class_243 travelVector) {
        // In water the velocity is multiplied by 0.9 on each call, and when method_5968 returns
        // null a 0.005 downward pull is added, so the fish slowly sinks.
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
    public Crucian createChild(class_3218 serverLevel, class_1296 partner) {
        // Uses the same spawn reason that method_5943 treats as breeding.
        Crucian child = ModEntities.CRUCIAN.method_5883(serverLevel, class_3730.field_16466);
        assert child != null;
        class_5819 rand = this.method_59922();
        if (partner instanceof Crucian mate) {
            // Variants 0..2 form the common group and 3..302 the other. Two common parents give
            // 3..302 with 15% odds, otherwise 0..2.
            if (this.getVariant() <= 2 && mate.getVariant() <= 2) {
                if (rand.method_43057() < 0.15) {
                    child.setVariant(rand.method_43048(MAX_VARIANTS - 3) + 3);
                } else {
                    child.setVariant(rand.method_43048(3));
                }
            } else if (this.getVariant() > 2 && mate.getVariant() > 2) {
                child.setVariant(rand.method_43048(MAX_VARIANTS - 3) + 3);
            } else if (this.getVariant() > 2 && mate.getVariant() > 2 || this.getVariant() <= 2 && mate.getVariant() > 2 || this.getVariant() > 2 && mate.getVariant() <= 2) {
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
    @Override
    protected class_3414 method_5737() {
        return class_3417.field_14591;
    }

    protected class_3414 getFlopSound() {
        return class_3417.field_14918;
    }

    @Override
    protected class_3414 method_6011(class_1282 damageSourceIn) {
        return class_3417.field_14851;
    }


    @Override
    protected class_3414 method_6002() {
        return class_3417.field_15003;
    }

    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.CRUCIAN_SPAWN_EGG);
    }

    @NotNull
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Checks run in a fixed order: fishing net first, then bucket pickup, then breeding food,
        // then the base interaction.
        class_1799 playerStack = player.method_5998(hand);
        
        // Handle fishing net usage
        class_1937 world = method_37908();
        if (playerStack.method_31574(ModItems.FISHING_NET)) {
            // Only fish under weight 5 can be netted; the caught item is built the same way as the
            // death drop, goes to the inventory or is dropped if it does not fit, and the entity
            // is removed.
            if (this.getWeight() < 5.0f) {
                if (!world.method_8608()) {
                    class_1799 fishStack = new class_1799(ModItems.RAW_CRUCIAN);

                    class_2487 nbt = new class_2487();
                    nbt.method_10548("Weight", this.getWeight());
                    fishStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

                    fishStack.method_57379(class_9334.field_50075, BorukvaFishFoodComponents.getFoodComponentForWeight(this.getWeight()));

                    if (!player.method_31548().method_7394(fishStack)) {
                        player.method_7328(fishStack, false);
                    }

                    this.method_31472();
                    
                    world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), 
                        class_3417.field_15197, this.method_5634(), 1.0f, 1.0f);
                }
                // Both sides return this result, so the client does not fall through to the bucket
                // or feeding checks while the server does the catch.
                return class_1269.field_5812;
            } else {
                if (!world.method_8608()) {
                    world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), 
                        class_3417.field_19199, this.method_5634(), 0.5f, 0.5f);

                    // A too-large fish gets a low sound and an action-bar message, and the
                    // interaction is passed on.
                    player.method_7353(class_2561.method_43470("Ця риба не влізе у сачок!"), true);
                }
                return class_1269.field_5811;
            }
        }

        Optional<class_1269> bucketResult = class_5761.method_35169(player, hand, this);
        // Only a result that passes method_23665 ends here; otherwise the interaction continues to
        // the feeding check.
        if (bucketResult.isPresent() && bucketResult.get().method_23665()) return bucketResult.get();
        
        if (method_6481(playerStack)) {
            int i = this.method_5618();
            // On the server, an adult with age 0 that passes method_6482 consumes the item, runs
            // method_6480 for the particles and passes 24000 to method_6476.
            if (!this.method_37908().field_9236 && i == 0 && this.method_6482()) {
                this.method_6475(player, hand, playerStack);
                this.method_6480(player);
                this.method_6476(24000);
                return class_1269.field_5812;
            }

            if (this.method_6109()) {
                this.method_6475(player, hand, playerStack);
                // A baby's age is negative, so -i is positive and is passed to method_41321 to
                // shorten the remaining growth.
                this.method_5620(method_41321(-i), true);
                return class_1269.field_52422;
            }

            // On the client, food that matched neither case above still ends here instead of
            // reaching the base interaction.
            if (this.method_37908().field_9236) return class_1269.field_21466;
        }
        return super.method_5992(player, hand);
    }

    public AnimatedEntityHolder getHolder() {
        return this.holder;
    }

    @Override
    public void method_5614(int age) {
        // Baby state is taken before the change so the transition can be detected after the base
        // call.
        boolean wasBaby = this.method_6109();
        super.method_5614(age);
        
        if (wasBaby && !this.method_6109()) {
            // Згенерувати випадкову вагу при переході з дитинчати в дорослу рибу
            this.setWeight(2.0f + field_5974.method_43057() * 13.0f);
        }
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        // Breeding goes through createChild, which applies the variant rules for the two parents.
        return createChild(world, mate);
    }
}
