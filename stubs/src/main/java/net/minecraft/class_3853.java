// Stand-in for Minecraft's net.minecraft.village.TradeOffers (intermediary class_3853): offer factories per profession and level.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3853 {
    /**
     * Starts empty, unlike Minecraft, which fills this map with the vanilla trades when the class
     * loads.
     */
    public static final Map<class_5321<class_3852>, Map<Integer, List<class_1652>>> PROFESSION_TO_LEVELED_TRADE = new HashMap<>();

    public static List<class_1652> getFactories(class_5321<class_3852> profession, int level) {
        return PROFESSION_TO_LEVELED_TRADE.computeIfAbsent(profession, k -> new HashMap<>()).computeIfAbsent(level, k -> new ArrayList<>());
    }

    public interface class_1652 {
        class_1914 create(class_1297 entity, class_5819 random);
    }
}
