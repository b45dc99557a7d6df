/*
 * Adds an entity entry under the id "borukva-fish:ranchu" to the data-fixer schema's entity map.
 * It does this after registerEntities has built that map.
 */
package com.dorronia.borukvafish.mixin;

import com.mojang.datafixers.schemas.Schema;
import com.mojang.datafixers.types.templates.TypeTemplate;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1238;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1238.class)
public abstract class  Schema1460Mixin {
    /**
     * The empty body only satisfies the compiler, since calls are bound to the target class's own
     * method.
     */
    @Shadow
    protected static void method_5232(Schema schema, Map<String, Supplier<TypeTemplate>> map, String id) {
    }

    @Inject(method = "registerEntities", at = @At("RETURN"))
    public void borukvafish$registerEntities(Schema schema, CallbackInfoReturnable<Map<String, Supplier<TypeTemplate>>> info) {
        // Entries added to the returned map are kept, because the caller receives this same map
        // object.
        Map<String, Supplier<TypeTemplate>> map = info.getReturnValue();
        method_5232(schema, map, class_2960.method_60655("borukva-fish", "ranchu").toString());
    }
}
