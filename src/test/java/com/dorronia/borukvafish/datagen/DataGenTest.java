/*
 * Runs the mod's "fabric-datagen" entrypoints into a temporary directory and checks selected
 * outputs, both as exact JSON strings and field by field. The outputs checked are recipes, block
 * states, models, item definitions, a loot table and a block tag. It then walks every generated
 * file and requires an identical resource on the class path, so the committed data cannot fall
 * behind the providers. The second test reads the loaded recipes back from the shared world's
 * recipe manager, which checks that the serializers decode what was generated.
 */
package com.dorronia.borukvafish.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dorronia.borukvafish.TestServer;
import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.recipe.FishingCuttingBoardRecipe;
import com.dorronia.borukvafish.recipe.ModRecipeTypes;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1802;
import net.minecraft.class_1863;
import net.minecraft.class_3920;
import net.minecraft.class_8786;

import org.junit.jupiter.api.Test;

/** The data generator's output, and the recipe manager reading the committed copy from the class path. */
class DataGenTest {
    private static JsonObject read(Path dir, String file) throws Exception {
        // Reads the whole file and parses it; parsing fails if the top level is not a JSON object.
        return JsonParser.parseString(Files.readString(dir.resolve(file))).getAsJsonObject();
    }

    @Test
    void theGeneratorWritesWhatTheProvidersAskAndMatchesTheCommittedData() throws Exception {
        // The shared test server is set up before the generator runs; the returned value is not
        // used.
        TestServer.get();
        Path out = TestServer.tempDir();
        FabricDataGenerator.run(out, "borukva-fish", FabricLoader.getInstance().getEntrypoints("borukva-fish", "fabric-datagen", DataGeneratorEntrypoint.class));

        JsonObject perch = read(out, "data/borukva-fish/recipe/fishing_cutting_board/perch.json");
        // Compares whole serialized strings, so key order and the fin, bone, fillet order of
        // outputs all count, not just the content.
        assertEquals("{\"type\":\"borukva-fish:fishing_cutting_board\",\"input\":{\"ingredient\":\"borukva-fish:raw_perch\"},"
                + "\"outputs\":[{\"id\":\"borukva-fish:perch_fin\"},{\"id\":\"minecraft:bone\"},{\"id\":\"borukva-fish:perch_fillet\"}]}", perch.toString());
        assertEquals("{\"variants\":{\"\":{\"model\":\"borukva-fish:block/pike_crate\"}}}", read(out, "assets/borukva-fish/blockstates/pike_crate.json").toString());
        JsonObject model = read(out, "assets/borukva-fish/models/block/pike_crate.json");
        assertEquals("minecraft:block/cube", model.get("parent").getAsString());
        JsonObject textures = model.getAsJsonObject("textures");
        assertEquals("borukva-fish:block/pike_crate_top", textures.get("up").getAsString());
        assertEquals("borukva-fish:block/crate_bottom", textures.get("down").getAsString());
        // All four side faces and the particle use the side texture; the side name is the failure
        // message.
        for (String side : List.of("north", "south", "east", "west", "particle")) {
            assertEquals("borukva-fish:block/pike_crate_side", textures.get(side).getAsString(), side);
        }
        assertEquals("borukva-fish:block/pike_crate", read(out, "assets/borukva-fish/items/pike_crate.json").getAsJsonObject("model").get("model").getAsString());
        assertEquals("borukva-fish:item/raw_perch", read(out, "assets/borukva-fish/items/raw_perch.json").getAsJsonObject("model").get("model").getAsString());

        JsonObject packing = read(out, "data/borukva-fish/recipe/pike_crate.json");
        assertEquals("minecraft:crafting_shaped", packing.get("type").getAsString());
        assertEquals("misc", packing.get("category").getAsString());
        assertEquals("[\"SSS\",\"SSS\",\"SSS\"]", packing.get("pattern").toString());
        assertEquals("{\"S\":\"borukva-fish:raw_pike\"}", packing.get("key").toString());
        // Nine raw pike make one crate, and the shapeless recipe below turns one crate back into
        // nine.
        assertEquals("{\"count\":1,\"id\":\"borukva-fish:pike_crate\"}", packing.get("result").toString());
        JsonObject unpacking = read(out, "data/borukva-fish/recipe/pike_crate_to_raw_pike.json");
        assertEquals("minecraft:crafting_shapeless", unpacking.get("type").getAsString());
        assertEquals("misc", unpacking.get("category").getAsString());
        assertEquals("[\"borukva-fish:pike_crate\"]", unpacking.get("ingredients").toString());
        assertEquals("{\"count\":9,\"id\":\"borukva-fish:raw_pike\"}", unpacking.get("result").toString());
        JsonObject plaque = read(out, "data/borukva-fish/recipe/plaque.json");
        assertEquals("[\"G G\",\"SSS\",\"G G\"]", plaque.get("pattern").toString());
        assertEquals("minecraft:stripped_spruce_log", plaque.getAsJsonObject("key").get("S").getAsString());
        assertEquals("minecraft:iron_ingot", plaque.getAsJsonObject("key").get("G").getAsString());
        assertEquals("borukva-fish:plaque", plaque.getAsJsonObject("result").get("id").getAsString());
        // Each of the seven species gets a campfire fillet recipe with the same 600 cooking time
        // and 0.35 experience.
        for (String fish : List.of("asp", "bighead", "carp", "catfish", "crucian", "perch", "pike")) {
            JsonObject campfire = read(out, "data/borukva-fish/recipe/cooked_" + fish + "_fillet_from_campfire_" + fish + "_fillet.json");
            assertEquals("{\"type\":\"minecraft:campfire_cooking\",\"category\":\"food\",\"cookingtime\":600,\"experience\":0.35,"
                    + "\"ingredient\":\"borukva-fish:" + fish + "_fillet\",\"result\":{\"id\":\"borukva-fish:cooked_" + fish + "_fillet\"}}", campfire.toString());
        }
        JsonObject loot = read(out, "data/borukva-fish/loot_table/blocks/fishing_cutting_board.json");
        assertEquals("minecraft:block", loot.get("type").getAsString());
        assertEquals("borukva-fish:blocks/fishing_cutting_board", loot.get("random_sequence").getAsString());
        JsonObject pool = loot.getAsJsonArray("pools").get(0).getAsJsonObject();
        assertEquals(1.0, pool.get("rolls").getAsDouble());
        assertEquals(0.0, pool.get("bonus_rolls").getAsDouble());
        assertEquals("borukva-fish:fishing_cutting_board", pool.getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("minecraft:survives_explosion", pool.getAsJsonArray("conditions").get(0).getAsJsonObject().get("condition").getAsString());
        // The axe tag must list exactly these two blocks, in this order.
        assertEquals("{\"values\":[\"borukva-fish:fishing_cutting_board\",\"borukva-fish:catfish_crate\"]}",
                read(out, "data/minecraft/tags/block/mineable/axe.json").toString());

        // Every generated file ships, as generated, on the class path (src/main/generated).
        List<Path> files;
        try (Stream<Path> walk = Files.walk(out)) {
            files = walk.filter(Files::isRegularFile).toList();
        }
        // The total of 148 files changes whenever a provider adds or drops an output, and this
        // count must then be updated.
        assertEquals(148, files.size());
        for (Path file : files) {
            // Backslashes are turned into forward slashes so paths on Windows match class path
            // resource names.
            String name = out.relativize(file).toString().replace('\\', '/');
            try (InputStream committed = getClass().getClassLoader().getResourceAsStream(name)) {
                assertNotNull(committed, name);
                // The committed copy must match the generated text exactly; the file name is the
                // failure message.
                assertEquals(Files.readString(file), new String(committed.readAllBytes()), name);
            }
        }
    }

    @Test
    void theRecipeManagerLoadsTheGeneratedRecipesThroughTheirSerializers() {
        // The world's recipe manager loaded the committed copies from the class path, not the
        // temporary output.
        class_1863 recipes = TestServer.world().method_64577();
        List<class_8786<FishingCuttingBoardRecipe>> boards = recipes.getAllOfType(ModRecipeTypes.FISHING_CUTTING_BOARD);
        assertEquals(7, boards.size());
        // Picks the perch recipe by its id path; orElseThrow fails the test if it was not loaded.
        FishingCuttingBoardRecipe perch = boards.stream().filter(e -> e.comp_1932().getValue().getPath().equals("fishing_cutting_board/perch"))
                .findFirst().orElseThrow().comp_1933();
        assertEquals(List.of(ModItems.PERCH_FIN, class_1802.field_8606, ModItems.PERCH_FILLET), perch.outputs().stream().map(s -> s.method_7909()).toList());
        assertEquals(1, perch.outputs().get(0).method_7947());
        assertEquals(1, perch.input().count());
        // Called with null arguments, the recipe's result is its first output, the perch fin.
        assertEquals(ModItems.PERCH_FIN, perch.method_8116(null, null).method_7909());

        List<class_8786<class_3920>> campfire = recipes.getAllOfType(net.minecraft.class_3956.field_17549);
        // Seven recipes of this type in total, matching the seven fillet recipes generated above,
        // so no other recipe of this type is loaded.
        assertEquals(7, campfire.size());
        class_3920 pike = campfire.stream().filter(e -> e.comp_1932().getValue().getPath().equals("cooked_pike_fillet_from_campfire_pike_fillet"))
                .findFirst().orElseThrow().comp_1933();
        assertEquals(600, pike.cookingTime());
        assertEquals(0.35f, pike.experience());
        assertEquals(ModItems.COOKED_PIKE_FILLET, pike.result().method_7909());
    }
}
