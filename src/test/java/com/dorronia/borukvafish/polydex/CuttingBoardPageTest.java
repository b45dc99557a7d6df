/*
 * Opens the Polydex category for the fishing cutting-board recipe type and inspects the page map
 * that PolydexPageUtils.OPEN_UIS holds for the player. pageFor picks the page whose first
 * ingredient accepts a stack of the given fish, so pages are found by their input, not by
 * position. The perch page is checked slot by slot and for priority and ownership, then the carp
 * page for priority and output count.
 */
package com.dorronia.borukvafish.polydex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorronia.borukvafish.TestServer;
import com.dorronia.borukvafish.item.ModItems;
import com.dorronia.borukvafish.polydex.pages.FishingCuttingBoardRecipePage;
import com.dorronia.borukvafish.recipe.ModRecipeTypes;

import eu.pb4.polydex.api.v1.recipe.PageBuilder;
import eu.pb4.polydex.api.v1.recipe.PolydexCategory;
import eu.pb4.polydex.api.v1.recipe.PolydexEntry;
import eu.pb4.polydex.api.v1.recipe.PolydexIngredient;
import eu.pb4.polydex.api.v1.recipe.PolydexPage;
import eu.pb4.polydex.api.v1.recipe.PolydexPageUtils;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

/** The cutting-board category's pages as Polydex opens them. */
class CuttingBoardPageTest {
    private static PolydexPage pageFor(Map<PolydexPage, PageBuilder> pages, class_1792 fish) {
        return pages.keySet().stream().filter(p -> ((class_1856) p.ingredients().get(0).getBacking()).method_8093(new class_1799(fish))).findFirst().orElseThrow();
    }

    @Test
    void eachRecipeGetsAPageWithIngredientKnifeAndOutputsListedUnderEachOutput() {
        class_3222 player = TestServer.player(0.5, 64, 0.5, class_1799.field_8037);
        PolydexPageUtils.openCategoryUi(player, PolydexCategory.of(ModRecipeTypes.FISHING_CUTTING_BOARD), null);
        Map<PolydexPage, PageBuilder> pages = PolydexPageUtils.OPEN_UIS.get(player);
        // Seven pages are expected, each one an instance of the mod's own page class.
        assertEquals(7, pages.size());
        assertTrue(pages.keySet().stream().allMatch(p -> p instanceof FishingCuttingBoardRecipePage));

        PolydexPage perch = pageFor(pages, ModItems.RAW_PERCH);
        PageBuilder built = pages.get(perch);
        // Slots are keyed "x,y": the fish's ingredient at 3,2, a plain knife stack at 4,2, then
        // one output per column from 5,2, so perch's three outputs reach 7,2 and carp's two stop
        // at 6,2. Comparing List.copyOf of the key sets also requires the builder to keep
        // insertion order.
        assertEquals(List.of("3,2", "4,2"), List.copyOf(built.ingredients.keySet()));
        PolydexIngredient<?> ingredient = (PolydexIngredient<?>) built.ingredients.get("3,2");
        assertTrue(((class_1856) ingredient.getBacking()).method_8093(new class_1799(ModItems.RAW_PERCH)));
        assertFalse(((class_1856) ingredient.getBacking()).method_8093(new class_1799(ModItems.RAW_CARP)));
        assertEquals(ModItems.FISHING_KNIFE, ((class_1799) built.ingredients.get("4,2")).method_7909());
        assertEquals(List.of("5,2", "6,2", "7,2"), List.copyOf(built.outputs.keySet()));
        assertEquals(List.of(ModItems.PERCH_FIN, class_1802.field_8606, ModItems.PERCH_FILLET),
                built.outputs.values().stream().map(s -> ((class_1799) s.getBacking()).method_7909()).toList());

        // Perch gets priority 10, while carp below gets 0. isOwner must hold for every output and
        // must not hold for the raw fish that goes in.
        assertEquals(10, perch.priority());
        for (class_1792 output : List.of(ModItems.PERCH_FIN, class_1802.field_8606, ModItems.PERCH_FILLET)) {
            assertTrue(perch.isOwner(TestServer.get(), new PolydexEntry(output)), output.toString());
        }
        assertFalse(perch.isOwner(TestServer.get(), new PolydexEntry(ModItems.RAW_PERCH)));

        // The priority follows the first output's namespace: the carp's page starts with a vanilla bone.
        PolydexPage carp = pageFor(pages, ModItems.RAW_CARP);
        assertEquals(0, carp.priority());
        assertEquals(List.of("5,2", "6,2"), List.copyOf(pages.get(carp).outputs.keySet()));
    }
}
