// Stand-in for Minecraft's net.minecraft.entity.passive.VillagerEntity (intermediary class_1646).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1646 extends class_1296 {
    private class_5321<class_3852> profession;
    private int level = 1;
    private List<class_1914> offers;

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    public void setVillagerData(class_5321<class_3852> profession, int level) {
        this.profession = profession;
        this.level = level;
        this.offers = null;
    }

    // The offers of every factory of its profession at its level and below, made once.
    public List<class_1914> getOffers() {
        if (offers == null) {
            offers = new ArrayList<>();
            for (int l = 1; profession != null && l <= level; l++) {
                // Minecraft offers only two random trades from each level's factories; here every
                // factory's offer is kept.
                for (class_3853.class_1652 factory : class_3853.getFactories(profession, l)) {
                    class_1914 offer = factory.create(this, field_5974);
                    if (offer != null) offers.add(offer);
                }
            }
        }
        return offers;
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return class_1299.VILLAGER.method_5883(world, class_3730.field_16466);
    }
}
