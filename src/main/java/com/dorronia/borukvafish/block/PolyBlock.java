/*
 * A plain full-cube block whose clients see a textured block state that Polymer hands out for the
 * model borukva-fish:block/<path>. Every server state maps to that one client state.
 */
package com.dorronia.borukvafish.block;

import eu.pb4.polymer.blocks.api.BlockModelType;
import eu.pb4.polymer.blocks.api.PolymerBlockModel;
import eu.pb4.polymer.blocks.api.PolymerBlockResourceUtils;
import eu.pb4.polymer.blocks.api.PolymerTexturedBlock;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4970;

import xyz.nucleoid.packettweaker.PacketContext;

public class PolyBlock extends class_2248 implements PolymerTexturedBlock {
    private final class_2680 model;

    public PolyBlock(class_4970.class_2251 settings, String path) {
        super(settings);
        // Requested once per instance, during construction.
        this.model = PolymerBlockResourceUtils.requestBlock(
                BlockModelType.FULL_BLOCK,
                PolymerBlockModel.of(class_2960.method_60655("borukva-fish", "block/" + path))
        );
    }

    @Override
    public class_2680 getPolymerBlockState(class_2680 state, PacketContext context) {
        return this.model;
    }
}
