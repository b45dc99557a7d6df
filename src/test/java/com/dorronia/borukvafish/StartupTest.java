/*
 * Starts the shared test server and then reads the registries to pin counts and links. It expects
 * nine mod entity types, each with default attributes, Polymer registration and a width above
 * zero. It expects two Polymer block entity types, and nine blocks, each bound to an item of the
 * same id. It also expects fifty items, entries in three further registries, the bridged model
 * folders and a required pack. The last check reads the config file that this first start wrote.
 */
package com.dorronia.borukvafish;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.pb4.polymer.core.api.block.PolymerBlockUtils;
import eu.pb4.polymer.core.api.entity.PolymerEntityUtils;
import eu.pb4.polymer.resourcepack.api.PolymerResourcePackUtils;
import eu.pb4.polymer.resourcepack.extras.api.ResourcePackExtras;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

/** Start-up: what the registries hold after the main entrypoint ran; the first start writes the config. */
class StartupTest {
    /**
     * Counts only ids in the mod's namespace, so vanilla entries in the same registry do not
     * affect the result.
     */
    private static long count(class_2378<?> registry) {
        return registry.getIds().stream().filter(id -> id.method_12836().equals(BorukvaFish.MOD_ID)).count();
    }

    @Test
    void startRegistersTheModsContent() throws Exception {
        TestServer.get();

        List<String> fish = List.of("catfish", "carp", "bighead", "crucian", "skeletonfish", "witheredskeletonfish", "pike", "asp", "perch");
        assertEquals(9, count(class_7923.field_41177));
        for (String name : fish) {
            class_1299<?> type = class_7923.field_41177.method_63535(BorukvaFish.id(name));
            assertNotNull(type.getDefaultAttributes(), name);
            assertTrue(PolymerEntityUtils.isRegisteredEntityType(type), name);
            assertTrue(type.getWidth() > 0, name);
        }
        assertTrue(PolymerBlockUtils.isPolymerBlockEntityType(class_7923.field_41181.method_63535(BorukvaFish.id("plaque"))));
        assertTrue(PolymerBlockUtils.isPolymerBlockEntityType(class_7923.field_41181.method_63535(BorukvaFish.id("fishing_cutting_board"))));

        assertEquals(9, count(class_7923.field_41175));
        for (class_2960 id : class_7923.field_41175.getIds()) {
            if (id.method_12836().equals(BorukvaFish.MOD_ID)) {
                class_2248 block = class_7923.field_41175.method_63535(id);
                // A block's item must be registered under the block's own id; for example,
                // borukva-fish:plaque must map to an item also named borukva-fish:plaque.
                assertEquals(id, class_7923.field_41178.method_10221(block.method_8389()));
            }
        }
        // The nine block items plus 41 other items.
        assertEquals(9 + 41, count(class_7923.field_41178));

        // This id uses the namespace borukvafish, with no hyphen, so it is built directly instead
        // of through BorukvaFish.id.
        assertNotNull(class_7923.field_41134.method_63535(class_2960.method_60655("borukvafish", "set_fish_weight")));
        assertNotNull(class_7923.field_41188.method_63535(BorukvaFish.id("fishing_cutting_board")));
        assertNotNull(class_7923.field_41189.method_63535(BorukvaFish.id("fishing_cutting_board")));

        // The list order is part of the check: block, then item, then sgui.
        assertEquals(List.of(BorukvaFish.id("block"), BorukvaFish.id("item"), BorukvaFish.id("sgui")), ResourcePackExtras.forDefault().bridgedModelsFolders);
        assertTrue(PolymerResourcePackUtils.isRequired());

        // This is the folder TestServer.get() chose, since this class sets no fabric.configDir of
        // its own.
        Path config = FabricLoader.getInstance().getConfigDir().resolve("borukva-fish/borukva_fish.json");
        String json = Files.readString(config);
        // Splitting on ": true" gives one more piece than there are matches, so exactly nine true
        // flags give ten pieces.
        assertEquals(9, json.split(": true").length - 1, json);
    }
}
