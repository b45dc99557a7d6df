// Stand-in for Fabric API's net.fabricmc.fabric.api.loot.v2.LootTableSource.
package net.fabricmc.fabric.api.loot.v2;

public enum LootTableSource {
    /**
     * Fabric also has the REPLACED, MOD and DATA_PACK sources, which this stub lacks.
     */
    VANILLA(true);

    private final boolean builtin;

    LootTableSource(boolean builtin) {
        this.builtin = builtin;
    }

    public boolean isBuiltin() {
        return builtin;
    }
}
