/*
 * Gives a breedable entity a randomly rolled weight that sets its on-screen size, its drops and
 * whether a fishing net can catch it. The weight sits in the synced WEIGHT entry. It is seeded
 * when tracked data is defined, rolled again on most spawns and for each bred child, and read back
 * from saves and bucket data; each setWeight call pushes a new scale into the CustomModelHolder.
 * Death and net capture both turn the weight into a RAW_PERCH stack that carries a "Weight"
 * custom-data value and a weight-based food component. Travel, air and flop overrides branch on
 * method_5799, and animation updates run from the tick on every other tick.
 */
package com.dorronia.borukvafish.entity.fish;

import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.entity.goal.PerchBreedGoal;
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

/**
 * AnimatedEntity is met through getHolder, and class_5761 through method_6453, method_6454,
 * method_35170, method_6455, method_6452 and method_35171.
 */
public class Perch extends class_1429 implements AnimatedEntity, class_5761 {

    public static class_2960 ID = class_2960.method_60655("borukva-fish", "perch");
    /**
     * Loaded once, when the class initialises, from the value ID has at that moment, and shared by
     * every Perch holder, so reassigning ID later does not change the model.
     */
    public static final Model model = AjBlueprintLoader.load(Perch.ID);

    // Параметри ваги та розміру
    public static final float MIN_WEIGHT = 0.1f;
    /**
     * The stored weight is never clamped; only updateScale clamps it to this range when working
     * out the size.
     */
    public static final float MAX_WEIGHT = 4.0f;
    /**
     * Scale grows linearly with weight, mapping MIN_WEIGHT to MIN_SCALE and MAX_WEIGHT to
     * MAX_SCALE.
     */
    public static final float MIN_SCALE = 0.5f;
    public static final float MAX_SCALE = 1.7f;

    /**
     * With an exponent of 3, half of all rolls give 0.59 or less, and roughly one roll in eleven
     * reaches 3.0 or more.
     */
    private static final float PERCH_DISTRIBUTION_EXPONENT = 3.0f;

    /**
     * Both the tempt goal and method_6481 use this, so editing it changes what lures the perch and
     * what feeding accepts.
     */
    public static final class_1856 FOOD_ITEMS = class_1856.method_8091(class_1802.field_8158, class_1802.field_8429, class_1802.field_8209, class_1802.field_8846);

    /**
     * Held only in memory; method_5647 and method_5651 carry it through saves under two keys.
     */
    private boolean fromBucket;

    private final CustomModelHolder<Perch> holder;

    private static final class_2940<Float> WEIGHT = class_2945.method_12791(Perch.class, class_2943.field_13320);

    public Perch(class_1299<? extends class_1429> type, class_1937 worldIn) {
        super(type, worldIn);
        this.field_6206 = new class_1332(this, 10);
        this.field_6207 = new class_5757(this, 85, 10, 0.02F, 0.1F, true);
        this.method_5941(class_7.field_18, 0.0F);

        // The holder must exist before the updateScale call below, because that call uses
        // holder.setScale.
        this.holder = new CustomModelHolder<>(this, Perch.model);
        EntityAttachment.ofTicking(this.holder, this);

        // Applies the size for the weight seeded in method_5693, since that seeding writes through
        // the builder and never reaches setWeight.
        updateScale();
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Seeds the entry straight into the builder rather than calling setWeight, which would
        // also run updateScale; the constructor applies the scale afterwards.
        builder.method_56912(WEIGHT, this.generateCurvedWeight(this.field_5974));
    }

    public float getWeight() {
        return field_6011.method_12789(WEIGHT);
    }

    public void setWeight(float weight) {
        // The value is stored exactly as given, and the rescale that follows clamps only for
        // display.
        field_6011.method_12778(WEIGHT, weight);
        this.updateScale();
    }

    private void updateScale() {
        float weight = this.getWeight();

        // For example, a weight of 5.0 read from data clamps to 4.0 and shows at MAX_SCALE, 1.7.
        weight = Math.max(MIN_WEIGHT, Math.min(MAX_WEIGHT, weight));

        // Guards against dividing by zero if the two weight bounds are ever set equal.
        if (MAX_WEIGHT - MIN_WEIGHT == 0) {
            this.holder.setScale(MIN_SCALE);
            return;
        }

        // Example: weight 2.05 gives (2.05 − 0.1) / 3.9 = 0.5, so the scale is 0.5 + 0.5 × 1.2 =
        // 1.1.
        float scale = MIN_SCALE + ((weight - MIN_WEIGHT) / (MAX_WEIGHT - MIN_WEIGHT)) * (MAX_SCALE - MIN_SCALE);
        this.holder.setScale(scale);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // Drops, particles and the death animation happen only on the server-side world;
        // super.method_6078 below runs on both sides.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            AnimationHelper.playDeathAnimation(this, holder);

            // Particle effect
            serverWorld.method_65096(
                    class_2398.field_11202,
                    this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                    10,
                    0.2, 0.2, 0.2,
                    0
            );

            // Create the dropped item
            class_1799 itemStack = new class_1799(ModItems.RAW_PERCH);
            float weight = this.getWeight();

            // Set custom data
            class_2487 nbt = new class_2487();
            // The custom-data key here is "Weight", while save and bucket data use "PerchWeight";
            // the net catch also writes "Weight".
            nbt.method_10548("Weight", weight);
            itemStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

            // Apply food component
            itemStack.method_57379(class_9334.field_50075,
                    BorukvaFishFoodComponents.getFoodComponentForWeight(weight));

            // Set rarity based on size
            if (weight > 3.8f) { // Правильно визначаємо великих риб
                // Both checks are strict, so 3.8 exactly falls to the middle tier and 3.2 exactly
                // to the last. With the cubic roll, about 1.7% of random weights pass 3.8 and
                // about 7.4% pass 3.2.
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8904);
            } else if (weight > 3.2f) { // Правильно визначаємо середніх риб
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8903);
            } else {
                itemStack.method_57379(class_9334.field_50073, class_1814.field_8906);
            }

            // Drop item
            this.method_5775(serverWorld, itemStack);

            // About a 10% chance of one extra stack, picked with equal odds from the two-item
            // list.
            if (this.field_5974.method_43057() < 0.1F) {
                List<class_1799> peacefulFishDrops = Arrays.asList(
                        new class_1799(class_1802.field_8429),
                        new class_1799(class_1802.field_8209)
                );
                class_1799 randomFishToDrop = peacefulFishDrops.get(
                        this.field_5974.method_43048(peacefulFishDrops.size())
                );
                this.method_5775(serverWorld, randomFishToDrop);
            }
        }

        super.method_6078(damageSource);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Goals sit at priorities 0 to 3; the first three run at speed 1.25 and the last at 1.0.
        this.field_6201.method_6277(0, new class_1374(this, 1.25));
        this.field_6201.method_6277(1, new PerchBreedGoal(this, 1.25));
        this.field_6201.method_6277(2, new class_1391(this, 1.25, FOOD_ITEMS, false));
        this.field_6201.method_6277(3, new class_1378(this, 1.0, 1));
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 3.0).method_26868(class_5134.field_23719, 2.5).method_26868(class_5134.field_52450, 10.0D);
    }

    public boolean method_6481(class_1799 stack) {
        // A stack counts as food only when it matches FOOD_ITEMS.
        return FOOD_ITEMS.method_8093(stack);
    }

    /**
     * Maps a uniform value r to MIN_WEIGHT + 3.9 × r³ and rounds to hundredths, so results stay
     * within 0.1 to 4.0. For example, r = 0.5 gives 0.1 + 0.4875 = 0.59, and r = 0.9 gives 2.94.
     */
    private float generateCurvedWeight(class_5819 random) {
        // Отримуємо випадкове число від 0 до 1
        float randomValue = random.method_43057();

        // Використовуємо степеневу функцію для зміщення розподілу
        // Вищий показник (більший за 1) створює нахил до менших значень
        float normalizedWeight = (float) Math.pow(randomValue, PERCH_DISTRIBUTION_EXPONENT);

        // Масштабуємо до діапазону ваги
        float weight = MIN_WEIGHT + (MAX_WEIGHT - MIN_WEIGHT) * normalizedWeight;

        // Округлюємо до двох знаків після коми
        return Math.round(weight * 100.0f) / 100.0f;
    }

    @Override
    @NotNull
    public class_1315 method_5943(class_5425 worldIn, class_1266 difficultyIn, class_3730 reason, @Nullable class_1315 spawnDataIn) {
        // For reason field_16473 this returns spawnDataIn at once, skipping both the new roll and
        // super.method_5943.
        if (reason == class_3730.field_16473) {
            return spawnDataIn;
        } else if (reason != class_3730.field_16466) {
            // Any other reason replaces the weight seeded at construction with a fresh roll before
            // handing over to super.
            this.setWeight(this.generateCurvedWeight(this.field_5974));
        } else {
            this.setWeight(this.generateCurvedWeight(this.field_5974));
        }
        return super.method_5943(worldIn, difficultyIn, reason, spawnDataIn);
    }

    public static boolean checkFishSpawnRules(class_1299<? extends Perch> type, class_1936 worldIn, class_3730 reason, class_2338 pos, class_5819 random) {
        // Needs the block at pos and the block above it both to be class_2246.field_10382; type,
        // reason and random are not used.
        return worldIn.method_8320(pos).method_27852(class_2246.field_10382) && worldIn.method_8320(pos.method_10084()).method_27852(class_2246.field_10382);
    }

    public void method_6480(@Nullable class_1657 player) {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // Seven particles at random points within the entity's extent, each with Gaussian
            // components scaled by 0.02.
            for (int i = 0; i < 7; ++i) {
                double x = this.field_5974.method_43059() * 0.02;
                double y = this.field_5974.method_43059() * 0.02;
                double z = this.field_5974.method_43059() * 0.02;
                serverWorld.method_65096(
                        class_2398.field_11201, // Heart particle
                        this.method_23322(1.0), this.method_23319() + 0.5, this.method_23325(1.0),
                        0,
                        x, y, z,
                        0
                );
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

    public void method_35170(class_2487 compound) {
        // Lets class_5761 restore its shared fields first, then reads the keys method_6455 writes;
        // a missing key leaves the current value as it is.
        class_5761.method_35168(this, compound);
        compound.method_10550("Age").ifPresent(this::method_5614);
        compound.method_10583("PerchWeight").ifPresent(this::setWeight);
        // Reapplies the weight-based scale even when PerchWeight is absent, replacing any scale
        // method_5614 set for a negative age.
        this.updateScale();
    }

    public void method_6455(class_1799 bucket) {
        class_5761.method_35167(this, bucket);
        // The key names here must match the ones method_35170 reads.
        class_9279.method_57452(class_9334.field_49610, bucket, compoundTag -> {
            compoundTag.method_10569("Age", this.method_5618());
            compoundTag.method_10548("PerchWeight", this.getWeight());
        });
    }

    @NotNull
    public class_1799 method_6452() {
        return new class_1799(ModItems.PERCH_BUCKET);
    }

    @NotNull
    public class_3414 method_35171() {
        return class_3417.field_14912;
    }

    public boolean method_5957(class_4538 worldIn) {
        return worldIn.method_8606(this);
    }

    public void method_5647(class_11372 compound) {
        super.method_5647(compound);
        compound.method_71472("FromBucket", this.method_6453());
        // The same flag is written under two keys.
        compound.method_71472("Bucketed", this.method_6453());
        compound.method_71464("PerchWeight", this.getWeight());
    }

    public void method_5651(class_11368 compound) {
        super.method_5651(compound);
        this.method_6454(compound.method_71433("FromBucket", false));
        // Read second, so the "Bucketed" value wins when the two keys differ.
        this.method_6454(compound.method_71433("Bucketed", false));
        // A save without PerchWeight gets a fresh curved roll instead of zero.
        this.setWeight(compound.method_71423("PerchWeight", this.generateCurvedWeight(this.field_5974)));
        this.updateScale();
    }

    public boolean method_17326() {
        // Coming from a bucket is enough on its own to return true.
        return super.method_17326() || this.method_6453();
    }

    protected void updateAir(int air) {
        // While method_5805 holds and method_5799 does not, air drops by one per call. At −20 it
        // resets to 0 and deals 2.0 damage, so from 300 the first hit comes after 320 calls and
        // then one every 20 calls; otherwise air refills to 300.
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

    public void method_5670() {
        // Air is captured before super.method_5670, so updateAir counts from that value and
        // replaces whatever super set this call.
        int i = this.method_5669();
        super.method_5670();
        this.updateAir(i);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Runs only when field_6012 is even, which halves how often animation and hurt colour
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

    public boolean method_5974(double distanceSqr) {
        // distanceSqr is ignored; the result is true unless the perch came from a bucket or
        // method_16914 holds.
        return !this.method_6453() && !this.method_16914();
    }

    public void method_6007() {
        // When method_5799 is false and method_24828 and field_5992 are true, adds 0.4 upward plus
        // horizontal jitter of (r × 2 − 1) × 0.05, between −0.05 and 0.05, then plays
        // getFlopSound.
        if (!this.method_5799() && this.method_24828() && this.field_5992) {
            this.method_18799(method_18798().method_1031(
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
        // field_5947 drops by one per call, with a particle on each multiple of 4; for example,
        // from 12 particles appear at 12, 8 and 4.
        if (this.field_5947 > 0) {
            if (this.field_5947 % 4 == 0) {
                serverLevel.method_65096(
                        class_2398.field_11211,
                        this.method_23322(1.0), this.method_23319() + 0.5, this.method_23325(1.0),
                        0,
                        0, 0, 0,
                        0
                );
            }
            --this.field_5947;
        }
    }

    public void method_6091(class_243 travelVector) {
        // Accelerates 0.01 along the travel vector, moves, keeps 90% of the velocity and adds a
        // −0.005 vertical drift on each call.
        if (this.method_6034() && this.method_5799()) {
            this.method_5724(0.01F, travelVector);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.9));
            this.method_18799(this.method_18798().method_1031(0.0, -0.005, 0.0));
        } else {
            super.method_6091(travelVector);
        }
    }

    protected boolean method_23734() {
        return false;
    }

    @Nullable
    public Perch createChild(class_3218 serverLevel, class_1296 mate) {
        // The assert is checked only when assertions are enabled. The child's weight is a new roll
        // from this parent's random, independent of both parents' weights.
        Perch child = ModEntities.PERCH.method_5883(serverLevel, class_3730.field_16466);
        assert child != null;
        class_5819 rand = this.method_59922();
        child.method_5971();
        child.setWeight(this.generateCurvedWeight(rand));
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
        return new class_1799(ModItems.PERCH_SPAWN_EGG);
    }

    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 playerStack = player.method_5998(hand);
        class_1937 world = this.method_37908();

        // Перевіряємо чи гравець використовує рибальську сітку
        if (playerStack.method_31574(ModItems.FISHING_NET)) {
            // Звична механіка для риб до 3.0 кг
            if (this.getWeight() < 3.0f) {
                // Викликаємо дроп риби на сервері
                if (!world.method_8608()) {
                    // Створюємо стек сирої риби
                    class_1799 fishStack = new class_1799(ModItems.RAW_PERCH);

                    // Зберігаємо вагу в NBT
                    class_2487 nbt = new class_2487();
                    nbt.method_10548("Weight", this.getWeight());
                    fishStack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));

                    // Встановлюємо їстівні компоненти відповідно до ваги
                    fishStack.method_57379(class_9334.field_50075,
                            BorukvaFishFoodComponents.getFoodComponentForWeight(this.getWeight()));

                    // Додаємо предмет гравцю або кидаємо на землю
                    if (!player.method_31548().method_7394(fishStack)) {
                        player.method_7328(fishStack, false);
                    }

                    // Видаляємо рибу після вилову
                    this.method_31472();

                    // Звуковий ефект вилову
                    world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                            class_3417.field_15197, this.method_5634(), 1.0F, 1.0F);
                }

                // Returned on both sides, while the stack, removal and sound happen only on the
                // server.
                return class_1269.field_5812; // Успішно
            } else {
                // Для великої риби (від 3.0 кг)
                if (!world.method_8608()) {
                    // Звуковий ефект невдалого вилову
                    world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                            class_3417.field_19199, this.method_5634(), 0.5F, 0.5F);

                    // Повідомлення гравцю
                    player.method_7353(class_2561.method_43470("Ця риба не влізе у сачок!"), true);
                }

                // Refusal returns field_5811; the sound and the message happen only on the server.
                return class_1269.field_5811; // Не успішно
            }
        }

        // Стандартні взаємодії для годування тощо
        Optional<class_1269> result = class_5761.method_35169(player, hand, this);
        // The bucket interaction gets the first chance and is used only when its result satisfies
        // method_23665.
        if (result.isPresent() && result.get().method_23665()) {
            return result.get();
        } else if (this.method_6481(playerStack)) {
            int i = this.method_5618();
            // On the server, with the method_5618 value at 0 and method_6482 true, the food is
            // used, method_6480 runs and method_6476 gets 24000.
            if (!this.method_37908().field_9236 && i == 0 && this.method_6482()) {
                this.method_6475(player, hand, playerStack);
                this.method_6480(player);
                this.method_6476(24000);
                return class_1269.field_5812;
            } else {
                if (this.method_6109()) {
                    this.method_6475(player, hand, playerStack);
                    // When method_6109 holds, the food is used and the age value moves by
                    // method_41321(−i); the result is field_52422.
                    this.method_5620(this.method_41321(-i), true);
                    return class_1269.field_52422;
                }

                if (this.method_37908().field_9236) {
                    // On the client, food that matched neither case above returns field_21466
                    // rather than falling through to super.
                    return class_1269.field_21466;
                }
            }
        }

        return super.method_5992(player, hand);
    }

    public AnimatedEntityHolder getHolder() {
        return holder;
    }

    public void method_5614(int age) {
        super.method_5614(age);

        // A negative age always gives a fixed 0.5, equal to MIN_SCALE, whatever the weight;
        // otherwise the size comes from the weight.
        if (age < 0) {
            this.holder.setScale(0.5f);
        } else {
            this.updateScale();
        }
    }

    @Nullable
    public class_1296 method_5613(class_3218 serverLevel, class_1296 mate) {
        // Hands off to createChild.
        return this.createChild(serverLevel, mate);
    }
}
