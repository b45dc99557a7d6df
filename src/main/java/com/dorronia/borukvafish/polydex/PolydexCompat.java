/*
 * Registers the cutting board recipe's page viewer with Polydex, but only when the polydex mod is
 * loaded.
 */
package com.dorronia.borukvafish.polydex;

import com.dorronia.borukvafish.polydex.pages.FishingCuttingBoardRecipePage;
import com.dorronia.borukvafish.recipe.FishingCuttingBoardRecipe;

import eu.pb4.polydex.api.v1.recipe.PolydexPage;

import net.fabricmc.loader.api.FabricLoader;

public class PolydexCompat {
	/**
	 * Read once, when the class initializes; register() and every other reader see that same value
	 * for the rest of the run.
	 */
	public static final boolean IS_PRESENT = FabricLoader.getInstance().isModLoaded("polydex");

	/**
	 * Polydex classes are only touched when Polydex is loaded.
	 */
	public static void register() {
		if (IS_PRESENT) {
			PolydexPage.registerRecipeViewer(FishingCuttingBoardRecipe.class, FishingCuttingBoardRecipePage::new);
		}
	}
}
