package com.dorronia.borukvafish;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.polydex.PolydexTextures;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.stream.StreamSupport;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;

/** J5: the pack a client gets holds the mod's assets, bridged model definitions and the Polydex background's font. */
class ResourcePackTest {
    @Test
    void packHoldsTheModsAssetsAndTheBackgroundFont() throws Exception {
        TestServer.get();
        Path zip = TestServer.tempDir().resolve("pack.zip");
        PolymerResourcePackUtils.buildPack(zip);
        try (ZipFile pack = new ZipFile(zip.toFile())) {
            assertNotNull(pack.getEntry("assets/borukva-fish/models/item/raw_perch.json"));
            assertNotNull(pack.getEntry("assets/borukva-fish/textures/sgui/polydex_0.png"));
            assertNotNull(pack.getEntry("assets/borukva-fish/items/item/raw_perch.json"));
            String font = new String(pack.getInputStream(pack.getEntry("assets/borukva-fish/font/gui.json")).readAllBytes(), StandardCharsets.UTF_8);
            // the background text's glyph is the one the font maps to the background texture
            JsonObject provider = StreamSupport.stream(JsonParser.parseString(font).getAsJsonObject().getAsJsonArray("providers").spliterator(), false)
                    .map(JsonElement::getAsJsonObject).filter(p -> p.get("file").getAsString().equals("borukva-fish:sgui/polydex_0.png")).findFirst().orElseThrow();
            assertTrue(provider.getAsJsonArray("chars").contains(new JsonPrimitive(PolydexTextures.FISHING_CUTTING_BOARD.getString())), font);
        }
    }
}
