/*
 * Adds two of the mod's blocks, the fishing cutting board and the catfish crate, to the block tag
 * class_3481.field_33713 when Fabric's data generator runs this provider.
 */
package com.dorronia.borukvafish.datagen;

import com.dorronia.borukvafish.block.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_3481;
import net.minecraft.class_7225;

public class BorukvaFishBlockTagProvider extends FabricTagProvider.BlockTagProvider {
    public BorukvaFishBlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> completableFuture) {
        super(output, completableFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        // Both blocks are chained onto one builder for this tag, so adding another block means one
        // more method_71554 call on the same chain.
        valueLookupBuilder(class_3481.field_33713)
                .method_71554(ModBlocks.FISHING_CUTTING_BOARD)
                .method_71554(ModBlocks.CATFISH_CRATE);
    }
}
