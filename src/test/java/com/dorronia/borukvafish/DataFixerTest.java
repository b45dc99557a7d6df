/*
 * Reads the data-fixer schemas directly. In schema 4440, the choice type for entities must map
 * each of the nine fish ids to the very Type object held for the pig. Schema 1460's entity map
 * must contain the ranchu id.
 */
package com.dorronia.borukvafish;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.datafixers.DataFixUtils;
import com.mojang.datafixers.types.Type;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1208;
import net.minecraft.class_3551;

import org.junit.jupiter.api.Test;

/** The fish ids reuse the pig's type in schema 4440, and the mixin adds the ranchu to schema 1460. */
class DataFixerTest {
    @Test
    void fishIdsReuseThePigTypeAndRanchuIsAdded() {
        // The start must happen first, so that the mod's registrations and the mixin are in place
        // before the schemas are read.
        TestServer.get();
        Map<String, Type<?>> types = class_3551.method_15450().getSchema(DataFixUtils.makeKey(4440)).findChoiceType(class_1208.field_5729).types();
        Type<?> pig = types.get("minecraft:pig");
        assertNotNull(pig);
        for (String fish : List.of("catfish", "carp", "bighead", "crucian", "skeletonfish", "witheredskeletonfish", "pike", "asp", "perch")) {
            // assertSame checks identity, not equal structure; the fish name serves as the failure
            // message.
            assertSame(pig, types.get("borukva-fish:" + fish), fish);
        }
        assertTrue(class_3551.method_15450().getSchema(DataFixUtils.makeKey(1460)).getEntities().containsKey("borukva-fish:ranchu"));
    }
}
