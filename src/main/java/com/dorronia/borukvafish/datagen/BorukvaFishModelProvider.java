/*
 * Generates block state and item model data for the mod under Fabric's model provider.
 * generateBlockStateModels sends each of the seven fish crates through generateCrate.
 * generateItemModels registers every spawn egg, bucket, raw fish, fillet, tool and the plaque item
 * with the same model argument, class_4943.field_22938. Crate textures come only from the path
 * string given with each block, so that string must match the texture names under the borukva-fish
 * namespace.
 */
package com.dorronia.borukvafish.datagen;

import com.dorronia.borukvafish.block.ModBlocks;
import com.dorronia.borukvafish.item.ModItems;

import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4943;
import net.minecraft.class_4944;
import net.minecraft.class_4945;

public class BorukvaFishModelProvider extends FabricModelProvider {
    public BorukvaFishModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
        // The path string is the crate's texture prefix and is not read from the block, so
        // renaming a crate's textures means changing the string here as well as any block
        // registration.
        generateCrate(blockStateModelGenerator, ModBlocks.ASP_CRATE, "asp_crate");
        generateCrate(blockStateModelGenerator, ModBlocks.BIGHEAD_CRATE, "bighead_crate");
        generateCrate(blockStateModelGenerator, ModBlocks.CARP_CRATE, "carp_crate");
        generateCrate(blockStateModelGenerator, ModBlocks.CATFISH_CRATE, "catfish_crate");
        generateCrate(blockStateModelGenerator, ModBlocks.CRUCIAN_CRATE, "crucian_crate");
        generateCrate(blockStateModelGenerator, ModBlocks.PERCH_CRATE, "perch_crate");
        generateCrate(blockStateModelGenerator, ModBlocks.PIKE_CRATE, "pike_crate");
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Entity items
        itemModelGenerator.method_65442(ModItems.CATFISH_SPAWN_EGG, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.CATFISH_BUCKET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.RAW_CATFISH, class_4943.field_22938);

        itemModelGenerator.method_65442(ModItems.CARP_SPAWN_EGG, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.CARP_BUCKET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.RAW_CARP, class_4943.field_22938);

        itemModelGenerator.method_65442(ModItems.ASP_SPAWN_EGG, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.ASP_BUCKET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.RAW_ASP, class_4943.field_22938);

        itemModelGenerator.method_65442(ModItems.BIGHEAD_SPAWN_EGG, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.BIGHEAD_BUCKET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.RAW_BIGHEAD, class_4943.field_22938);

        itemModelGenerator.method_65442(ModItems.PIKE_SPAWN_EGG, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.PIKE_BUCKET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.RAW_PIKE, class_4943.field_22938);

        itemModelGenerator.method_65442(ModItems.PERCH_SPAWN_EGG, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.PERCH_BUCKET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.RAW_PERCH, class_4943.field_22938);

        // Skeleton fish spawn eggs
        itemModelGenerator.method_65442(ModItems.SKELETONFISH_SPAWN_EGG, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.WITHEREDSKELETONFISH_SPAWN_EGG, class_4943.field_22938);

        itemModelGenerator.method_65442(ModItems.CRUCIAN_SPAWN_EGG, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.CRUCIAN_BUCKET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.RAW_CRUCIAN, class_4943.field_22938);

        // Item Models
        itemModelGenerator.method_65442(ModBlocks.PLAQUE_ITEM, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.FISHING_NET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.FISHING_KNIFE, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.FISH_SCALES, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.CATFISH_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.COOKED_CATFISH_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.ASP_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.COOKED_ASP_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.BIGHEAD_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.COOKED_BIGHEAD_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.CARP_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.COOKED_CARP_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.CRUCIAN_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.COOKED_CRUCIAN_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.PIKE_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.COOKED_PIKE_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.PERCH_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.COOKED_PERCH_FILLET, class_4943.field_22938);
        itemModelGenerator.method_65442(ModItems.PERCH_FIN, class_4943.field_22938);
    }

    /**
     * Builds a texture map for one crate and passes it to method_25546, with the block given as
     * both of its first two arguments. The lambda ignores its block and otherTextureSource
     * parameters and builds every id from path alone. For "pike_crate" the ids are
     * borukva-fish:block/crate_bottom, borukva-fish:block/pike_crate_top and
     * borukva-fish:block/pike_crate_side, and the side id is used for two keys, field_23018 and
     * field_23012. The bottom id is shared by every crate, so changing it changes all seven.
     */
    public void generateCrate(class_4910 generator, class_2248 generatedBlock, String path) {
        generator.method_25546(generatedBlock, generatedBlock, (block, otherTextureSource) ->
                new class_4944().method_25868(class_4945.field_23024, class_2960.method_60655("borukva-fish", "block/crate_bottom"))
                .method_25868(class_4945.field_23023, class_2960.method_60655("borukva-fish", "block/" + path + "_top"))
                .method_25868(class_4945.field_23018, class_2960.method_60655("borukva-fish", "block/" + path + "_side"))
                .method_25868(class_4945.field_23012, class_2960.method_60655("borukva-fish", "block/" + path + "_side"))
        );
    }
}
