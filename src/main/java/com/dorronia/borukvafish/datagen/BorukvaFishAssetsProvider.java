/*
 * Generates one item definition for each listed block item, pointing it at the block model with
 * the same id, for the data generator to write. method_10319 turns every id into its own write
 * future through class_2405.method_10320 and joins them with CompletableFuture.allOf. The returned
 * future therefore completes only once every file's future has. Each id is used both as the block
 * model name and as the file name, so a new entry needs a block model under that exact id.
 */
package com.dorronia.borukvafish.datagen;

import com.dorronia.borukvafish.BorukvaFish;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_7403;

/**
 * Writes the item model definitions (assets/borukva-fish/items/<id>.json) that the model provider
 * does not: the crate items and the cutting board item show their block models.
 */
public class BorukvaFishAssetsProvider implements class_2405 {
    private static final List<String> BLOCK_ITEMS = List.of("asp_crate", "bighead_crate", "carp_crate", "catfish_crate",
            "crucian_crate", "perch_crate", "pike_crate", "fishing_cutting_board");

    private final FabricDataOutput output;

    public BorukvaFishAssetsProvider(FabricDataOutput output) {
        this.output = output;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        return CompletableFuture.allOf(BLOCK_ITEMS.stream().map(id -> {
            JsonObject model = new JsonObject();
            model.addProperty("type", "minecraft:model");
            model.addProperty("model", BorukvaFish.MOD_ID + ":block/" + id);
            JsonObject definition = new JsonObject();
            definition.add("model", model);
            // The target path is resolved against the output root; for example, "perch_crate" is
            // written to assets/borukva-fish/items/perch_crate.json.
            return class_2405.method_10320(writer, definition, output.method_45971().resolve("assets/" + BorukvaFish.MOD_ID + "/items/" + id + ".json"));
        }).toArray(CompletableFuture[]::new));
    }

    @Override
    public String method_10321() {
        return "Borukva Fish item model definitions";
    }
}
