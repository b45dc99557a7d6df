/*
 * Block item that, after a successful placement by a server player, sends only that player a sound
 * packet built from the placed block's sound group, and then reports a different success result.
 */
package com.dorronia.borukvafish.block;

import eu.pb4.polymer.core.api.item.PolymerBlockItem;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_2767;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class TexturedPolyBlockItem extends PolymerBlockItem {
    public TexturedPolyBlockItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1269 result = super.method_7884(context);

        // Only this result triggers the sound; any other result is returned unchanged.
        if (result == class_1269.field_5812) {
            var player = context.method_8036();
            if (player instanceof class_3222 serverPlayer) {
                // The centre of the block next to the clicked one, on the clicked side: clicking
                // the top of (0, 64, 0) gives (0.5, 65.5, 0.5).
                var soundPos = class_243.method_24953(context.method_8037().method_10093(context.method_8038()));
                var blockSoundGroup = this.method_7711().method_9564().method_26231();
                // Uses the place sound for the block's default state. Volume is (v + 1) / 2 and
                // pitch is p × 0.8, so a group with 1.0 and 1.0 plays at 1.0 and 0.8.
                serverPlayer.field_13987.method_14364(new class_2767(class_7923.field_41172.method_47983(this.method_19260(this.method_7711().method_9564())), class_3419.field_15245, soundPos.field_1352, soundPos.field_1351, soundPos.field_1350,
                        (blockSoundGroup.method_10597() + 1.0F) / 2.0F, blockSoundGroup.method_10599() * 0.8F, player.method_59922().method_43055()
                ));
            }
            // Replaces the success result from super with this constant.
            return class_1269.field_52422;
        }

        return result;
    }
}
