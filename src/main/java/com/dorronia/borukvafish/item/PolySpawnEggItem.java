/*
 * Defines a Polymer spawn egg whose client-side model id is borukva-fish:<path>_spawn_egg. For
 * example, path "carp" gives borukva-fish:carp_spawn_egg.
 */
package com.dorronia.borukvafish.item;

import eu.pb4.polymer.core.api.item.PolymerSpawnEggItem;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

import xyz.nucleoid.packettweaker.PacketContext;

public class PolySpawnEggItem extends PolymerSpawnEggItem {
    private final class_2960 modelData;

    public PolySpawnEggItem(class_1299<? extends class_1308> type, class_1792 visualItem,
            class_1792.class_1793 settings, String modId, String itemId, String path) {
        // The entity type, the vanilla visual item and the settings go to PolymerSpawnEggItem.
        super(type, visualItem, settings);
        this.modelData = class_2960.method_60655("borukva-fish", path + "_spawn_egg");
    }

    @Override
    public class_2960 getPolymerItemModel(class_1799 itemStack, PacketContext context) {
        return this.modelData;
    }
}
