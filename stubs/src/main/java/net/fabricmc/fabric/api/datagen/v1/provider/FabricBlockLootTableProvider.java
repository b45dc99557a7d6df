// Stand-in for Fabric API's net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7403;
import net.minecraft.class_7923;

public abstract class FabricBlockLootTableProvider implements class_2405 {
    private final FabricDataOutput output;
    private final Map<class_2960, JsonObject> tables = new LinkedHashMap<>();

    /**
     * The registry lookup is ignored in this stub, unlike Fabric, whose provider passes it on to
     * the block loot generator.
     */
    protected FabricBlockLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
    }

    public abstract void method_10379();

    // The table blocks/<id>: one roll of the block's item, if it survives an explosion.
    public void method_46025(class_2248 block) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", class_7923.field_41178.method_10221(block.method_8389()).toString());
        JsonObject condition = new JsonObject();
        condition.addProperty("condition", "minecraft:survives_explosion");
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1.0);
        pool.addProperty("bonus_rolls", 0.0);
        pool.add("entries", array(entry));
        pool.add("conditions", array(condition));
        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.add("pools", array(pool));
        table.addProperty("random_sequence", id.method_12836() + ":blocks/" + id.getPath());
        tables.put(id, table);
    }

    private static JsonArray array(JsonObject element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        method_10379();
        tables.forEach((id, table) -> output.write(writer, "data/" + id.method_12836() + "/loot_table/blocks/" + id.getPath() + ".json", table));
        return CompletableFuture.completedFuture(null);
    }
}
