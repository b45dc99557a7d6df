/*
 * Stops a dying class_1422 instance from dropping loot when it was killed by a Pike, Asp or Perch.
 * The check runs at the start of dropLoot and cancels the whole method.
 */
package com.dorronia.borukvafish.mixin;

import com.dorronia.borukvafish.entity.fish.Asp;
import com.dorronia.borukvafish.entity.fish.Perch;
import com.dorronia.borukvafish.entity.fish.Pike;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1422;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    @Inject(method = "dropLoot", at = @At("HEAD"), cancellable = true)
    private void borukvafish$preventFishDropsFromPredators(class_3218 world, class_1282 source, boolean causedByPlayer, CallbackInfo ci) {
        class_1309 thisEntity = (class_1309)(Object)this;
        // When the source has no attacker, the instanceof checks below fail and the drop goes
        // ahead.
        class_1297 attacker = source.method_5529();

        // ✅ Проверяем, является ли цель рыбой (class_1422) и атакер — нужная рыба
        if (thisEntity instanceof class_1422 &&
                (attacker instanceof Pike || attacker instanceof Asp || attacker instanceof Perch)) {
            // 🚫 Тогда не давать дроп
            ci.cancel();
        }
    }
}
