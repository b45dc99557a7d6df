/*
 * Creates the mod's nine fish entity types and two block entity types as static fields, and adds
 * biome spawn entries for the fish when register() is called. Each fish field gets a builder from
 * FabricEntityType.Builder.createMob, which attaches a spawn restriction and default attributes
 * taken from the species class, and passes it to the private register helper. Each block entity
 * type goes through registerBlock. Both helpers register the type in a vanilla registry and also
 * hand it to Polymer. Spawn entries depend on config flags, so the config is loaded before any
 * flag is read.
 */
package com.dorronia.borukvafish.entity;

import com.mojang.datafixers.DataFixUtils;
import com.mojang.datafixers.types.Type;
import com.dorronia.borukvafish.block.ModBlocks;
import com.dorronia.borukvafish.config.BorukvaFishConfig;
import com.dorronia.borukvafish.entity.block.FishingCuttingBoardBlockEntity;
import com.dorronia.borukvafish.entity.block.PlaqueEntity;
import com.dorronia.borukvafish.entity.fish.Asp;
import com.dorronia.borukvafish.entity.fish.Bighead;
import com.dorronia.borukvafish.entity.fish.Carp;
import com.dorronia.borukvafish.entity.fish.Catfish;
import com.dorronia.borukvafish.entity.fish.Crucian;
import com.dorronia.borukvafish.entity.fish.Perch;
import com.dorronia.borukvafish.entity.fish.Pike;
import com.dorronia.borukvafish.entity.fish.SkeletonFish;
import com.dorronia.borukvafish.entity.fish.WitheredSkeletonFish;
import com.dorronia.borukvafish.utils.BiomeHelper;

import eu.pb4.polymer.core.api.block.PolymerBlockUtils;
import eu.pb4.polymer.core.api.entity.PolymerEntityUtils;

import java.util.Map;

import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityType;
import net.minecraft.class_1208;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1972;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3551;
import net.minecraft.class_5321;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9169;

/**
 * Static fields are initialized top to bottom the first time the class is used, and calling the
 * static register() triggers that. So every type below is already registered when register()
 * starts its body.
 */
public class ModEntities {

    /**
     * All fish except WITHEREDSKELETONFISH use class_1311.field_6300 with spawn restriction
     * class_9169.field_48743 and class_2902.class_2903.field_13197. Between those fish, only the
     * two floats given to method_17687 differ. The spawn predicate and attribute factory are
     * method references, so a new species class needs static checkFishSpawnRules and
     * createAttributes methods.
     */
    public static final class_1299<Catfish> CATFISH = register(class_2960.method_60655("borukva-fish", "catfish"),
            FabricEntityType.Builder.createMob(Catfish::new, class_1311.field_6300,
                    b -> b.spawnRestriction(class_9169.field_48743, class_2902.class_2903.field_13197, Catfish::checkFishSpawnRules)
                            .defaultAttributes(Catfish::createAttributes))
                    .method_17687(1.1f, 0.5f)
    );

    public static final class_1299<Carp> CARP = register(class_2960.method_60655("borukva-fish", "carp"),
            FabricEntityType.Builder.createMob(Carp::new, class_1311.field_6300,
                    b -> b.spawnRestriction(class_9169.field_48743, class_2902.class_2903.field_13197, Carp::checkFishSpawnRules)
                            .defaultAttributes(Carp::createAttributes))
                    .method_17687(0.75f, 0.5f)
    );

    public static final class_1299<Bighead> BIGHEAD = register(class_2960.method_60655("borukva-fish", "bighead"),
            FabricEntityType.Builder.createMob(Bighead::new, class_1311.field_6300,
                    b -> b.spawnRestriction(class_9169.field_48743, class_2902.class_2903.field_13197, Bighead::checkFishSpawnRules)
                            .defaultAttributes(Bighead::createAttributes))
                    .method_17687(1.0f, 0.5f)
    );

    public static final class_1299<Crucian> CRUCIAN = register(class_2960.method_60655("borukva-fish", "crucian"),
            FabricEntityType.Builder.createMob(Crucian::new, class_1311.field_6300,
                    b -> b.spawnRestriction(class_9169.field_48743, class_2902.class_2903.field_13197, Crucian::checkFishSpawnRules)
                            .defaultAttributes(Crucian::createAttributes))
                    .method_17687(0.5f, 0.5f)
    );

    public static final class_1299<SkeletonFish> SKELETONFISH = register(class_2960.method_60655("borukva-fish", "skeletonfish"),
            FabricEntityType.Builder.createMob(SkeletonFish::new, class_1311.field_6300,
                    b -> b.spawnRestriction(class_9169.field_48743, class_2902.class_2903.field_13197, SkeletonFish::checkFishSpawnRules)
                            .defaultAttributes(SkeletonFish::createAttributes))
                    .method_17687(0.6f, 0.5f)
    );

    /**
     * This is the only fish using class_1311.field_6302 and class_9169.field_48744. It keeps the
     * same class_2902.class_2903.field_13197 argument.
     */
    public static final class_1299<WitheredSkeletonFish> WITHEREDSKELETONFISH = register(class_2960.method_60655("borukva-fish", "witheredskeletonfish"),
            FabricEntityType.Builder.createMob(WitheredSkeletonFish::new, class_1311.field_6302,
                    b -> b.spawnRestriction(class_9169.field_48744, class_2902.class_2903.field_13197, WitheredSkeletonFish::checkFishSpawnRules)
                            .defaultAttributes(WitheredSkeletonFish::createAttributes))
                    .method_17687(0.5f, 0.5f)
    );

    public static final class_1299<Pike> PIKE = register(class_2960.method_60655("borukva-fish", "pike"),
            FabricEntityType.Builder.createMob(Pike::new, class_1311.field_6300,
                    b -> b.spawnRestriction(class_9169.field_48743, class_2902.class_2903.field_13197, Pike::checkFishSpawnRules)
                            .defaultAttributes(Pike::createAttributes))
                    .method_17687(1.2f, 0.5f)
    );

    public static final class_1299<Asp> ASP = register(class_2960.method_60655("borukva-fish", "asp"),
            FabricEntityType.Builder.createMob(Asp::new, class_1311.field_6300,
                    b -> b.spawnRestriction(class_9169.field_48743, class_2902.class_2903.field_13197, Asp::checkFishSpawnRules)
                            .defaultAttributes(Asp::createAttributes))
                    .method_17687(0.7f, 0.5f)
    );

    public static final class_1299<Perch> PERCH = register(class_2960.method_60655("borukva-fish", "perch"),
            FabricEntityType.Builder.createMob(Perch::new, class_1311.field_6300,
                    b -> b.spawnRestriction(class_9169.field_48743, class_2902.class_2903.field_13197, Perch::checkFishSpawnRules)
                            .defaultAttributes(Perch::createAttributes))
                    .method_17687(0.5f, 0.5f)
    );


    /**
     * Each block entity type is bound to exactly one block, ModBlocks.PLAQUE or
     * ModBlocks.FISHING_CUTTING_BOARD. The string becomes the id path under the borukva-fish
     * namespace.
     */
    public static final class_2591<PlaqueEntity> PLAQUE = registerBlock("plaque",
            FabricBlockEntityTypeBuilder.create(PlaqueEntity::new, ModBlocks.PLAQUE)
    );

    public static final class_2591<FishingCuttingBoardBlockEntity> FISHING_CUTTING_BOARD = registerBlock(
            "fishing_cutting_board",
            FabricBlockEntityTypeBuilder.create(FishingCuttingBoardBlockEntity::new, ModBlocks.FISHING_CUTTING_BOARD)
    );

    /**
     * The types are registered by the static fields whatever the config says. A disabled flag only
     * skips the BiomeHelper.addSpawn call for that species.
     */
    public static void register() {
        // Runs before any flag check, since every branch below reads BorukvaFishConfig.INSTANCE.
        BorukvaFishConfig.loadConfig();

        if (BorukvaFishConfig.INSTANCE.enableCatfishSpawn) {
            // Catfish, carp and crucian share the same two biome keys, class_1972.field_9471 and
            // field_9438. Their integer arguments differ only in the first value: 20, 30 and 25.
            BiomeHelper.addSpawn(
                    CATFISH,
                    20,
                    2,
                    8,
                    BiomeSelectors.includeByKey(class_1972.field_9471, class_1972.field_9438)
            );
        }

        if (BorukvaFishConfig.INSTANCE.enableCarpSpawn) {
            BiomeHelper.addSpawn(
                    CARP,
                    30,
                    2,
                    8,
                    BiomeSelectors.includeByKey(class_1972.field_9471, class_1972.field_9438)
            );
        }

        if (BorukvaFishConfig.INSTANCE.enableCrucianSpawn) {
            BiomeHelper.addSpawn(
                    CRUCIAN,
                    25,
                    2,
                    8,
                    BiomeSelectors.includeByKey(class_1972.field_9471, class_1972.field_9438)
            );
        }

        if (BorukvaFishConfig.INSTANCE.enableBigheadSpawn) {
            // Bighead, asp, perch and pike select biomes by the tag class_6908.field_36511 instead
            // of fixed keys, so any biome in that tag gets the entry.
            BiomeHelper.addSpawn(
                    BIGHEAD,
                    20,
                    2,
                    6,
                    BiomeSelectors.tag(class_6908.field_36511)
            );
        }

        if (BorukvaFishConfig.INSTANCE.enableAspSpawn) {
            BiomeHelper.addSpawn(
                    ASP,
                    25,
                    1,
                    4,
                    BiomeSelectors.tag(class_6908.field_36511)
            );
        }

        if (BorukvaFishConfig.INSTANCE.enablePerchSpawn) {
            BiomeHelper.addSpawn(
                    PERCH,
                    25,
                    1,
                    4,
                    BiomeSelectors.tag(class_6908.field_36511)
            );
        }

        if (BorukvaFishConfig.INSTANCE.enablePikeSpawn) {
            BiomeHelper.addSpawn(
                    PIKE,
                    15,
                    1,
                    5,
                    BiomeSelectors.tag(class_6908.field_36511)
            );
        }

        if (BorukvaFishConfig.INSTANCE.enableWitheredSkeletonFishSpawn) {
            // Both skeleton fish use 1, 1 and 2 as their integer arguments. Each is limited to
            // three biome keys, and class_1972.field_22077 appears in both lists.
            BiomeHelper.addSpawn(
                    SKELETONFISH,
                    1,
                    1,
                    2,
                    BiomeSelectors.includeByKey(class_1972.field_28107, class_1972.field_29218, class_1972.field_22077)
            );
        }

        if (BorukvaFishConfig.INSTANCE.enableWitheredSkeletonFishSpawn) {
            BiomeHelper.addSpawn(
                    WITHEREDSKELETONFISH,
                    1,
                    1,
                    2,
                    BiomeSelectors.includeByKey(class_1972.field_23859, class_1972.field_9461, class_1972.field_22077)
            );
        }

    }

    /**
     * Builds the type with method_5905 under a key in class_7924.field_41266 and marks it with
     * Polymer. It then patches the data fixer schema and registers the type in
     * class_7923.field_41177, returning the registered value that each field stores.
     */
    private static <T extends class_1297> class_1299<T> register(class_2960 id, class_1299.class_1300<T> builder) {
        // The key is made from the same id that the final registry call uses, so the built type
        // and its registry entry share one id.
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, id);
        class_1299<T> entityType = builder.method_5905(key);
        PolymerEntityUtils.registerType(entityType);

        // Let the data fixer handle the new entity id like an existing vanilla entity type
        Map<String, Type<?>> types = class_3551.method_15450()
                .getSchema(DataFixUtils.makeKey(4440))
                .findChoiceType(class_1208.field_5729)
                .types();
        // Reads the Type stored under the string id of class_1299.field_6093 and stores that same
        // Type under this entity's string id. For the catfish field, that is the string form of
        // borukva-fish/catfish.
        types.put(id.toString(), types.get(class_7923.field_41177.method_10221(class_1299.field_6093).toString()));

        return class_2378.method_10230(class_7923.field_41177, id, entityType);
    }

    /**
     * Builds the type from the Fabric builder and registers it in class_7923.field_41181 under
     * namespace borukva-fish with the given path. It then registers the type with Polymer and
     * returns it.
     */
    public static <T extends class_2586> class_2591<T> registerBlock(String path, FabricBlockEntityTypeBuilder<T> factory) {
        class_2591<T> blockEntityType = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("borukva-fish", path), factory.build());
        PolymerBlockUtils.registerBlockEntity(blockEntityType);
        return blockEntityType;
    }
}
