/*
 * Builds the Polymer resource pack into a temporary zip after the server start, then reads the zip
 * back both as JSON and as raw text. The checks move from fixed entries, to the font glyph of the
 * board's Polydex background, to a scan of every item definition and block state for borukva-fish
 * models that must exist. They end with the language file covering every registered item, block
 * item and entity id of the mod.
 */
package com.dorronia.borukvafish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.block.FishingCuttingBoard;
import com.dorronia.borukvafish.block.Plaque;
import com.dorronia.borukvafish.polydex.PolydexTextures;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.StreamSupport;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.class_1747;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

/** The pack a client gets holds the mod's assets, bridged model definitions, the Polydex background's font, every model the code names and the mod's words. */
class ResourcePackTest {
    /**
     * Captures the path after borukva-fish: in any "model" string; for example, "model":
     * "borukva-fish:block/pike_crate" yields block/pike_crate, which is then looked up under
     * models/.
     */
    private static final Pattern MODEL = Pattern.compile("\"model\"\\s*:\\s*\"borukva-fish:([^\"]+)\"");

    /**
     * Fails the test with the path as its message when the entry is absent, and rethrows read
     * errors unchecked so callers need not declare IOException.
     */
    static JsonObject json(ZipFile pack, String path) {
        ZipEntry entry = pack.getEntry(path);
        assertNotNull(entry, path);
        try {
            return JsonParser.parseString(new String(pack.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    void packHoldsTheModsAssetsAndTheBackgroundFont() throws Exception {
        TestServer.get();
        Path zip = TestServer.tempDir().resolve("pack.zip");
        // The pack is built only after TestServer.get(), so every asset registered at start-up is
        // included.
        PolymerResourcePackUtils.buildPack(zip);
        try (ZipFile pack = new ZipFile(zip.toFile())) {
            assertNotNull(pack.getEntry("assets/borukva-fish/models/item/raw_perch.json"));
            assertNotNull(pack.getEntry("assets/borukva-fish/textures/sgui/polydex_0.png"));
            assertNotNull(pack.getEntry("assets/borukva-fish/items/item/raw_perch.json"));
            // the background text's glyph is the one the font maps to the background texture
            JsonObject provider = StreamSupport.stream(json(pack, "assets/borukva-fish/font/gui.json").getAsJsonArray("providers").spliterator(), false)
                    .map(JsonElement::getAsJsonObject).filter(p -> p.get("file").getAsString().equals("borukva-fish:sgui/polydex_0.png")).findFirst().orElseThrow();
            // The string of the board's background text must be among that provider's chars, which
            // ties the displayed glyph to the texture.
            assertTrue(provider.getAsJsonArray("chars").contains(new JsonPrimitive(PolydexTextures.FISHING_CUTTING_BOARD.getString())));

            // The displays' item models resolve through an item definition to a model in the pack.
            List<class_2960> shown = new ArrayList<>(List.of(Plaque.Model.PLAQUE_MODEL_ITEM.get(class_9334.ITEM_MODEL), FishingCuttingBoard.Model.MODEL.get(class_9334.ITEM_MODEL)));
            for (String fish : List.of("catfish", "bighead", "asp", "perch", "pike", "carp", "crucian")) {
                shown.add(BorukvaFish.id("item/raw_" + fish + "_3d_model"));
            }
            for (class_2960 id : shown) {
                json(pack, "assets/borukva-fish/items/" + id.getPath() + ".json");
            }
            // Every item definition and block state of the mod names a model that the pack holds.
            for (ZipEntry entry : Collections.list(pack.entries())) {
                String name = entry.getName();
                // Only the mod's own item definitions and block states are scanned, and every
                // match in a file is checked, not just the first.
                if (name.startsWith("assets/borukva-fish/items/") || name.startsWith("assets/borukva-fish/blockstates/")) {
                    Matcher model = MODEL.matcher(new String(pack.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                    while (model.find()) {
                        assertNotNull(pack.getEntry("assets/borukva-fish/models/" + model.group(1) + ".json"), name + " names " + model.group(1));
                    }
                }
            }

            // The language file names the weight line with its argument, the tab, each item, block and entity.
            JsonObject lang = json(pack, "assets/borukva-fish/lang/en_us.json");
            assertTrue(lang.get("item.borukva-fish.weight").getAsString().contains("%s"));
            assertTrue(lang.has("item-group.borukva-fish.items"));
            List<String> keys = new ArrayList<>();
            for (class_2960 id : class_7923.field_41178.getIds()) {
                if (id.method_12836().equals(BorukvaFish.MOD_ID)) {
                    // Block items get a block. key and all other items an item. key; for example,
                    // pike_crate is a class_1747, so it needs block.borukva-fish.pike_crate.
                    keys.add((class_7923.field_41178.method_63535(id) instanceof class_1747 ? "block." : "item.") + "borukva-fish." + id.getPath());
                }
            }
            for (class_2960 id : class_7923.field_41177.getIds()) {
                if (id.method_12836().equals(BorukvaFish.MOD_ID)) keys.add("entity.borukva-fish." + id.getPath());
            }
            // 59 is the nine block items plus 41 other items counted in StartupTest, plus the nine
            // entity types; adding any new id changes this count.
            assertEquals(59, keys.size());
            // Comparing against an empty list makes the failure message show every missing key at
            // once.
            assertEquals(List.of(), keys.stream().filter(key -> !lang.has(key)).toList());
        }
    }
}
