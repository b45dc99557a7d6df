/*
 * Checks that the mod's item tab, found in Polymer's GROUPS map under the id "items", displays
 * exactly the fifty expected stacks in a fixed order and shows the catfish bucket as its icon.
 * Expected ids are built from one space-separated string, with "borukva-fish:" put before each
 * name, and are compared with the toString of each displayed stack's item.
 */
package com.dorronia.borukvafish.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.dorronia.borukvafish.BorukvaFish;
import com.dorronia.borukvafish.TestServer;

import eu.pb4.polymer.core.api.item.PolymerItemGroupUtils;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

/** The borukva-fish:items tab lists the mod's entries in the code's order under the catfish bucket. */
class CreativeTabTest {
    @Test
    void theTabListsTheModsEntries() {
        TestServer.get();
        class_1761 group = PolymerItemGroupUtils.GROUPS.get(BorukvaFish.id("items"));
        // The comparison is plain list equality, so any item added to, dropped from or moved
        // within the tab needs the same edit at the same position in this string.
        List<String> expected = Arrays.stream(("asp_crate bighead_crate carp_crate catfish_crate crucian_crate perch_crate pike_crate "
                + "catfish_spawn_egg catfish_bucket raw_catfish carp_spawn_egg carp_bucket raw_carp bighead_spawn_egg bighead_bucket raw_bighead "
                + "pike_spawn_egg pike_bucket raw_pike perch_spawn_egg perch_bucket raw_perch asp_spawn_egg asp_bucket raw_asp perch_fin "
                + "skeletonfish_spawn_egg witheredskeletonfish_spawn_egg crucian_spawn_egg crucian_bucket raw_crucian plaque fishing_net "
                + "fishing_knife fishing_cutting_board fish_scales catfish_fillet asp_fillet bighead_fillet carp_fillet crucian_fillet "
                + "pike_fillet perch_fillet cooked_catfish_fillet cooked_asp_fillet cooked_bighead_fillet cooked_carp_fillet "
                + "cooked_crucian_fillet cooked_pike_fillet cooked_perch_fillet").split(" ")).map(n -> "borukva-fish:" + n).toList();
        List<class_1799> stacks = group.getDisplayStacks(new class_1761.class_8128(false));
        assertEquals(expected, stacks.stream().map(s -> s.method_7909().toString()).toList());
        // assertSame requires the icon's item to be the very ModItems instance, not just an equal
        // one.
        assertSame(ModItems.CATFISH_BUCKET, group.getIcon().method_7909());
    }
}
