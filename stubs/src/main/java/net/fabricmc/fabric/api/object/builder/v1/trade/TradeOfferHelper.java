// Stand-in for Fabric API's net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper.
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_5321;

public final class TradeOfferHelper {
    public static void registerVillagerOffers(class_5321<class_3852> profession, int level, Consumer<List<class_3853.class_1652>> factories) {
        factories.accept(class_3853.getFactories(profession, level));
    }
}
