/*
 * Writes the mod's recipes through the exporter held in field_53721. These are seven crate packing
 * and unpacking pairs, seven campfire recipes that each turn a fillet into its cooked item, five
 * shaped recipes for the plaque, knife, net, cutting board and scales, and seven cutting board
 * recipes that split one raw fish into several stacks. method_10419 drives it all.
 * crateBlockRecipe and offerCampfireCookingRecipe build and export recipes through inherited
 * builder methods, while of hands ready-made recipe entries straight to the exporter.
 * BorukvaFishRecipeProvider creates an instance in its method_62766.
 */
package com.dorronia.borukvafish.datagen;

import com.dorronia.borukvafish.block.ModBlocks;
import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.recipe.FishingCuttingBoardRecipe;

import eu.pb4.factorytools.api.recipe.CountedIngredient;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1874;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2446;
import net.minecraft.class_2454;
import net.minecraft.class_2960;
import net.minecraft.class_3920;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_7871;
import net.minecraft.class_7924;
import net.minecraft.class_8786;
import net.minecraft.class_8790;

public class BorukvaFishRecipeGenerator extends class_2446 {
    private final class_7871<class_1792> itemLookup;

    protected BorukvaFishRecipeGenerator(class_7225.class_7874 registries, class_8790 exporter) {
        super(registries, exporter);
        // Reads the item lookup out of registries once, via method_46762 with
        // class_7924.field_41197, and keeps it for the life of this generator.
        this.itemLookup = registries.method_46762(class_7924.field_41197);
    }

    /**
     * Exports in the order written: crates, campfire cooking, shaped recipes, then cutting board
     * entries. Each shaped recipe has three rows of three characters; letters in the rows are
     * bound to items by method_10434, and spaces stand for empty slots. Each cutting board entry
     * takes one raw fish via CountedIngredient.ofItems(1, ...) and lists stacks of count one. Most
     * fish give two stacks, and perch gives three because it also yields PERCH_FIN. All seven give
     * class_1802.field_8606 and the fish's own fillet.
     */
    @Override
    public void method_10419() {
        // Crate Recipes
        crateBlockRecipe(ModBlocks.ASP_CRATE_ITEM, ModItems.RAW_ASP, this.field_53721);
        crateBlockRecipe(ModBlocks.BIGHEAD_CRATE_ITEM, ModItems.RAW_BIGHEAD, this.field_53721);
        crateBlockRecipe(ModBlocks.CARP_CRATE_ITEM, ModItems.RAW_CARP, this.field_53721);
        crateBlockRecipe(ModBlocks.CATFISH_CRATE_ITEM, ModItems.RAW_CATFISH, this.field_53721);
        crateBlockRecipe(ModBlocks.CRUCIAN_CRATE_ITEM, ModItems.RAW_CRUCIAN, this.field_53721);
        crateBlockRecipe(ModBlocks.PERCH_CRATE_ITEM, ModItems.RAW_PERCH, this.field_53721);
        crateBlockRecipe(ModBlocks.PIKE_CRATE_ITEM, ModItems.RAW_PIKE, this.field_53721);

        // All seven cooking calls share the serializer, the factory, a cooking time of 600 and
        // 0.35f experience, so only the input and output items change. Each pair of items
        // therefore yields its own id.
        offerCampfireCookingRecipe("campfire", class_1865.field_17347, class_3920::new, 600, ModItems.CRUCIAN_FILLET, ModItems.COOKED_CRUCIAN_FILLET, 0.35f);
        offerCampfireCookingRecipe("campfire", class_1865.field_17347, class_3920::new, 600, ModItems.CARP_FILLET, ModItems.COOKED_CARP_FILLET, 0.35f);
        offerCampfireCookingRecipe("campfire", class_1865.field_17347, class_3920::new, 600, ModItems.PERCH_FILLET, ModItems.COOKED_PERCH_FILLET, 0.35f);
        offerCampfireCookingRecipe("campfire", class_1865.field_17347, class_3920::new, 600, ModItems.BIGHEAD_FILLET, ModItems.COOKED_BIGHEAD_FILLET, 0.35f);
        offerCampfireCookingRecipe("campfire", class_1865.field_17347, class_3920::new, 600, ModItems.ASP_FILLET, ModItems.COOKED_ASP_FILLET, 0.35f);
        offerCampfireCookingRecipe("campfire", class_1865.field_17347, class_3920::new, 600, ModItems.PIKE_FILLET, ModItems.COOKED_PIKE_FILLET, 0.35f);
        offerCampfireCookingRecipe("campfire", class_1865.field_17347, class_3920::new, 600, ModItems.CATFISH_FILLET, ModItems.COOKED_CATFISH_FILLET, 0.35f);

        // Base Crafting Elements
        // Plaque
        method_62747(class_7800.field_40635, ModBlocks.PLAQUE_ITEM, 1)
                .method_10439("G G")
                .method_10439("SSS")
                .method_10439("G G")
                .method_10434('S', class_2246.field_10436)
                .method_10434('G', class_1802.field_8620)
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10429(method_32807(class_2246.field_10436), method_10426(class_2246.field_10436))
                .method_10431(this.field_53721);
        // Fishing knife
        method_62747(class_7800.field_40635, ModItems.FISHING_KNIFE, 1)
                .method_10439("G  ")
                .method_10439("GG ")
                .method_10439("S  ")
                .method_10434('S', class_1802.field_8600)
                .method_10434('G', class_1802.field_8620)
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10431(this.field_53721);
        // Fishing net
        method_62747(class_7800.field_40635, ModItems.FISHING_NET, 1)
                .method_10439("GGG")
                .method_10439("G G")
                .method_10439(" S ")
                .method_10434('S', class_1802.field_8600)
                .method_10434('G', class_1802.field_8276)
                .method_10429(method_32807(class_1802.field_8276), method_10426(class_1802.field_8276))
                .method_10431(this.field_53721);
        // Fishing Cutting Board
        method_62747(class_7800.field_40635, ModBlocks.FISHING_CUTTING_BOARD_ITEM, 1)
                .method_10439(" G ")
                .method_10439("GGG")
                .method_10439("GGG")
                .method_10434('G', class_1802.field_8118)
                .method_10429(method_32807(class_1802.field_8118), method_10426(class_1802.field_8118))
                .method_10431(this.field_53721);
        // Fish Scales
        method_62747(class_7800.field_40635, ModItems.FISH_SCALES, 1)
                .method_10439(" S ")
                .method_10439("SPS")
                .method_10439(" I ")
                .method_10434('S', class_1802.field_8695)
                .method_10434('P', class_1802.field_8592)
                .method_10434('I', class_1802.field_8366)
                .method_10429(method_32807(class_1802.field_8620), method_10426(class_1802.field_8620))
                .method_10431(this.field_53721);

        // Cutting Board Recipes
        this.of(
                this.field_53721,
                // Perch
                FishingCuttingBoardRecipe.of(
                        "perch",
                        CountedIngredient.ofItems(1, ModItems.RAW_PERCH),
                        new class_1799(ModItems.PERCH_FIN, 1),
                        new class_1799(class_1802.field_8606, 1),
                        new class_1799(ModItems.PERCH_FILLET, 1)
                ),
                // Carp
                FishingCuttingBoardRecipe.of(
                        "carp",
                        CountedIngredient.ofItems(1, ModItems.RAW_CARP),
                        new class_1799(class_1802.field_8606, 1),
                        new class_1799(ModItems.CARP_FILLET, 1)
                ),
                // Bighead
                FishingCuttingBoardRecipe.of(
                        "bighead",
                        CountedIngredient.ofItems(1, ModItems.RAW_BIGHEAD),
                        new class_1799(class_1802.field_8606, 1),
                        new class_1799(ModItems.BIGHEAD_FILLET, 1)
                ),
                // Asp
                FishingCuttingBoardRecipe.of(
                        "asp",
                        CountedIngredient.ofItems(1, ModItems.RAW_ASP),
                        new class_1799(class_1802.field_8606, 1),
                        new class_1799(ModItems.ASP_FILLET, 1)
                ),
                // Pike
                FishingCuttingBoardRecipe.of(
                        "pike",
                        CountedIngredient.ofItems(1, ModItems.RAW_PIKE),
                        new class_1799(class_1802.field_8606, 1),
                        new class_1799(ModItems.PIKE_FILLET, 1)
                ),
                // Crucian
                FishingCuttingBoardRecipe.of(
                        "crucian",
                        CountedIngredient.ofItems(1, ModItems.RAW_CRUCIAN),
                        new class_1799(class_1802.field_8606, 1),
                        new class_1799(ModItems.CRUCIAN_FILLET, 1)
                ),
                // Catfish
                FishingCuttingBoardRecipe.of(
                        "catfish",
                        CountedIngredient.ofItems(1, ModItems.RAW_CATFISH),
                        new class_1799(class_1802.field_8606, 1),
                        new class_1799(ModItems.CATFISH_FILLET, 1)
                )
        );
    }

    /**
     * crate is the packed result and fish the ingredient. Nine fish in a full 3x3 grid make one
     * crate, and the shapeless recipe below reverses this, so packing and unpacking neither gains
     * nor loses items.
     */
    private void crateBlockRecipe(class_1792 crate, class_1792 fish, class_8790 exporter) {
        // For ASP_CRATE_ITEM and RAW_ASP this gives one crate from nine raw asp, and the shapeless
        // recipe below returns those nine. This packing recipe is exported without an explicit id.
        method_62747(class_7800.field_40635, crate, 1)
                .method_10439("SSS")
                .method_10439("SSS")
                .method_10439("SSS")
                .method_10434('S', fish)
                .method_10429(method_32807(fish), method_10426(fish))
                .method_10431(exporter);
        // Takes one crate back to nine fish. The explicit id "<crate>_to_<fish>" keeps this
        // recipe separate from other recipes that also produce the raw fish.
        method_62750(class_7800.field_40640, fish, 9)
                .method_10449(crate, 1)
                .method_10442(method_32807(crate), method_10426(crate))
                .method_36443(exporter, class_2960.method_60655("borukva-fish", method_36450(crate) + "_to_" + method_36450(fish)).toString());
    }

    /**
     * Builds one cooking recipe with class_2454.method_17801 from an ingredient of the single
     * input item, then names it from cooker and the two items. cooker only affects the id, while
     * serializer and recipeFactory decide what is built. Example: cooker "campfire", input
     * ModItems.PIKE_FILLET and output ModItems.COOKED_PIKE_FILLET give the id
     * method_33716(COOKED_PIKE_FILLET) + "_from_campfire_" + method_33716(PIKE_FILLET). Two calls
     * with the same cooker, input and output would produce the same id.
     */
    public void offerCampfireCookingRecipe(String cooker, class_1865<class_3920> serializer,
                                            class_1874.class_3958<class_3920> recipeFactory, int cookingTime, class_1935 input, class_1935 output, float experience) {
        // experience is passed before cookingTime, the reverse of this method's parameter order,
        // so swapping the two arguments here would change both values.
        class_2454.method_17801(class_1856.method_8101(input), class_7800.field_40640, output, experience, cookingTime, serializer, recipeFactory)
                .method_10469(method_32807(input), method_10426(input))
                .method_36443(this.field_53721, method_33716(output) + "_from_" + cooker + "_" + method_33716(input));
    }

    /**
     * Exports already built recipe entries as given, without any builder. Each entry's comp_1932
     * and comp_1933 go to exporter.method_53819 with null as the third argument, in the order
     * passed. With no arguments the loop does nothing.
     */
    public void of(class_8790 exporter, class_8786<?>... allRecipes) {
        for (class_8786<?> recipe : allRecipes) {
            exporter.method_53819(recipe.comp_1932(), recipe.comp_1933(), null);
        }
    }
}
