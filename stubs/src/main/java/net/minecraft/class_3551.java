// Stand-in for Minecraft's net.minecraft.datafixer.Schemas (intermediary class_3551).
package net.minecraft;

import com.mojang.datafixers.DataFixUtils;
import com.mojang.datafixers.DataFixer;
import com.mojang.datafixers.schemas.Schema;

public class class_3551 {
    private static DataFixer fixer;

    public static synchronized DataFixer method_15450() {
        if (fixer == null) {
            fixer = new DataFixer();
            // Builds a chain of only three schemas, unlike Minecraft, whose fixer chains a schema
            // for each data version it upgrades.
            Schema base = new Schema(DataFixUtils.makeKey(99), null);
            Schema schema1460 = new class_1238(DataFixUtils.makeKey(1460), base);
            Schema schema4440 = new Schema(DataFixUtils.makeKey(4440), schema1460);
            for (Schema schema : new Schema[]{base, schema1460, schema4440}) {
                schema.registerTypes(class_1208.field_5729);
                fixer.addSchema(schema);
            }
        }
        return fixer;
    }
}
