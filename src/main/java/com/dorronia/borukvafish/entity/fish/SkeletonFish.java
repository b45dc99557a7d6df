/*
 * Defines a fish-like entity whose animated model is loaded once per class from the borukva-fish
 * skeletonfish blueprint. The model is shown through a CustomModelHolder, which the constructor
 * attaches so that it ticks with the entity. method_5773 pushes animation and hurt-colour updates
 * to that holder every other tick, method_6078 plays a death animation before the superclass death
 * handling, and method_5614 rescales the model by age. Air handling wraps method_5670: the air
 * value is captured before the superclass runs and is then rewritten by updateAir. Movement in
 * method_6091 and method_6007 branches on method_5799: one branch applies custom damped motion,
 * the other flops and falls back to the superclass.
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
import net.minecraft.class_1308;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1332;
import net.minecraft.class_1374;
import net.minecraft.class_1378;
import net.minecraft.class_1408;
import net.minecraft.class_1412;
import net.minecraft.class_1429;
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

public class SkeletonFish extends class_1429 implements AnimatedEntity {
    /**
     * The same identifier is the key AjBlueprintLoader reads the model from. It is not final, but
     * reassigning it later would not change the model that is already loaded.
     */
    public static class_2960 ID = class_2960.method_60655("borukva-fish", "skeletonfish");
    /**
     * Loaded during class initialisation, so every instance shares this one Model.
     */
    public static final Model model = AjBlueprintLoader.load(ID);
    /**
     * Created per instance in the constructor. getHolder returns it and method_5614 rescales it.
     */
    private final CustomModelHolder<SkeletonFish> holder;

    public SkeletonFish(class_1299<? extends class_1429> type, class_1937 worldIn) {
        super(type, worldIn);
        // Both controller fields are replaced with objects built around this entity, and their
        // numeric arguments are passed through as given.
        field_6206 = new class_1332(this, 10);
        field_6207 = new class_5757(this, 85, 10, 0.02f, 0.1f, true);
        method_5941(class_7.field_18, 0.0f);
        // The holder must exist before the next line, because EntityAttachment.ofTicking binds it
        // to this entity so it ticks along with it.
        this.holder = new CustomModelHolder<>(this, model);
        EntityAttachment.ofTicking(this.holder, this);
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        // The animation, particles and drop all need the class_3218 world. Any other world skips
        // straight to the superclass call.
        if (method_37908() instanceof class_3218 serverWorld) {
            // Trigger death animation
            AnimationHelper.playDeathAnimation(this, getHolder());
            
            // Spawn particles
            serverWorld.method_65096(class_2398.field_11202, 
                method_23317(), method_23318() + 0.5, method_23321(), 
                10, 0.2, 0.2, 0.2, 0.0);
            
            // Drop Petrified Bones
            class_2960 petrifiedBonesId = class_2960.method_60655("bartefacts", "petrified_bones");
            // The item is looked up by id in another namespace at death time. When the lookup
            // returns class_1802.field_8162, the check below skips the drop.
            class_1792 itemToDrop = class_7923.field_41178.method_63535(petrifiedBonesId);
            if (itemToDrop != class_1802.field_8162) {
                class_1799 itemStack = new class_1799(itemToDrop);
                this.method_5775(serverWorld, itemStack);
            }
        }
        // Called last, after the extra effects, so the superclass death handling still runs
        // whether or not the server branch was taken.
        super.method_6078(damageSource);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Priority 0 outranks priority 1. The speed values 1.25 and 1.5 go straight to the goals.
        this.field_6201.method_6277(0, new class_1374(this, 1.25));
        this.field_6201.method_6277(1, new class_1378(this, 1.5, 1));
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828()
        .method_26868(class_5134.field_23716, 3.0D) // Max Health: 3.0 (1.5 hearts)
        .method_26868(class_5134.field_23719, 2.5D) // Movement Speed: 2.5
        .method_26868(class_5134.field_52450, 10.0D);
    }

    /**
     * A stack passes only if it is the item form of class_2246.field_9987.
     */
    public boolean method_6481(class_1799 stack) {
        return stack.method_31574(class_2246.field_9987.method_8389());
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        // Delegates to createChild, which returns null, so this always yields null.
        return this.createChild(world, mate);
    }

    @Override
    @NotNull
    public class_1315 method_5943(class_5425 worldIn, class_1266 difficultyIn, class_3730 reason, @Nullable class_1315 spawnDataIn) {
        // For the field_16473 reason, superclass initialisation is skipped entirely and the
        // incoming spawn data is returned unchanged.
        if (reason == class_3730.field_16473) {
            return spawnDataIn;
        }

        return super.method_5943(worldIn, difficultyIn, reason, spawnDataIn);
    }

    /**
     * Ignores type, reason and random. It passes only when both the block at pos and the block at
     * pos.method_10084() are class_2246.field_10382.
     */
    public static boolean checkFishSpawnRules(class_1299<? extends SkeletonFish> type, class_1936 worldIn, class_3730 reason, class_2338 pos, class_5819 random) {
        return worldIn.method_8320(pos).method_27852(class_2246.field_10382) &&
                worldIn.method_8320(pos.method_10084()).method_27852(class_2246.field_10382);
    }

    public boolean method_5957(class_4538 worldIn) {
        return worldIn.method_8606(this);
    }

    @Override
    public boolean method_17326() {
        return super.method_17326();
    }

    /**
     * Receives the air value sampled before the superclass tick. While method_5805 holds and
     * method_5799 does not, air drops by one per call. On reaching exactly -20, air resets to 0
     * and the entity takes 2.0 damage from method_48824, so damage repeats every 20 calls. In any
     * other state, air is restored to 300. Example: starting from 300, the first damage comes on
     * the 320th call.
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
        // Sampled before super so that updateAir works from the pre-tick value and overwrites
        // whatever the superclass stored.
        int i = this.method_5669();
        super.method_5670();
        this.updateAir(i);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Update animations every 2 ticks
        if (this.field_6012 % 2 == 0) {
            // Runs after super.method_5773, so both helpers read this tick's state from the same
            // holder.
            AnimationHelper.updateAquaticWalkAnimation(this, getHolder());
            AnimationHelper.updateHurtColor(this, getHolder());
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
        // Returns a fresh class_1412 navigation built on the world that was passed in.
        return new class_1412(this, worldIn);
    }

    public boolean method_5974(double distanceSq) {
        // Returns true whenever method_16914 is false, regardless of distanceSq.
        return !this.method_16914();
    }

    @Override
    public void method_6007() {
        // Flop: each horizontal kick is (r * 2 - 1) * 0.05, e.g. r = 0.75 gives 0.025.
        if (!this.method_5799() && this.method_24828() && this.field_5992) {
            this.method_18799(this.method_18798().method_1031(
                    (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F,
                    0.4F,
                    (this.field_5974.method_43057() * 2.0F - 1.0F) * 0.05F));
            // The flag changes happen before super.method_6007 runs, so the superclass sees them
            // in this same tick. The vertical part of the kick is fixed at 0.4.
            method_24830(false);
            this.field_6007 = true;
            this.method_5783(this.getFlopSound(), this.method_6107(), this.method_6017());
        }
        super.method_6007();
    }

    @Override
    public void method_5958(class_3218 serverLevel) {
        super.method_5958(serverLevel);

        // field_5947 counts down by one per server tick while it is positive, and particles appear
        // only when it is a multiple of 4. Example: starting from 8, bursts occur at 8 and 4, then
        // the countdown stops at 0.
        if (this.field_5947 > 0) {
            if (this.field_5947 % 4 == 0) {
                serverLevel.method_65096(
                    class_2398.field_11211, 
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
        // The custom path needs both method_6034 and method_5799. It accelerates by 0.01 along
        // travelVector, moves, then damps velocity to 90%; for example, 0.2 becomes 0.18. With no
        // method_5968 target, an extra -0.005 is added to the y component every tick.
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
    public SkeletonFish createChild(class_3218 world, class_1296 mate) {
        // Always returns null, so breeding through method_5613 produces no offspring object.
        return null;
    }

    @Override
    @NotNull
    protected class_3414 method_5737() {
        return class_3417.field_14591;
    }

    /**
     * Played from method_6007 on each flop, together with method_6107 and method_6017.
     */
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
        // Returns a new stack of this entity's spawn egg item on each call.
        return new class_1799(ModItems.SKELETONFISH_SPAWN_EGG);
    }

    @Override
    public AnimatedEntityHolder getHolder() {
        return this.holder;
    }

    @Override
    public void method_5614(int age) {
        super.method_5614(age);
        // A negative age halves the model scale, and zero or a positive age restores full size.
        // This runs after super so the holder matches the age just set.
        if (age < 0) {
            this.holder.setScale(0.5f);
        } else {
            this.holder.setScale(1.0f);
        }
    }
}
