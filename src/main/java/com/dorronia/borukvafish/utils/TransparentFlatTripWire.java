/*
 * Block mixin that sends every state of an implementing block to clients as one shared empty flat
 * tripwire model state, whatever the state or packet context.
 */
package com.dorronia.borukvafish.utils;

import eu.pb4.polymer.blocks.api.BlockModelType;
import eu.pb4.polymer.blocks.api.PolymerBlockResourceUtils;
import eu.pb4.polymer.blocks.api.PolymerTexturedBlock;
import eu.pb4.polymer.core.api.block.PolymerBlock;

import net.minecraft.class_2680;

import xyz.nucleoid.packettweaker.PacketContext;

public interface TransparentFlatTripWire extends PolymerBlock, PolymerTexturedBlock {

    /**
     * Requested once, when the interface is initialized, and shared by all implementers.
     */
    class_2680 TRANSPARENT_FLAT_TRIPWIRE = PolymerBlockResourceUtils.requestEmpty(BlockModelType.TRIPWIRE_BLOCK_FLAT);

    @Override
    default class_2680 getPolymerBlockState(class_2680 state, PacketContext context) {
        return TRANSPARENT_FLAT_TRIPWIRE;
    }
}
