/*
 * Declares and registers the mod's blocks with their block items as static fields. There are seven
 * fish crates built from PolyBlock, plus the plaque and the fishing cutting board. Registration
 * happens when the class initializes. Each block is registered through registerBlock, and its item
 * through registerBlockItem under the same name.
 */
package com.dorronia.borukvafish.block;

import com.dorronia.borukvafish.BorukvaFish;

import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class ModBlocks {
	/**
	 * Crates
	 */
	public static final class_2248 ASP_CRATE = registerBlock("asp_crate", (settings) ->
		new PolyBlock(settings, "asp_crate"), class_4970.class_2251.method_9630(class_2246.field_17563));
	/**
	 * Static fields initialize in declaration order, so each block field must come before the item
	 * field whose factory reads it; otherwise the item would get a null block.
	 */
	public static final class_1747 ASP_CRATE_ITEM = registerBlockItem("asp_crate", (settings) ->
		new TexturedPolyBlockItem(ASP_CRATE, settings), new class_1792.class_1793());

	public static final class_2248 BIGHEAD_CRATE = registerBlock("bighead_crate", (settings) ->
		new PolyBlock(settings, "bighead_crate"), class_4970.class_2251.method_9630(class_2246.field_17563));
	public static final class_1747 BIGHEAD_CRATE_ITEM = registerBlockItem("bighead_crate", (settings) ->
		new TexturedPolyBlockItem(BIGHEAD_CRATE, settings), new class_1792.class_1793());

	public static final class_2248 CARP_CRATE = registerBlock("carp_crate", (settings) ->
		new PolyBlock(settings, "carp_crate"), class_4970.class_2251.method_9630(class_2246.field_17563));
	public static final class_1747 CARP_CRATE_ITEM = registerBlockItem("carp_crate", (settings) ->
		new TexturedPolyBlockItem(CARP_CRATE, settings), new class_1792.class_1793());

	public static final class_2248 CATFISH_CRATE = registerBlock("catfish_crate", (settings) ->
		new PolyBlock(settings, "catfish_crate"), class_4970.class_2251.method_9630(class_2246.field_17563));
	public static final class_1747 CATFISH_CRATE_ITEM = registerBlockItem("catfish_crate", (settings) ->
		new TexturedPolyBlockItem(CATFISH_CRATE, settings), new class_1792.class_1793());

	public static final class_2248 CRUCIAN_CRATE = registerBlock("crucian_crate", (settings) ->
		new PolyBlock(settings, "crucian_crate"), class_4970.class_2251.method_9630(class_2246.field_17563));
	public static final class_1747 CRUCIAN_CRATE_ITEM = registerBlockItem("crucian_crate", (settings) ->
		new TexturedPolyBlockItem(CRUCIAN_CRATE, settings), new class_1792.class_1793());

	public static final class_2248 PERCH_CRATE = registerBlock("perch_crate", (settings) ->
		new PolyBlock(settings, "perch_crate"), class_4970.class_2251.method_9630(class_2246.field_17563));
	public static final class_1747 PERCH_CRATE_ITEM = registerBlockItem("perch_crate", (settings) ->
		new TexturedPolyBlockItem(PERCH_CRATE, settings), new class_1792.class_1793());

	public static final class_2248 PIKE_CRATE = registerBlock("pike_crate", (settings) ->
		new PolyBlock(settings, "pike_crate"), class_4970.class_2251.method_9630(class_2246.field_17563));
	public static final class_1747 PIKE_CRATE_ITEM = registerBlockItem("pike_crate", (settings) ->
		new TexturedPolyBlockItem(PIKE_CRATE, settings), new class_1792.class_1793());

	public static final class_2248 PLAQUE = registerBlock("plaque", Plaque::new, class_4970.class_2251.method_9630(class_2246.field_10484));
	public static final class_1747 PLAQUE_ITEM = registerBlockItem("plaque",
		(settings) -> new TexturedPolyBlockItem(PLAQUE, settings), new class_1792.class_1793());

	/**
	 * The plaque and the cutting board copy a different vanilla block's settings than the crates.
	 * Their constructors take the keyed settings directly.
	 */
	public static final class_2248 FISHING_CUTTING_BOARD = registerBlock("fishing_cutting_board", FishingCuttingBoard::new, class_4970.class_2251.method_9630(class_2246.field_10484));
	public static final class_1747 FISHING_CUTTING_BOARD_ITEM = registerBlockItem("fishing_cutting_board",
			(settings) -> new TexturedPolyBlockItem(FISHING_CUTTING_BOARD, settings), new class_1792.class_1793());


	/**
	 * Empty on purpose: calling it forces class initialization, which runs every static
	 * registration above exactly once.
	 */
	public static void registerBlocks() {
	}

	public static class_2248 registerBlock(String name, Function<class_4970.class_2251, class_2248> blockFactory, class_4970.class_2251 settings) {
		// The key is built in the block registry under the mod namespace, e.g. "asp_crate" becomes
		// borukva-fish:asp_crate.
		class_5321<class_2248> registryKey = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(BorukvaFish.MOD_ID, name));

		// The key is attached to the settings before the factory runs, so the block is built with
		// its id known. It is then registered under that same key and returned for the static
		// field.
		class_2248 block = blockFactory.apply(settings.method_63500(registryKey));
		return class_2378.method_39197(class_7923.field_41175, registryKey, block);
	}

	public static class_1747 registerBlockItem(String name, Function<class_1792.class_1793, class_1747> itemFactory, class_1792.class_1793 settings) {
		// Uses the same name as the block but a key in the item registry, so each block and its
		// item share an id.
		class_5321<class_1792> registryKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(BorukvaFish.MOD_ID, name));

		// The settings get the item key and then method_63685 before the factory builds the item,
		// which is registered under that key.
		class_1747 item = itemFactory.apply(settings.method_63686(registryKey).method_63685());
        return class_2378.method_39197(class_7923.field_41178, registryKey, item);
	}
}
