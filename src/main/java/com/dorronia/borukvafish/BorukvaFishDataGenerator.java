/*
 * Fabric data generation entry point that creates one pack and registers the model, recipe, loot
 * table, block tag and asset providers on it.
 */
package com.dorronia.borukvafish;

import com.dorronia.borukvafish.datagen.BorukvaFishAssetsProvider;
import com.dorronia.borukvafish.datagen.BorukvaFishBlockTagProvider;
import com.dorronia.borukvafish.datagen.BorukvaFishLootTableProvider;
import com.dorronia.borukvafish.datagen.BorukvaFishModelProvider;
import com.dorronia.borukvafish.datagen.BorukvaFishRecipeProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class BorukvaFishDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// All five providers are added to this single pack rather than to separate ones.
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

		pack.addProvider(BorukvaFishModelProvider::new);
        pack.addProvider(BorukvaFishRecipeProvider::new);
        pack.addProvider(BorukvaFishLootTableProvider::new);
		pack.addProvider(BorukvaFishBlockTagProvider::new);
        pack.addProvider(BorukvaFishAssetsProvider::new);
	}
}
