// Stand-in for Minecraft's net.minecraft.world.biome.BiomeKeys (intermediary class_1972).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1972 {
    /**
     * Stub-only list of the nine keys below, where Minecraft's BiomeKeys has a key for every
     * vanilla biome.
     */
    public static final List<class_5321<class_1959>> ALL = new ArrayList<>();
    public static final class_5321<class_1959> PLAINS = key("plains");
    public static final class_5321<class_1959> field_9471 = key("swamp");
    public static final class_5321<class_1959> field_9438 = key("river");
    public static final class_5321<class_1959> FROZEN_RIVER = key("frozen_river");
    public static final class_5321<class_1959> field_28107 = key("dripstone_caves");
    public static final class_5321<class_1959> field_29218 = key("lush_caves");
    public static final class_5321<class_1959> field_9461 = key("nether_wastes");
    public static final class_5321<class_1959> field_22077 = key("crimson_forest");
    public static final class_5321<class_1959> field_23859 = key("basalt_deltas");

    private static class_5321<class_1959> key(String id) {
        class_5321<class_1959> key = class_5321.method_29179(class_7924.BIOME, class_2960.ofVanilla(id));
        ALL.add(key);
        return key;
    }
}
