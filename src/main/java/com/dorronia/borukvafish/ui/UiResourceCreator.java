package com.dorronia.borukvafish.ui;

import com.dorronia.borukvafish.BorukvaFish;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_3545;

/**
 * GUI backgrounds drawn as glyphs of the mod's font borukva-fish:gui, one private-use character
 * per texture.
 */
public class UiResourceCreator {
	private static final class_2583 STYLE = class_2583.field_24360.method_27704(BorukvaFish.id("gui"));
	private static final Map<Character, String> TEXTURES = new LinkedHashMap<>();
	private static char nextCharacter = '\uE000';

	/**
	 * Adds the font to the resource pack when it is built, with every background requested by then.
	 */
	public static void setup() {
		PolymerResourcePackUtils.RESOURCE_PACK_CREATION_EVENT.register(builder ->
				builder.addData("assets/" + BorukvaFish.MOD_ID + "/font/gui.json", fontJson()));
	}

	/**
	 * The left text draws textures/sgui/polydex_<path>.png; the right text is empty.
	 */
	public static class_3545<class_2561, class_2561> polydexBackground(String path) {
		char character = nextCharacter++;
		TEXTURES.put(character, BorukvaFish.MOD_ID + ":sgui/polydex_" + path + ".png");
		return new class_3545<>(class_2561.method_43470(String.valueOf(character)).method_10862(STYLE), class_2561.method_43470(""));
	}

	private static byte[] fontJson() {
		JsonArray providers = new JsonArray();
		TEXTURES.forEach((character, file) -> {
			JsonObject provider = new JsonObject();
			provider.addProperty("type", "bitmap");
			provider.addProperty("file", file);
			provider.addProperty("ascent", 13);
			provider.addProperty("height", 256);
			JsonArray chars = new JsonArray();
			chars.add(String.valueOf(character));
			provider.add("chars", chars);
			providers.add(provider);
		});
		JsonObject font = new JsonObject();
		font.add("providers", providers);
		return font.toString().getBytes(StandardCharsets.UTF_8);
	}
}
