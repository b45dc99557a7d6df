/*
 * Connects Fabric's recipe data provider to this mod's recipes. When asked for a generator, it
 * builds a BorukvaFishRecipeGenerator from the registry lookup and exporter it is handed, and that
 * generator writes every recipe.
 */
package com.dorronia.borukvafish.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_2446;
import net.minecraft.class_7225;
import net.minecraft.class_8790;

public class BorukvaFishRecipeProvider extends FabricRecipeProvider {
    public BorukvaFishRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected class_2446 method_62766(class_7225.class_7874 registryLookup, class_8790 exporter) {
        return new BorukvaFishRecipeGenerator(registryLookup, exporter);
    }

    @Override
    public String method_10321() {
        return "";
    }
}
