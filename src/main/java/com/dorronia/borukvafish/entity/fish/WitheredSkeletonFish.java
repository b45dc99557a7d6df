/*
 * Defines a second animated entity on the same pattern as SkeletonFish, but bound to
 * class_2246.field_10164 instead of field_10382. It spawns where that block fills both pos and
 * pos.method_10084(), its navigation accepts only positions made of it, and its air and movement
 * branches test method_5771. The constructor attaches a ticking holder for the shared model and
 * sets path costs for class_7.field_14 and field_18. It also neutralises method_20803, reports
 * method_5809 as false, and refuses three specific damage sources in method_64397. On death it
 * plays an animation, emits particles and may drop an item from the bartefacts namespace.
 */
package com.dorronia.borukvafish.entity.fish;

import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.utils.AnimationHelper;
import com.dorronia.borukvafish.utils.CustomModelHolder;

import de.tomalbrc.bil.api.AnimatedEntity;
import de.tomalbrc.bil.api.AnimatedEntityHolder;
import de.tomalbrc.bil.core.model.Model;
import de.tomalbrc.bil.file.loader.AjBlueprintLoader;

import eu.pb4.polymer.virtualentity.api.attachment.EntityAttachment;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_13;
import net.minecraft.class_1308;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1332;
import net.minecraft.class_1374;
import net.minecraft.class_1378;
import net.minecraft.class_1408;
import net.minecraft.class_1412;
import net.minecraft.class_1429;
import net.minecraft.class_15;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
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
import net.minecraft.class_5819;
import net.minecraft.class_7;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WitheredSkeletonFish extends class_1429 implements AnimatedEntity {
    public static class_2960 ID = class_2960.method_60655("borukva-fish", "witheredskeletonfish");
    /**
     * Loaded once during class initialisation from the witheredskeletonfish blueprint and shared
     * by all instances.
     */
    public static final Model model = AjBlueprintLoader.load(ID);

    /**
     * Created in the constructor and returned by getHolder.
     */
    private final CustomModelHolder<WitheredSkeletonFish> holder;

    public WitheredSkeletonFish(class_1299<? extends class_1429> type, class_1937 worldIn) {
        super(type, worldIn);
        // The controller arguments differ from SkeletonFish (5; 0.15, 0.3, false) and are passed
        // through as given.
        field_6206 = new class_1332(this, 5);
        field_6207 = new class_5757(this, 85, 10, 0.15f, 0.3f, false);
        // Sets two separate path costs: 0.0 for class_7.field_14 and 8.0 for class_7.field_18.
        method_5941(class_7.field_14, 0.0f);
        method_5941(class_7.field_18, 8.0f);
        this.holder = new CustomModelHolder<>(this, model);
        // Attaching after the holder is built ties its ticking to this entity.
        EntityAttachment.ofTicking(this.holder, this);
    }

    @Override
    public boolean method_5809() {
        // Always returns false, whatever the superclass would report.
        return false;
    }

    @Override
    public void method_20803(int ticks) {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.method_20803(0);
        // Update animations every 2 ticks
        if (this.field_6012 % 2 == 0) {
            AnimationHelper.updateAquaticWalkAnimation(this, getHolder());
            AnimationHelper.updateHurtColor(this, getHolder());
        }
    }

    @Override
    public void method_5670() {
        // Captured before super.method_5670 so that updateAir can overwrite the air value from its
        // pre-tick state.
        int i = this.method_5669();
        super.method_5670();
        this.updateAir(i);
        this.method_20803(0);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // The effects and drop run only in the class_3218 world, and super.method_6078 follows in
        // every case.
        if (method_37908() instanceof class_3218 serverWorld) {
            // Trigger death animation
            AnimationHelper.playDeathAnimation(this, getHolder());
            
            // Spawn particles
            serverWorld.method_65096(class_2398.field_11202, 
                method_23317(), method_23318() + 0.5, method_23321(), 
                10, 0.2, 0.2, 0.2, 0.0);
            
                class_2960 petrifiedBonesId = class_2960.method_60655("bartefacts", "petrified_bones");
                class_1792 itemToDrop = class_7923.field_41178.method_63535(petrifiedBonesId);
                // The drop is skipped when the registry lookup returns class_1802.field_8162.
                if (itemToDrop != class_1802.field_8162) {
                    class_1799 itemStack = new class_1799(itemToDrop);
                    this.method_5775(serverWorld, itemStack);
                }
        }
        super.method_6078(damageSource);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Priorities 0 and 2, with stronger arguments than SkeletonFish (1.5; 2.0 and 15).
        this.field_6201.method_6277(0, new class_1374(this, 1.5));
        this.field_6201.method_6277(2, new class_1378(this, 2.0, 15));
    }

    public static class_5132.class_5133 createAttributes() {
        // Values 4.0, 3.8 and 10.0, compared with 3.0, 2.5 and 10.0 in SkeletonFish.
        return class_1308.method_26828()
        .method_26868(class_5134.field_23716, 4.0D)
        .method_26868(class_5134.field_23719, 3.8D)
        .method_26868(class_5134.field_52450, 10.0D);
    }

    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_2246.field_9987.method_8389());
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return this.createChild(world, mate);
    }

    @Override
    @NotNull
    public class_1315 method_5943(class_5425 worldIn, class_1266 difficultyIn, class_3730 reason, @Nullable class_1315 spawnDataIn) {
        // For the field_16473 reason, spawn data is returned untouched and superclass
        // initialisation never runs.
        if (reason == class_3730.field_16473) {
            return spawnDataIn;
        }

        return super.method_5943(worldIn, difficultyIn, reason, spawnDataIn);
    }

    public static boolean checkFishSpawnRules(class_1299<? extends WitheredSkeletonFish> type, class_1936 worldIn, class_3730 reason, class_2338 pos, class_5819 random) {
        // Both pos and pos.method_10084() must be class_2246.field_10164. type, reason and random
        // are ignored.
        return worldIn.method_8320(pos).method_27852(class_2246.field_10164) &&
                worldIn.method_8320(pos.method_10084()).method_27852(class_2246.field_10164);
    }

    public boolean method_5957(class_4538 worldIn) {
        return worldIn.method_8606(this);
    }

    @Override
    public boolean method_17326() {
        return super.method_17326();
    }

    /**
     * Uses the same countdown as SkeletonFish, but keyed on method_5771 and taking damage from
     * method_48830. While the entity is alive and not method_5771, it loses one air per call; at
     * -20 air resets to 0 and the entity takes 2.0 damage. In any other state, air returns to 300.
     */
    protected void updateAir(int air) {
        if (this.method_5805() && !this.method_5771()) {
            this.method_5855(air - 1);
            if (this.method_5669() == -20) {
                this.method_5855(0);
                this.method_64419(this.method_48923().method_48830(), 2.0F);
            }
        } else {
            this.method_5855(300);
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
        // This anonymous navigation captures the worldIn argument, so its block checks read the
        // world passed in at creation. method_6333 accepts only field_10164 positions.
        return new class_1412(this, worldIn) {
            public boolean method_6333(class_2338 pos) {
                return worldIn.method_8320(pos).method_27852(class_2246.field_10164);
            }

            @Override
            protected boolean method_6341(class_243 start, class_243 end) {
                // The && short-circuits, so super.method_6341 runs only when the end position's
                // block is field_10164.
                return worldIn.method_8320(class_2338.method_49638(end)).method_27852(class_2246.field_10164) && super.method_6341(start, end);
            }

            protected class_13 method_6336(int range) {
                // Builds the class_13 over a class_15(true) and widens the range by 20; for
                // example, 16 becomes 36.
                return new class_13(new class_15(true), range + 20);
            }
        };
    }

    public boolean method_5974(double distanceSq) {
        // Returns true whenever method_16914 is false, whatever distanceSq is.
        return !this.method_16914();
    }

    @Override
    public void method_6007() {
        // The flop triggers when the entity is not method_5771 but is method_24828 and field_5992.
        // It then kicks by up to ±0.05 horizontally and 0.4 upward.
        if (!this.method_5771() && this.method_24828() && this.field_5992) {
            this.method_18799(this.method_18798().method_1031(
                    (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F,
                    0.4F,
                    (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F));
            method_24830(false);
            this.field_6007 = true;
            this.method_5783(this.getFlopSound(), this.method_6107(), this.method_6017());
        }
        super.method_6007();
    }

    @Override
    public void method_5958(class_3218 serverLevel) {
        super.method_5958(serverLevel);

        if (this.field_5947 > 0) {
            // Uses the same countdown as SkeletonFish, but with field_11251: particles appear on
            // multiples of 4, and the counter drops by one per tick until 0.
            if (this.field_5947 % 4 == 0) {
                serverLevel.method_65096(
                    class_2398.field_11251,
                    this.method_23322(1.0), 
                    this.method_23319() + 0.5, 
                    this.method_23325(1.0), 
                    0, 0.0, 0.0, 0.0, 0.0
                );
            }
            this.field_5947--;
        }
    }

    @Override
    public void method_6091(class_243 travelVector) {
        // The custom path needs both method_6034 and method_5771. It accelerates by 0.02 and damps
        // velocity to 85% per tick; for example, 0.2 becomes 0.17.
        if (this.method_6034() && this.method_5771()) {
            this.method_5724(0.02F, travelVector);
            this.method_5784(class_1313.field_6308, this.method_18798());
            this.method_18799(this.method_18798().method_1021(0.85D));
            if (this.method_5968() == null) {
                // With no method_5968 target, x and z each drift by (r * 2 - 1) * 0.005; for
                // example, r = 0.25 gives -0.0025. y gains a steady 0.002.
                double randomX = (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.005;
                double randomZ = (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.005;
                this.method_18799(this.method_18798().method_1031(randomX, 0.002D, randomZ));
            }
        } else {
            super.method_6091(travelVector);
        }
    }


    protected boolean method_23734() {
        return false;
    }

    @Nullable
    public WitheredSkeletonFish createChild(class_3218 world, class_1296 mate) {
        // Always returns null, so method_5613 never yields offspring.
        return null;
    }

    @Override
    @NotNull
    protected class_3414 method_5737() {
        // Uses a different sound from SkeletonFish. The flop, death and hurt sounds match it.
        return class_3417.field_15021;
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


    @Override
    public class_1799 method_31480() {
        return new class_1799(ModItems.WITHEREDSKELETONFISH_SPAWN_EGG);
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 damageSourceIn, float amount) {
        // Compares by reference against three sources from method_48923(). Those three are refused
        // with false before super runs, and every other source reaches super.method_64397
        // normally.
        if (damageSourceIn == this.method_48923().method_48794() ||
                damageSourceIn == this.method_48923().method_48817() ||
                damageSourceIn == this.method_48923().method_48813()) {
            return false;
        } else {
            return super.method_64397(world, damageSourceIn, amount);
        }
    }

    @Override
    public AnimatedEntityHolder getHolder() {
        return this.holder;
    }
}
