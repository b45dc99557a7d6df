// Stand-in for Minecraft's net.minecraft.datafixer.schema.Schema1460 (intermediary class_1238).
package net.minecraft;

import com.mojang.datafixers.schemas.Schema;
import com.mojang.datafixers.types.templates.TypeTemplate;

import java.util.Map;
import java.util.function.Supplier;

public class class_1238 extends Schema {
    public class_1238(int versionKey, Schema parent) {
        super(versionKey, parent);
    }

    // targetEntityItems: an entity whose data may hold an item list.
    protected static void method_5232(Schema schema, Map<String, Supplier<TypeTemplate>> map, String id) {
        schema.register(map, id, () -> new TypeTemplate(id + " {Items: [item_stack]}"));
    }

    @Override
    public Map<String, Supplier<TypeTemplate>> registerEntities(Schema schema) {
        Map<String, Supplier<TypeTemplate>> map = super.registerEntities(schema);
        // Only the pig is added to the parent's entities here; Minecraft's schema of this version
        // registers its whole entity list.
        schema.register(map, "minecraft:pig", () -> new TypeTemplate("minecraft:pig {Saddle}"));
        return map;
    }
}
