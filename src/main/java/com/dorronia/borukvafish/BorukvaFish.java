/*
 * Mod entry point that runs all registration at mod initialization in a fixed order: content first
 * (items, blocks, entities, loot functions, trades, recipe types and serializers), then UI and
 * Polydex textures and compat, then a forced model load. It then asks Polymer to add the mod's
 * assets. On success it bridges the block, item and sgui model folders and logs success; otherwise
 * it logs an error. The resource pack is marked as required on both paths.
 */
package com.dorronia.borukvafish;

import com.dorronia.borukvafish.block.ModBlocks;
import com.dorronia.borukvafish.block.Plaque;
import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.loot.ModLootFunctions;
import com.dorronia.borukvafish.polydex.PolydexCompat;
import com.dorronia.borukvafish.polydex.PolydexTextures;
import com.dorronia.borukvafish.recipe.ModRecipeSerializer;
import com.dorronia.borukvafish.recipe.ModRecipeTypes;
import com.dorronia.borukvafish.trade.ModTrades;
import com.dorronia.borukvafish.ui.GuiTextures;
import com.dorronia.borukvafish.ui.UiResourceCreator;

import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;
import eu.pb4.polymer.resourcepack.extras.api.ResourcePackExtras;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BorukvaFish implements ModInitializer {
	public static final String MOD_ID = "borukva-fish";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModItems.registerModItems();
		ModBlocks.registerBlocks();
		ModEntities.register();
		ModLootFunctions.registerLootFunctions();
		ModTrades.registerCustomTrades();
		ModRecipeTypes.register();
		ModRecipeSerializer.register();

		// UI
		UiResourceCreator.setup();
		GuiTextures.register();

		PolydexTextures.register();
		PolydexCompat.register();

		initModels();

        if (PolymerResourcePackUtils.addModAssets(MOD_ID)) {
            ResourcePackExtras.forDefault().addBridgedModelsFolder(
                    id("block"),
					id("item"),
					id("sgui")
            );

            LOGGER.info("Pull, pull! Fish on the hook! Whoosh! " + MOD_ID + " successfully Initialized " );
        } else {
            LOGGER.error("Fish got away " + MOD_ID);
        }
		PolymerResourcePackUtils.markAsRequired();
	}

	public void initModels() {
        // Reading a static field of Plaque.Model makes that class initialize, so its static model
        // fields exist before the mod's assets are added below. The returned value is discarded.
        Plaque.Model.PLAQUE_MODEL_ITEM.method_7960();
	}

	/**
	 * Builds an identifier in the mod's namespace, e.g. id("item") gives borukva-fish:item, one of
	 * the folders bridged above.
	 */
	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}
}
