/*
 * Creates and registers the mod's fish items when the class is first loaded, then builds the
 * creative-menu group that lists them. Each static field calls registerItem or registerFishItem,
 * which build a registry key in the borukva-fish namespace, attach it to the settings, run the
 * factory and register the result in the item registry. Java runs these field initializers top to
 * bottom the first time the class is touched. Calling registerModItems reads these fields, so that
 * call alone is enough to trigger every registration above it. The group's entry list also refers
 * to block items from ModBlocks, so those must be registered before the group's contents are first
 * collected.
 */
package com.dorronia.borukvafish.item;

import com.dorronia.borukvafish.block.ModBlocks;
import com.dorronia.borukvafish.entity.ModEntities;
import com.dorronia.borukvafish.utils.BorukvaFishFoodComponents;

import eu.pb4.polymer.core.api.item.PolymerItemGroupUtils;
import eu.pb4.polymer.core.api.item.SimplePolymerItem;

import java.util.function.Function;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3612;
import net.minecraft.class_4176;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class ModItems {
    /**
     * Each spawn egg's factory passes the matching entity type from ModEntities, one shared
     * vanilla item as the visual clients are shown, and a path from which PolySpawnEggItem derives
     * the model id. For example, "asp" gives borukva-fish:asp_spawn_egg. The registry id and the
     * model id are built separately, so a rename must change both strings.
     */
    public static final class_1792 ASP_SPAWN_EGG = registerItem(class_2960.method_60655("borukva-fish", "asp_spawn_egg"), (settings) -> new PolySpawnEggItem(ModEntities.ASP, class_1802.field_8274, settings, "borukva-fish", "asp_spawn_egg", "asp"), new class_1792.class_1793());
    public static final class_1792 BIGHEAD_SPAWN_EGG = registerItem(class_2960.method_60655("borukva-fish", "bighead_spawn_egg"), (settings) -> new PolySpawnEggItem(ModEntities.BIGHEAD, class_1802.field_8274, settings, "borukva-fish", "bighead_spawn_egg", "bighead"), new class_1792.class_1793());
    public static final class_1792 CARP_SPAWN_EGG = registerItem(class_2960.method_60655("borukva-fish", "carp_spawn_egg"), (settings) -> new PolySpawnEggItem(ModEntities.CARP, class_1802.field_8274, settings, "borukva-fish", "carp_spawn_egg", "carp"), new class_1792.class_1793());
    public static final class_1792 CATFISH_SPAWN_EGG = registerItem(class_2960.method_60655("borukva-fish", "catfish_spawn_egg"), (settings) -> new PolySpawnEggItem(ModEntities.CATFISH, class_1802.field_8274, settings, "borukva-fish", "catfish_spawn_egg", "catfish"), new class_1792.class_1793());
    public static final class_1792 CRUCIAN_SPAWN_EGG = registerItem(class_2960.method_60655("borukva-fish", "crucian_spawn_egg"), (settings) -> new PolySpawnEggItem(ModEntities.CRUCIAN, class_1802.field_8274, settings, "borukva-fish", "crucian_spawn_egg", "crucian"), new class_1792.class_1793());
    public static final class_1792 PIKE_SPAWN_EGG = registerItem(class_2960.method_60655("borukva-fish", "pike_spawn_egg"), (settings) -> new PolySpawnEggItem(ModEntities.PIKE, class_1802.field_8274, settings, "borukva-fish", "pike_spawn_egg", "pike"), new class_1792.class_1793());
    public static final class_1792 PERCH_SPAWN_EGG = registerItem(class_2960.method_60655("borukva-fish", "perch_spawn_egg"), (settings) -> new PolySpawnEggItem(ModEntities.PERCH, class_1802.field_8274, settings, "borukva-fish", "perch_spawn_egg", "perch"), new class_1792.class_1793());
    /**
     * The two skeleton fish types get only spawn eggs in this class; no bucket, raw fish or fillet
     * is registered for them here.
     */
    public static final class_1792 SKELETONFISH_SPAWN_EGG = registerItem(class_2960.method_60655("borukva-fish", "skeletonfish_spawn_egg"), (settings) -> new PolySpawnEggItem(ModEntities.SKELETONFISH, class_1802.field_8274, settings, "borukva-fish", "skeletonfish_spawn_egg", "skeletonfish"), new class_1792.class_1793());
    public static final class_1792 WITHEREDSKELETONFISH_SPAWN_EGG = registerItem(class_2960.method_60655("borukva-fish", "witheredskeletonfish_spawn_egg"), (settings) -> new PolySpawnEggItem(ModEntities.WITHEREDSKELETONFISH, class_1802.field_8274, settings, "borukva-fish", "witheredskeletonfish_spawn_egg", "witheredskeletonfish"), new class_1792.class_1793());
    /**
     * Buckets are given water as their fluid, so emptying one places water along with the fish.
     * The settings cap the stack size at one and start the bucket-entity data component at its
     * empty default, which an entity bucket fills with the scooped fish's data. The last argument
     * becomes the model id, e.g. "asp" gives borukva-fish:asp_bucket.
     */
    public static final class_1792 ASP_BUCKET = registerItem(class_2960.method_60655("borukva-fish", "asp_bucket"), (settings) -> new PolyBucketItem(ModEntities.ASP, class_3612.field_15910, settings, "asp"), new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49610, class_9279.field_49302));
    public static final class_1792 BIGHEAD_BUCKET = registerItem(class_2960.method_60655("borukva-fish", "bighead_bucket"), (settings) -> new PolyBucketItem(ModEntities.BIGHEAD, class_3612.field_15910, settings, "bighead"), new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49610, class_9279.field_49302));
    public static final class_1792 CARP_BUCKET = registerItem(class_2960.method_60655("borukva-fish", "carp_bucket"), (settings) -> new PolyBucketItem(ModEntities.CARP, class_3612.field_15910, settings, "carp"), new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49610, class_9279.field_49302));
    public static final class_1792 CATFISH_BUCKET = registerItem(class_2960.method_60655("borukva-fish", "catfish_bucket"), (settings) -> new PolyBucketItem(ModEntities.CATFISH, class_3612.field_15910, settings, "catfish"), new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49610, class_9279.field_49302));
    public static final class_1792 CRUCIAN_BUCKET = registerItem(class_2960.method_60655("borukva-fish", "crucian_bucket"), (settings) -> new PolyBucketItem(ModEntities.CRUCIAN, class_3612.field_15910, settings, "crucian"), new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49610, class_9279.field_49302));
    public static final class_1792 PIKE_BUCKET = registerItem(class_2960.method_60655("borukva-fish", "pike_bucket"), (settings) -> new PolyBucketItem(ModEntities.PIKE, class_3612.field_15910, settings, "pike"), new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49610, class_9279.field_49302));
    public static final class_1792 PERCH_BUCKET = registerItem(class_2960.method_60655("borukva-fish", "perch_bucket"), (settings) -> new PolyBucketItem(ModEntities.PERCH, class_3612.field_15910, settings, "perch"), new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_49610, class_9279.field_49302));

    /**
     * Raw fish are plain food items that all share the FISH_WEIGHT_1 food component.
     * registerFishItem turns the bare name into the id, e.g. "raw_asp" becomes
     * borukva-fish:raw_asp.
     */
    public static class_1792 RAW_ASP = registerFishItem("raw_asp", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.FISH_WEIGHT_1));
    public static class_1792 RAW_BIGHEAD = registerFishItem("raw_bighead", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.FISH_WEIGHT_1));
    public static class_1792 RAW_CARP = registerFishItem("raw_carp", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.FISH_WEIGHT_1));
    public static class_1792 RAW_CATFISH = registerFishItem("raw_catfish", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.FISH_WEIGHT_1));
    public static class_1792 RAW_CRUCIAN = registerFishItem("raw_crucian", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.FISH_WEIGHT_1));
    public static class_1792 RAW_PIKE = registerFishItem("raw_pike", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.FISH_WEIGHT_1));
    /**
     * Raw perch uses the same food settings as the other raw fish, but an anonymous subclass adds
     * a chance of a status effect when it is eaten.
     */
    public static class_1792 RAW_PERCH = registerFishItem("raw_perch", settings -> new SimplePolymerItem(settings) {
        @Override
        public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
            // The effect is applied only on the server side and only to players. Other living
            // entities that finish eating it, and the client-side call, get no effect.
            if (!world.field_9236 && user instanceof class_1657 player) {
                class_5819 random = player.method_59922();

                // nextFloat returns a value in [0, 1), so values below 0.80 occur on about 80% of
                // meals.
                if (random.method_43057() < 0.80f) {
                    // A duration of 600 ticks is 30 seconds at the normal 20 ticks per second, and
                    // amplifier 0 is the effect's first level.
                    class_1293 effect = new class_1293(
                            class_1294.field_5899,
                            600,
                            0
                    );
                    player.method_6092(effect);
                }
            }
            // The parent call runs in every case, so normal eating still happens whether or not
            // the effect was rolled, and its returned stack is passed back unchanged.
            return super.method_7861(stack, world, user);
        };
    }, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.FISH_WEIGHT_1));

    /**
     * Each species has a raw fillet that uses a vanilla food component and a cooked fillet that
     * uses the mod's COOKED_FISH component. Only the food component differs between the two.
     */
    public static class_1792 CATFISH_FILLET = registerFishItem("catfish_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(class_4176.field_18637));
    public static class_1792 COOKED_CATFISH_FILLET = registerFishItem("cooked_catfish_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.COOKED_FISH));

    public static class_1792 ASP_FILLET = registerFishItem("asp_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(class_4176.field_18637));
    public static class_1792 COOKED_ASP_FILLET = registerFishItem("cooked_asp_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.COOKED_FISH));

    public static class_1792 BIGHEAD_FILLET = registerFishItem("bighead_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(class_4176.field_18637));
    public static class_1792 COOKED_BIGHEAD_FILLET = registerFishItem("cooked_bighead_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.COOKED_FISH));

    public static class_1792 CARP_FILLET = registerFishItem("carp_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(class_4176.field_18637));
    public static class_1792 COOKED_CARP_FILLET = registerFishItem("cooked_carp_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.COOKED_FISH));

    public static class_1792 CRUCIAN_FILLET = registerFishItem("crucian_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(class_4176.field_18637));
    public static class_1792 COOKED_CRUCIAN_FILLET = registerFishItem("cooked_crucian_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.COOKED_FISH));

    public static class_1792 PIKE_FILLET = registerFishItem("pike_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(class_4176.field_18637));
    public static class_1792 COOKED_PIKE_FILLET = registerFishItem("cooked_pike_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.COOKED_FISH));

    public static class_1792 PERCH_FILLET = registerFishItem("perch_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(class_4176.field_18637));
    public static class_1792 COOKED_PERCH_FILLET = registerFishItem("cooked_perch_fillet", SimplePolymerItem::new, new class_1792.class_1793().method_19265(BorukvaFishFoodComponents.COOKED_FISH));

    /**
     * The net and the fin are plain items with default settings and no food component.
     */
    public static class_1792 FISHING_NET = registerFishItem("fishing_net", SimplePolymerItem::new, new class_1792.class_1793());
    /**
     * Setting a damage limit of 250 makes the knife a damageable item that wears out after that
     * many points of damage.
     */
    public static class_1792 FISHING_KNIFE = registerFishItem("fishing_knife", SimplePolymerItem::new, new class_1792.class_1793().method_7895(250));
    public static class_1792 PERCH_FIN = registerFishItem("perch_fin", SimplePolymerItem::new, new class_1792.class_1793());

    /**
     * Fish scales use their own item class with default settings, rather than SimplePolymerItem.
     */
    public static class_1792 FISH_SCALES = registerFishItem("fish_scales", FishScalesItem::new, new class_1792.class_1793());

    /**
     * Builds the creative-menu group and registers it through Polymer's helper under the id
     * borukva-fish:items. Because this method reads the static fields, the class initializer, and
     * with it every item registration above, has finished before the builder is used.
     */
    public static void registerModItems() {
        class_1761.class_7913 builder = PolymerItemGroupUtils.builder();
        // The icon supplier makes a fresh one-item stack of the catfish bucket each time the icon
        // is requested.
        builder.method_47320(() -> new class_1799(CATFISH_BUCKET, 1));
        // The title is a translation key, so the name shown comes from the language files.
        builder.method_47321(class_2561.method_43471("item-group.borukva-fish.items"));
        // This callback is stored now and runs later, when the group's contents are collected. It
        // adds entries in exactly the listed order, which is the order players see. An item left
        // out of this list is still registered, just not shown in this group.
        builder.method_47317((displayContext, entries) -> {
            // The crate block items from ModBlocks come first, one per species.
            entries.method_45421(ModBlocks.ASP_CRATE_ITEM);
            entries.method_45421(ModBlocks.BIGHEAD_CRATE_ITEM);
            entries.method_45421(ModBlocks.CARP_CRATE_ITEM);
            entries.method_45421(ModBlocks.CATFISH_CRATE_ITEM);
            entries.method_45421(ModBlocks.CRUCIAN_CRATE_ITEM);
            entries.method_45421(ModBlocks.PERCH_CRATE_ITEM);
            entries.method_45421(ModBlocks.PIKE_CRATE_ITEM);

            // For most species the entries follow the pattern spawn egg, bucket, raw fish. The
            // perch fin is placed after the asp group.
            entries.method_45421(CATFISH_SPAWN_EGG);
            entries.method_45421(CATFISH_BUCKET);
            entries.method_45421(RAW_CATFISH);
            entries.method_45421(CARP_SPAWN_EGG);
            entries.method_45421(CARP_BUCKET);
            entries.method_45421(RAW_CARP);
            entries.method_45421(BIGHEAD_SPAWN_EGG);
            entries.method_45421(BIGHEAD_BUCKET);
            entries.method_45421(RAW_BIGHEAD);
            entries.method_45421(PIKE_SPAWN_EGG);
            entries.method_45421(PIKE_BUCKET);
            entries.method_45421(RAW_PIKE);
            entries.method_45421(PERCH_SPAWN_EGG);
            entries.method_45421(PERCH_BUCKET);
            entries.method_45421(RAW_PERCH);
            entries.method_45421(ASP_SPAWN_EGG);
            entries.method_45421(ASP_BUCKET);
            entries.method_45421(RAW_ASP);
            entries.method_45421(PERCH_FIN);

            // Only the eggs are listed for the skeleton fish, matching the items registered for
            // them above.
            entries.method_45421(SKELETONFISH_SPAWN_EGG);
            entries.method_45421(WITHEREDSKELETONFISH_SPAWN_EGG);

            // Crucian comes after the skeleton fish eggs, followed by the plaque, the tools, the
            // cutting board block item and the scales.
            entries.method_45421(CRUCIAN_SPAWN_EGG);
            entries.method_45421(CRUCIAN_BUCKET);
            entries.method_45421(RAW_CRUCIAN);
            entries.method_45421(ModBlocks.PLAQUE_ITEM);
            entries.method_45421(FISHING_NET);
            entries.method_45421(FISHING_KNIFE);
            entries.method_45421(ModBlocks.FISHING_CUTTING_BOARD_ITEM);
            entries.method_45421(FISH_SCALES);

            // All raw fillets are listed first, then all cooked fillets in the same species order.
            entries.method_45421(CATFISH_FILLET);
            entries.method_45421(ASP_FILLET);
            entries.method_45421(BIGHEAD_FILLET);
            entries.method_45421(CARP_FILLET);
            entries.method_45421(CRUCIAN_FILLET);
            entries.method_45421(PIKE_FILLET);
            entries.method_45421(PERCH_FILLET);

            entries.method_45421(COOKED_CATFISH_FILLET);
            entries.method_45421(COOKED_ASP_FILLET);
            entries.method_45421(COOKED_BIGHEAD_FILLET);
            entries.method_45421(COOKED_CARP_FILLET);
            entries.method_45421(COOKED_CRUCIAN_FILLET);
            entries.method_45421(COOKED_PIKE_FILLET);
            entries.method_45421(COOKED_PERCH_FILLET);
        });

        // The group is built only after the icon, title and entries have been set on the builder.
        class_1761 polymerGroup = builder.method_47324();
        PolymerItemGroupUtils.registerPolymerItemGroup(class_2960.method_60655("borukva-fish", "items"), polymerGroup);
    }

    /**
     * Returns the concrete type T, so callers can keep the subclass type if they need it. The key
     * is attached to the settings before the factory runs because the item is constructed from
     * those settings and needs its id at construction time.
     */
    public static <T extends class_1792> T registerItem(class_2960 id, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {

        class_5321<class_1792> registryKey = class_5321.method_29179(class_7924.field_41197, id);

        T item = itemFactory.apply(
                settings.method_63686(registryKey)
        );

        // The method returns the same instance it registered, so the static field and the registry
        // entry are one object.
        class_2378.method_39197(class_7923.field_41178, registryKey, item);
        return item;
    }

    /**
     * Follows the same steps as registerItem, but takes a bare name in the borukva-fish namespace
     * and returns plain class_1792. The returned value is the one handed back by the registry
     * call.
     */
    private static class_1792 registerFishItem(String name, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("borukva-fish", name));
        class_1792 item = factory.apply(settings.method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
