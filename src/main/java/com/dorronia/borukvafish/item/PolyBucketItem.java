/*
 * Defines a water bucket that holds one of the mod's fish entities, which Polymer presents to
 * clients as a vanilla item with a per-fish model. The constructor fixes the sound event and
 * builds the model id from the path. The two overrides supply the client-side item and model for
 * each stack.
 */
package com.dorronia.borukvafish.item;

import eu.pb4.polymer.core.api.item.PolymerItem;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1785;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3611;

import xyz.nucleoid.packettweaker.PacketContext;

public class PolyBucketItem extends class_1785 implements PolymerItem {
    private final class_2960 modelData;

    public PolyBucketItem(class_1299<? extends class_1308> entityType, class_3611 fluid, class_1792.class_1793 settings, String path) {
        // Every bucket of this class passes the same fixed sound event to the parent.
        super(entityType, fluid, class_3417.field_14912, settings);
        // The model id is built from the path, e.g. "pike" gives borukva-fish:pike_bucket.
        this.modelData = class_2960.method_60655("borukva-fish", path + "_bucket");
    }

    @Override
    public class_1792 getPolymerItem(class_1799 itemStack, PacketContext context) {
        // The same vanilla item is returned for every stack and context. Only the model id differs
        // between fish.
        return class_1802.field_8705;
    }

    @Override
    public class_2960 getPolymerItemModel(class_1799 itemStack, PacketContext context) {
        return this.modelData;
    }
}
