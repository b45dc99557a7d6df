/*
 * Generates block loot tables for the seven fish crates and the fishing cutting board during
 * Fabric data generation. Each block goes through the same inherited method_46025 call, so all
 * eight get the same kind of table, and adding a block means adding one more such line.
 */
package com.dorronia.borukvafish.datagen;

import com.dorronia.borukvafish.block.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_7225;

public class BorukvaFishLootTableProvider extends FabricBlockLootTableProvider {
    public BorukvaFishLootTableProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, registryLookup);
    }

    @Override
    public void method_10379() {
        method_46025(ModBlocks.ASP_CRATE);
        method_46025(ModBlocks.BIGHEAD_CRATE);
        method_46025(ModBlocks.CARP_CRATE);
        method_46025(ModBlocks.CATFISH_CRATE);
        method_46025(ModBlocks.CRUCIAN_CRATE);
        method_46025(ModBlocks.PERCH_CRATE);
        method_46025(ModBlocks.PIKE_CRATE);

        method_46025(ModBlocks.FISHING_CUTTING_BOARD);
    }
}
