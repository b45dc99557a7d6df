/*
 * Static helpers that choose which named loop a fish model's animator runs, given an entity and
 * its animated holder. Each update method pauses the competing loops before playing the chosen
 * one, so that call leaves only one of its managed loops playing. The choice rests on a fluid
 * check, a motion threshold and, for pike and asp, caller-supplied chasing and attacking flags.
 * The death loop and the hurt tint are handled by their own methods.
 */
package com.dorronia.borukvafish.utils;

import com.dorronia.borukvafish.entity.fish.Asp;
import com.dorronia.borukvafish.entity.fish.Pike;
import com.dorronia.borukvafish.entity.fish.WitheredSkeletonFish;

import de.tomalbrc.bil.api.AnimatedEntityHolder;
import de.tomalbrc.bil.api.AnimatedHolder;
import de.tomalbrc.bil.api.Animator;
import de.tomalbrc.bil.core.holder.entity.living.LivingEntityHolder;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

public class AnimationHelper {

    /**
     * Three-way choice: outside the matching fluid it plays walk, and inside it plays swim when
     * moving and idle when still.
     */
    public static void updateAquaticWalkAnimation(class_1309 entity, AnimatedHolder holder) {
        Animator animator = holder.getAnimator();
        // WitheredSkeletonFish alone is tested with method_5771, and every other entity uses
        // method_5799, so its swim and idle states depend on a different check.
        boolean isInCorrectFluid = entity instanceof WitheredSkeletonFish ? entity.method_5771() : entity.method_5799();

        if (isInCorrectFluid) {
            // Either reading alone is enough. With method_1033 at 0.03 and method_48566 at 0.03,
            // the first fails 0.05 but the second passes 0.02, so swim plays. Both tests are
            // strict, so values of exactly 0.05 and 0.02 count as still.
            boolean isMoving = entity.method_18798().method_1033() > 0.05 || entity.field_42108.method_48566() > 0.02;

            if (isMoving) {
                animator.pauseAnimation("idle");
                animator.pauseAnimation("walk");
                animator.playAnimation("swim");

            } else {
                animator.pauseAnimation("swim");
                animator.pauseAnimation("walk");
                animator.playAnimation("idle");
            }
        } else {

            animator.pauseAnimation("idle");
            animator.pauseAnimation("swim");
            animator.playAnimation("walk");
        }
    }

    /**
     * Inside method_5799, isAttacking wins over isChasing, which wins over the motion test.
     * Outside it both flags are ignored and walk plays.
     */
    public static void updatePikeAnimations(Pike pike, AnimatedHolder holder, boolean isChasing, boolean isAttacking) {
        Animator animator = holder.getAnimator();

        if (pike.method_5799()) {

            // Walk is paused once for every in-water branch, so each branch below only pauses the
            // three water loops it is not playing.
            animator.pauseAnimation("walk");

            if (isAttacking) {
                animator.pauseAnimation("idle");
                animator.pauseAnimation("swim");
                animator.pauseAnimation("chase");
                animator.playAnimation("bite");
            } else if (isChasing) {
                animator.pauseAnimation("idle");
                animator.pauseAnimation("swim");
                animator.pauseAnimation("bite");
                animator.playAnimation("chase");
            } else {
                // Same thresholds as updateAquaticWalkAnimation, reached only when neither flag is
                // set.
                boolean isMoving = pike.method_18798().method_1033() > 0.05 || pike.field_42108.method_48566() > 0.02;

                if (isMoving) {
                    animator.pauseAnimation("idle");
                    animator.pauseAnimation("chase");
                    animator.pauseAnimation("bite");
                    animator.playAnimation("swim");
                } else {
                    animator.pauseAnimation("swim");
                    animator.pauseAnimation("chase");
                    animator.pauseAnimation("bite");
                    animator.playAnimation("idle");
                }
            }

        } else {

            // Chase and bite are paused here as well, so a bite or chase started in water stops
            // once method_5799 is false.
            animator.pauseAnimation("idle");
            animator.pauseAnimation("swim");
            animator.pauseAnimation("chase");
            animator.pauseAnimation("bite");
            animator.playAnimation("walk");

        }
    }

    /**
     * Same priority as the pike: bite, then chase, then swim or idle.
     */
    public static void updateAspAnimations(Asp asp, AnimatedHolder holder, boolean isChasing, boolean isAttacking) {
        Animator animator = holder.getAnimator();

        // This body mirrors updatePikeAnimations branch for branch, so any change to the order or
        // the thresholds has to be made in both.
        if (asp.method_5799()) {

            animator.pauseAnimation("walk");

            if (isAttacking) {
                animator.pauseAnimation("idle");
                animator.pauseAnimation("swim");
                animator.pauseAnimation("chase");
                animator.playAnimation("bite");
            } else if (isChasing) {
                animator.pauseAnimation("idle");
                animator.pauseAnimation("swim");
                animator.pauseAnimation("bite");
                animator.playAnimation("chase");
            } else {
                boolean isMoving = asp.method_18798().method_1033() > 0.05 || asp.field_42108.method_48566() > 0.02;

                if (isMoving) {
                    animator.pauseAnimation("idle");
                    animator.pauseAnimation("chase");
                    animator.pauseAnimation("bite");
                    animator.playAnimation("swim");
                } else {
                    animator.pauseAnimation("swim");
                    animator.pauseAnimation("chase");
                    animator.pauseAnimation("bite");
                    animator.playAnimation("idle");
                }
            }

        } else {

            animator.pauseAnimation("idle");
            animator.pauseAnimation("swim");
            animator.pauseAnimation("chase");
            animator.pauseAnimation("bite");
            animator.playAnimation("walk");

        }
    }

    /**
     * Does nothing unless the holder is a LivingEntityHolder. It pauses all six loops handled in
     * this class, including jump, which no other method here plays, and then starts death.
     */
    public static void playDeathAnimation(class_1297 entity, AnimatedEntityHolder holder) {
        if (holder instanceof LivingEntityHolder) {
            Animator animator = holder.getAnimator();

            animator.pauseAnimation("idle");
            animator.pauseAnimation("swim");
            animator.pauseAnimation("walk");
            animator.pauseAnimation("chase");
            animator.pauseAnimation("bite");
            animator.pauseAnimation("jump");

            animator.playAnimation("death");
        }
    }

    /**
     * The tint is set again on each call while either field is above zero, and it is cleared on
     * the first call where both are zero or less.
     */
    public static void updateHurtColor(class_1309 entity, AnimatedHolder holder) {
        // Tint the model red while hurt or dying
        if (entity.field_6235 > 0 || entity.field_6213 > 0) {
            holder.setColor(0xFF7E7E);
        } else {
            holder.clearColor();
        }
    }
}
